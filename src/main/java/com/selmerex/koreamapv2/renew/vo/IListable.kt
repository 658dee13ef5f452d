/*
 * Marker with no members, shared by the item types a list holds.
 */
package com.selmerex.koreamapv2.renew.vo

interface IListable

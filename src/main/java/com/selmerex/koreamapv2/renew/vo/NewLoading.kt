/*
 * A listable item with no data; as a plain class, instances compare by identity.
 */
package com.selmerex.koreamapv2.renew.vo

class NewLoading : IListable {
}

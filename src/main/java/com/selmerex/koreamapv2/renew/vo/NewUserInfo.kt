/*
 * Carries one profile string, required at construction and read-only afterwards.
 */
package com.selmerex.koreamapv2.renew.vo

data class NewUserInfo(
    val profile: String
)

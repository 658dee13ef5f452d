/*
 * Read-only banner data: an image URL, a link URL and an external flag.
 */
package com.selmerex.koreamapv2.renew.vo

data class BannerJson(
    val banner_image_url: String,
    val banner_link_url: String,
    val banner_external: Boolean
)

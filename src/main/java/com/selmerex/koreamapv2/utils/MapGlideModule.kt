/*
 * Empty app-level Glide module, whose annotation lets Glide generate its app API.
 */
package com.selmerex.koreamapv2.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MapGlideModule : AppGlideModule() {

}

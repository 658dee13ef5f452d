/*
 * Five full-screen ad kinds; the five ADLoaderBase subclasses carry matching names.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue.loader

internal enum class ADLoaderType {
    INTERSTITIAL, INTERSTITIAL_VIDEO, INTERSTITIAL_NATIVE, REWARD_VIDEO, INTERSTITIAL_BACKFILL
}

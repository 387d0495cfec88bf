/*
 * Reads the use_stargate boolean resource of a Context, and returns false when the resource is
 * absent.
 */
@file:JvmName("SegmentNetworkAdapterKt")

package com.atlassian.mobilekit.module.analytics.atlassian

import android.content.Context
import android.content.res.Resources

fun Context.useStargate(): Boolean {
    return try {
        this.resources.getBoolean(R.bool.use_stargate)
    } catch (e: Resources.NotFoundException) {
        false
    }
}

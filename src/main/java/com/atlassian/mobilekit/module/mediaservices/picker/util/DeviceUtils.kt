package com.atlassian.mobilekit.module.mediaservices.picker.util

import android.content.Context
import android.content.pm.PackageManager

object DeviceUtils {

    /**
     * True when the device has any camera, front or back.
     */
    @JvmStatic
    fun deviceHasCamera(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}

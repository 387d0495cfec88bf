/*
 * Compares the device's SDK level against an inclusive floor, so level 29 on a level-29 device
 * gives true.
 */
package com.atlassian.android.confluence.core.common.util.android

import android.os.Build

@Suppress("NOTHING_TO_INLINE")
inline fun isDeviceOnOrAbove(floorVersion: Int): Boolean = Build.VERSION.SDK_INT >= floorVersion

package com.atlassian.mobilekit.module.datakit.filestore

import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE
import android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE
import android.content.res.Configuration

/**
 * Adapter for Android's ComponentCallbacks2
 * This allows to use a lambda and avoid doing unnecessary work
 * in onConfigurationChanged and onLowMemory callbacks
 */
internal class ComponentCallbacks2Adapter(private val onTrimMemory: () -> Unit) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration?) {
        // no-op
    }

    override fun onLowMemory() {
        // no-op
    }

    /**
     * Release memory when the app runs in the background or when system resources become low.
     *
     * @param level the memory-related event that was raised.
     */
    @SuppressLint("SwitchIntDef")
    override fun onTrimMemory(level: Int) {
        // The listed levels all trigger the same callback. Any level not listed, such as
        // TRIM_MEMORY_UI_HIDDEN, is ignored, which is why SwitchIntDef is suppressed.
        when (level) {
            TRIM_MEMORY_RUNNING_MODERATE,
            TRIM_MEMORY_RUNNING_LOW,
            TRIM_MEMORY_RUNNING_CRITICAL,
            TRIM_MEMORY_BACKGROUND,
            TRIM_MEMORY_MODERATE,
            TRIM_MEMORY_COMPLETE -> onTrimMemory.invoke()
        }
    }
}

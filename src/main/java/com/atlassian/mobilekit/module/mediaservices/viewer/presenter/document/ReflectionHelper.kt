package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document

import android.view.ScaleGestureDetector
import com.otaliastudios.zoom.ZoomEngine

/**
 * Reaches the pinch listener that the zoom engine keeps to itself, so that a pinch can be
 * simulated (e.g. on double tap).
 */
internal object ReflectionHelper {

    /**
     * Null when the engine holds no such listener or it cannot be read.
     */
    fun getScaleDetectorListenerUsingReflection(zoomEngine: ZoomEngine): ScaleGestureDetector.OnScaleGestureListener? =
        runCatching {
            ZoomEngine::class.java.declaredFields
                .firstOrNull { ScaleGestureDetector.OnScaleGestureListener::class.java.isAssignableFrom(it.type) }
                ?.let { field ->
                    field.isAccessible = true
                    field.get(zoomEngine) as? ScaleGestureDetector.OnScaleGestureListener
                }
        }.getOrNull()
}

package com.atlassian.mobilekit.module.editor.media

import android.graphics.Bitmap

/**
 * Can be implemented by activity to handle bitmap taken with Imagify
 */
interface BitmapProcessor {
    /**
     * Called by MediaResultHandler when the picker reports a ready bitmap.
     */
    fun processBitmap(bitmap: Bitmap)
}

/*
 * Contract for suspending text recognition on a bitmap; by default it asks for table extraction
 * but not paragraph extraction.
 */
package com.atlassian.mobilekit.module.imagify

import android.graphics.Bitmap

interface TextRecognizer {
    @Throws(TextRecognitionException::class)
    suspend fun processBitmap(bitmap: Bitmap, forceTableExtraction: Boolean = true, forceParagraphExtraction: Boolean = false): TextRecognizerResult
}

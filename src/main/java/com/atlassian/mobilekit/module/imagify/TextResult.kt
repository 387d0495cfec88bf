/*
 * Adapts an ML Kit Text result to RecognitionResult, recomputing its rectangle handles from the
 * text on every read.
 */
package com.atlassian.mobilekit.module.imagify

import com.google.mlkit.vision.text.Text

internal class TextResult(private val text: Text) : RecognitionResult<Text> (text) {
    override val rectHandles: List<RectangleHandle>
        get() = text.rectHandles()
}

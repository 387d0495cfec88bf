package com.atlassian.mobilekit.module.imagify

/**
 * A recognizer's raw result, with the rectangles of the text it found.
 */
internal abstract class RecognitionResult<T>(val result: T) {
    abstract val rectHandles: List<RectangleHandle>
}

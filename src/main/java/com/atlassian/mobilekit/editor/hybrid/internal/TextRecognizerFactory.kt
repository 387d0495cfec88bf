/*
 * Function object that builds a new MLTextRecognizer from the stored context on every call, with
 * no caching between calls.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import com.atlassian.mobilekit.module.imagify.MLTextRecognizer

internal class TextRecognizerFactory(private val context: Context) : () -> MLTextRecognizer {
    override fun invoke(): MLTextRecognizer {
        return MLTextRecognizer(
            context = context
        )
    }
}

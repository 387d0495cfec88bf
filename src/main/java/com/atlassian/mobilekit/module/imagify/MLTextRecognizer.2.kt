package com.atlassian.mobilekit.module.imagify

import com.google.android.gms.tasks.Task
import com.google.firebase.ml.vision.document.FirebaseVisionDocumentText
import com.google.firebase.ml.vision.text.FirebaseVisionText
import com.google.mlkit.vision.text.Text
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Emits one handle per line across all blocks, in block then line order; lines without a bounding
 * box are skipped, so empty text gives an empty list.
 */
internal fun Text.rectHandles() : List<RectangleHandle> {
    val rectangles: MutableList<RectangleHandle> = mutableListOf()

    textBlocks.indices.forEach { i ->
        textBlocks[i].lines.forEach {
            it.boundingBox?.let { rect ->
                RectangleHandle(it.text, rect).apply {
                    rectangles.add(this)
                }
        }

        }
    }

    return rectangles
}
private fun FirebaseVisionText.rectHandles() : List<RectangleHandle> {
    val rectangles: MutableList<RectangleHandle> = mutableListOf()

    textBlocks.indices.forEach { i ->
        textBlocks[i].lines.forEach {
            it.boundingBox?.let { rect ->
                RectangleHandle(it.text, rect).apply {
                    rectangles.add(this)
                }
            }

        }
    }

    return rectangles
}

/**
 * Document text is split by paragraph rather than by line, so each handle covers a whole
 * paragraph.
 */
private fun FirebaseVisionDocumentText.rectHandles() : List<RectangleHandle> {
    val rectangles: MutableList<RectangleHandle> = mutableListOf()

    blocks.indices.forEach { i ->
        blocks[i].paragraphs.forEach {
            it.boundingBox?.let { rect ->
                RectangleHandle(it.text, rect).apply {
                    rectangles.add(this)
                }
            }

        }
    }

    return rectangles
}

/**
 * A successful task with a null result also fails, so callers never receive null.
 */
suspend fun <T> Task<T>.await(): T = suspendCoroutine { cont ->
    addOnCompleteListener { tsk ->
        if (tsk.isSuccessful && tsk.result != null) {
            cont.resume(tsk.result!!)
        } else {
            cont.resumeWithException(TextRecognitionException(tsk.exception?.message ?: "Unknown task exception",
                tsk.exception))
        }
    }
}

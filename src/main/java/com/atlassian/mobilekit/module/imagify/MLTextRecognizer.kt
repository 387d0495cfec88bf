/*
 * Turns a bitmap into recognised text and, optionally, a grid of table cell strings. processBitmap
 * uses the cloud recognisers when the device has a network connection and the on-device ML Kit
 * recogniser otherwise. A cloud failure surfaces from await as TextRecognitionException and falls
 * back to the on-device path. Each recogniser's output is flattened by a rectHandles extension
 * into RectangleHandle items. TableRecognizer arranges those into rows, and processRecognisedTable
 * copies the rows into string lists.
 */
package com.atlassian.mobilekit.module.imagify

import android.content.Context
import android.graphics.Bitmap
import com.atlassian.mobilekit.androidextensions.isNetworkConnected
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.android.gms.tasks.Task
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.document.FirebaseVisionDocumentText
import com.google.firebase.ml.vision.text.FirebaseVisionText
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class MLTextRecognizer(private val context: Context) : TextRecognizer {

    /**
     * Only the connectivity check picks the route, and a connected device whose cloud call fails
     * still gets an on-device result through the fallback.
     */
    override suspend fun processBitmap(bitmap: Bitmap, isDocument: Boolean, extractTables: Boolean): TextRecognizerResult {
        return if (context.isNetworkConnected()) {
            runCloudTextRecognitionWithFallback(bitmap, isDocument, extractTables)
        } else {
            runOnDeviceTextRecognition(bitmap)
        }
    }

    private suspend fun runCloudTextRecognitionWithFallback(bitmap: Bitmap, isDocument: Boolean, extractTables: Boolean): TextRecognizerResult {
        return try {
            runCloudTextRecognition(bitmap, isDocument, extractTables)
        } catch (e: TextRecognitionException) {
            Sawyer.safe.wtf("MLTextRecognizer", e, "Exception running cloud recognition, falling back to onDevice recognition.")
            runOnDeviceTextRecognition(bitmap)
        }
    }

    private suspend fun runCloudTextRecognition(bitmap: Bitmap, isDocument: Boolean, extractTables: Boolean): TextRecognizerResult {
        // isDocument selects the document recogniser, whose result is walked by paragraph, over
        // the general one, whose result is walked by line.
        return if (isDocument) runCloudDocumentRecognition(bitmap, extractTables) else runCloudRecognition(bitmap, extractTables)
    }

    private fun handleResult(text: Text) = text.text

    private suspend fun runCloudRecognition(bitmap: Bitmap, extractTables: Boolean): TextRecognizerResult {
        val textImageCloudResult = FirebaseVision.getInstance()
            .cloudTextRecognizer
            .processImage(FirebaseVisionImage.fromBitmap(bitmap))
            .await()

        val recognisedText = textImageCloudResult.text
        // Stays null when tables are not requested, so callers can tell that case from an empty
        // list, which is what a failed table extraction gives.
        var recognisedTable: ArrayList<ArrayList<String>>? = null
        if (extractTables) {
            val recognitionResult = VisionTextResult(textImageCloudResult)
            recognisedTable = ArrayList()
            processRecognisedTable(TableRecognizer().extractTable(recognitionResult.rectHandles), recognisedTable)
        }

        return TextRecognizerResult(recognisedText, recognisedTable)
    }

    private suspend fun runCloudDocumentRecognition(bitmap: Bitmap, extractTables: Boolean): TextRecognizerResult {
        val textImageCloudResult = FirebaseVision.getInstance()
            .cloudDocumentTextRecognizer
            .processImage(FirebaseVisionImage.fromBitmap(bitmap))
            .await()

        val recognisedText = textImageCloudResult.text
        var recognisedTable: ArrayList<ArrayList<String>>? = null
        if (extractTables) {
            val recognitionResult = VisionDocumentResult(textImageCloudResult)
            recognisedTable = ArrayList()
            processRecognisedTable(TableRecognizer().extractTable(recognitionResult.rectHandles), recognisedTable)
        }

        return TextRecognizerResult(recognisedText, recognisedTable)
    }

    /**
     * Ignores isDocument and extractTables and always builds a table list, possibly empty. A
     * rotation of 0 means the bitmap is taken as upright.
     */
    private suspend fun runOnDeviceTextRecognition(bitmap: Bitmap): TextRecognizerResult {
        val textImageDeviceResult = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            .process(InputImage.fromBitmap(bitmap, 0))
            .await()

        val recognisedText = handleResult(textImageDeviceResult)
        val recognitionResult = TextResult(textImageDeviceResult)
        val recognisedTable = ArrayList<ArrayList<String>>()
        processRecognisedTable(TableRecognizer().extractTable(recognitionResult.rectHandles), recognisedTable)

        return TextRecognizerResult(recognisedText, recognisedTable)
    }

    /**
     * Appends one row per recognised row, copying each handle's paragraph in order; a 2x3 handle
     * grid yields two lists of three strings. If there are no rows or the first row is empty,
     * returnTable is left untouched.
     */
    private fun processRecognisedTable(
        recognisedTable: List<List<RectangleHandle>>,
        returnTable: ArrayList<ArrayList<String>>
    ) {
        if (recognisedTable.isNotEmpty() && recognisedTable[0].isNotEmpty()) {
            for (i in recognisedTable.indices) {
                returnTable.add(ArrayList())
                for (j in recognisedTable[i].indices) {
                    returnTable[i].add(recognisedTable[i][j].paragraph)
                }
            }
        }
    }
}

/**
 * Collects one handle per text line, in block then line order. Lines without a bounding box are
 * dropped, so the list can be shorter than the line count or empty.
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
 * Works per paragraph rather than per line, matching the document recogniser's block and paragraph
 * structure.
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
 * Computes the handles once, at construction.
 */
private class VisionTextResult(text: FirebaseVisionText) {
    val rectHandles: List<RectangleHandle> = text.rectHandles()
}

private class VisionDocumentResult(text: FirebaseVisionDocumentText) {
    val rectHandles: List<RectangleHandle> = text.rectHandles()
}

/**
 * Suspends until the task completes, resuming once from the completion listener. A successful task
 * with a null result counts as a failure. When the task carries no exception, the message falls
 * back to a fixed text and the cause is null.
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

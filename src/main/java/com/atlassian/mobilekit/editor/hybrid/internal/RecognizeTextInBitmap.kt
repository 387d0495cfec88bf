/*
 * Runs text recognition on a bitmap and appends any recognised text to the editor as a new
 * paragraph at the end. It records success or failure in analytics. Recognition runs on the IO
 * dispatcher, while the content rebuild and setContent run in the calling coroutine's context.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.graphics.Bitmap

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentParser
import com.atlassian.mobilekit.module.imagify.TextRecognitionException

import kotlinx.coroutines.withContext

internal suspend fun FullEditorView.recognizeTextInBitmap(bitmap: Bitmap) {
    // Only TextRecognitionException becomes a failure result; any other exception propagates to
    // the caller.
    val result = withContext(dispatcherProvider.io) {
        try {
            Result.success(textRecognizer.processBitmap(bitmap))
        } catch (e: TextRecognitionException) {
            Result.failure(e)
        }
    }
    if (result.isSuccess) {
        val plainText = result.getOrNull()?.plainText
        if (!plainText.isNullOrEmpty()) {
            // Append the recognised text as a new paragraph after the existing content
            val newContent = mutableListOf<Content>()
            // With no existing raw content, the resulting document holds only the new paragraph.
            val contentJson = rawContent
            if (contentJson != null) {
                ContentParser.fromJson(contentJson).content?.let { newContent.addAll(it) }
            }
            val document = Content.document()
                .paragraph()
                .appendText(plainText)
                .build()
            newContent.add(document)
            // Existing nodes are added first, so the recognised paragraph always ends up last.
            setContent(ContentParser.toJson(Content.contentListToDocument(newContent), false))
            analyticsTracker.trackImagifySuccessToRecognise()
        } else {
            analyticsTracker.trackImagifyFailureToRecognise("No text on the image.")
        }
    } else {
        Sawyer.safe.wtf("FullEditorView", result.exceptionOrNull(), "Problem during text recognition")
        analyticsTracker.trackImagifyFailureToRecognise(result.exceptionOrNull()?.message ?: "Empty message")
    }
}

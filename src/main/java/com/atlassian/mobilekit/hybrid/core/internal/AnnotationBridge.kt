/*
 * Receives annotation events from the editor's JavaScript, parses their JSON payloads with the
 * injected Parser, and passes the inline-comment results to the AnnotationDelegate on the UI
 * thread. injectDependencies has to run first; before it and after onReleaseDependencies the
 * parser and delegate are null, so callbacks produce nothing. Entries whose type is not
 * "inlineComment" are ignored. Exceptions thrown while parsing are caught by runCatching and
 * treated as a missing result.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.graphics.RectF
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.hybrid.core.AnnotationDelegate
import com.atlassian.mobilekit.hybrid.core.annotation.MarkAnnotationWithCoordinates
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.InlineComment

internal class AnnotationBridge : BasicBridge() {
    private var annotationDelegate: AnnotationDelegate? = null
    private var parser: Parser? = null

    /**
     * Null means unknown: no parser, a failed parse, or no "inlineComment" entry in the last
     * payload.
     */
    var canCreateInlineCommentOnCurrentSelection: Boolean? = null
        private set

    override val name: String = "annotationBridge"

    fun injectDependencies(parser: Parser, lifecycleOwner: LifecycleOwner, annotationDelegate: AnnotationDelegate?) {
        this.lifecycleOwner = lifecycleOwner
        this.parser = parser
        this.annotationDelegate = annotationDelegate
    }

    override fun onReleaseDependencies(isFinishing: Boolean) {
        parser = null
        annotationDelegate = null
    }

    /**
     * Uses only the first entry typed "inlineComment" and wraps each of its ids. For example,
     * [{"annotationType":"inlineComment","annotationIds":["a","b"]}] gives two InlineComments. Any
     * failure gives an empty list.
     */
    private fun extractInlineComments(payload: String?): List<InlineComment> {
        return runCatching {
            parser?.listFromJson<AnnotationIdsByType>(payload, AnnotationIdsByType::class.java)
        }.getOrNull()?.firstOrNull {
            it.annotationType == "inlineComment"
        }?.annotationIds?.map {
            InlineComment(it)
        } ?: emptyList()
    }

    @JavascriptInterface
    fun canApplyAnnotationOnCurrentSelection(selection: String?) {
        // Each call overwrites the earlier answer, so a bad payload resets it to null.
        canCreateInlineCommentOnCurrentSelection = runCatching {
            parser?.listFromJson<AnnotationTypeToSelection>(selection, AnnotationTypeToSelection::class.java)
                ?.firstOrNull {
                    it.type == "inlineComment"
                }
                ?.canAnnotate
        }.getOrNull()
    }

    @JavascriptInterface
    fun onAnnotationClickWithRect(annotationsByType: String?) {
        val parsed = runCatching {
            parser?.listFromJson<AnnotationsWithCoordinatesByType>(annotationsByType, AnnotationsWithCoordinatesByType::class.java)
        }.getOrNull()
        // An empty or unreadable payload is only logged, and the delegate is not told.
        if (parsed.isNullOrEmpty()) {
            Sawyer.safe.wtf("annotationBridge", IllegalStateException(), "Missing annotations")
        } else {
            // JavascriptInterface methods are called on a WebView background thread, so delegate
            // work is posted to the UI thread.
            runOnUiThread {
                val annotations = parsed.firstOrNull {
                    it.annotationType == "inlineComment"
                }?.annotations
                // Both delegate methods receive the same ids in the same order. With no
                // "inlineComment" entry, each receives an empty list.
                annotationDelegate?.onAnnotationsClicked(annotations?.map {
                    InlineComment(it.id)
                } ?: emptyList())

                annotationDelegate?.onAnnotationsClickedWithCoordinates(annotations?.map {
                    MarkAnnotationWithCoordinates(InlineComment(it.id), it.rect.toRect(), it.text)
                } ?: emptyList())
            }
        }
    }

    @JavascriptInterface
    fun onAnnotationClick(annotationsByType: String?) {
        // Parsing happens on the calling thread, and only the result is posted.
        val annotations = extractInlineComments(annotationsByType)
        runOnUiThread {
            annotationDelegate?.onAnnotationsClicked(annotations)
        }
    }

    @JavascriptInterface
    fun fetchAnnotationStates(annotationsIdsByType: String?) {
        val annotations = extractInlineComments(annotationsIdsByType)
        runOnUiThread {
            annotationDelegate?.fetchState(annotations)
        }
    }

    @JavascriptInterface
    fun annotationIndexMatch(index: String?) {
        val annotationMatch = runCatching {
            parser?.fromJson(index, AnnotationByMatches::class.java)
        }.getOrNull()

        runOnUiThread {
            // An unparsable payload drops the create-comment request silently.
            if (annotationMatch != null) {
                annotationDelegate?.onCreateCommentClicked(
                    annotationMatch.originalSelection,
                    annotationMatch.numMatches,
                    annotationMatch.matchIndex,
                )
            }
        }
    }

    @Keep
    data class AnnotationIdsByType(val annotationIds: List<String>, val annotationType: String)

    @Keep
    data class AnnotationTypeToSelection(val type: String, val canAnnotate: Boolean)

    @Keep
    data class AnnotationByMatches(val originalSelection: String, val numMatches: Int, val matchIndex: Int)

    @Keep
    data class AnnotationsWithCoordinatesByType(val annotationType: String, val annotations: List<AnnotationWithCoordinates>)

    @Keep
    data class AnnotationWithCoordinates(val id: String, val rect: AnnotationRect, val text: String)

    @Keep
    data class AnnotationRect(
        val x: Double,
        val y: Double,
        val width: Double,
        val height: Double,
        val top: Double,
        val right: Double,
        val bottom: Double,
        val left: Double,
    ) {
        /**
         * Builds the rectangle from the edge fields alone; x, y, width and height are not used.
         * For example, left 10, top 20, right 110 and bottom 60 give RectF(10f, 20f, 110f, 60f).
         */
        fun toRect() = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }
}

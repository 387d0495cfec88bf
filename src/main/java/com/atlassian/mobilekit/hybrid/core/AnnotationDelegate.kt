/*
 * Callbacks for annotation events: fetching annotation state, clicks with or without coordinates,
 * comment creation requests and creation failures. Only fetchState and onAnnotationsClicked must
 * be implemented; the others default to no-ops.
 */
package com.atlassian.mobilekit.hybrid.core

import com.atlassian.mobilekit.hybrid.core.annotation.MarkAnnotationWithCoordinates
import com.atlassian.mobilekit.module.editor.content.MarkAnnotation

interface AnnotationDelegate {
    fun fetchState(annotations: List<MarkAnnotation>)
    fun onAnnotationsClicked(annotations: List<MarkAnnotation>)
    fun onAnnotationsClickedWithCoordinates(annotationsWithCoordinates: List<MarkAnnotationWithCoordinates>) {}
    fun onCreateCommentClicked(originalSelection: String, focusedCommentId: Int, altTextInputEnabled: Int) {}
    fun onFailedToCreateAnnotation(type: AnnotationType) {}
}

package com.atlassian.mobilekit.hybrid.core

import com.atlassian.mobilekit.module.editor.content.InlineCommentState
import com.atlassian.mobilekit.module.editor.content.MarkAnnotation

/**
 * Both methods are abstract with no default body, so every implementation must handle state
 * updates and focus.
 */
interface AnnotationPresenter {
    /**
     * Must show the given annotation list with the specified state
     */
    fun updateInlineCommentsState(annotations: List<InlineCommentState>)

    /**
     * Must focus on the annotation specified
     */
    fun setAnnotationFocus(annotation: MarkAnnotation?)

    /**
     * Must turn the highlighted selection into the inline comment with the given id
     */
    fun createInlineComment(inlineCommentId: String)

    /**
     * Must remove the highlight of the current selection
     */
    fun cancelHighlight()
}

package com.atlassian.android.confluence.core.feature.inlinecomments.view

import com.atlassian.mobilekit.module.editor.content.MarkAnnotation

/**
 * Contains the deep linked inline comment
 *
 * @param annotation the mark annotation retrieved
 * @param markerRefIndex the index of the deep linked comment in the list of inline comments
 */
data class DeepLinkedInlineComment(
    val annotation: MarkAnnotation?,
    val markerRefIndex: Int,
)

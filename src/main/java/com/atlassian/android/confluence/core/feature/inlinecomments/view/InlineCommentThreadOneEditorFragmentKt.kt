package com.atlassian.android.confluence.core.feature.inlinecomments.view

import com.atlassian.mobilekit.editor.hybrid.EditorView
import com.atlassian.mobilekit.module.editor.content.Content

/**
 * Parses the editor's raw JSON into Content; null rawContent yields empty content instead.
 */
internal fun EditorView.adfContent(): Content {
    val json = rawContent
    return json?.let { Content.fromJson(it) } ?: Content.emptyContent()
}

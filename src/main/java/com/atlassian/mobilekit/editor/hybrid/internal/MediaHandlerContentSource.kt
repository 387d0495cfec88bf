/*
 * Reads the view's latestContent on every call instead of capturing it once.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.module.editor.content.Content

internal class MediaHandlerContentSource(private val view: FullEditorView) : () -> Content {

    override fun invoke() = view.latestContent
}

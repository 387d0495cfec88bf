/*
 * When run, gives the type listener the Content passed in at construction, not whatever content is
 * current when the Runnable finally executes.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.module.editor.OnTypeListener
import com.atlassian.mobilekit.module.editor.content.Content

internal class OnTextChangedRunnable(
    private val content: Content,
    private val typeListener: OnTypeListener,
    view: FullEditorView,
    text: String,
) : Runnable {

    override fun run() {
        typeListener.onType(content)
    }
}

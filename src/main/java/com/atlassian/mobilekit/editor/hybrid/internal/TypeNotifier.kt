/*
 * Runnable that, when executed, delivers the content captured at construction to the type
 * listener, so the notification can be queued and run later.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.module.editor.OnTypeListener
import com.atlassian.mobilekit.module.editor.content.Content

internal class TypeNotifier(
    private val content: Content,
    private val typeListener: OnTypeListener,
    view: FullEditorView,
    s: String,
) : Runnable {
    override fun run() {
        typeListener.onType(content)
    }
}

/*
 * Rebuilds its context on every access from the editor's main dispatcher and job, so cancelling
 * that job cancels its coroutines.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class FullEditorCoroutineScope(
    private val editor: FullEditorView
) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = editor.dispatcherProvider.main + editor.job
}

/*
 * Acts as a zero-argument function that calls the holder's getOrCreateWebView on each invocation.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.editor.hybrid.HybridEditorWebViewHolder
import kotlin.reflect.KFunction0

internal class WebViewReference(
    holder: HybridEditorWebViewHolder
) : KFunction0<EditorWebView> by holder::getOrCreateWebView

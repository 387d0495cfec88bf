package com.atlassian.android.confluence.core.common.util.view

import android.webkit.WebView

/**
 * Loads a blank page so the WebView drops its current content.
 */
fun WebView.resetStateAndReleaseResources() {
    // loadUrl is asynchronous, so the old page can stay visible until the blank page has loaded.
    this.loadUrl("about:blank")
}

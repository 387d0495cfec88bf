/*
 * Runs a block at once, or posts it while layout is in progress.
 */
package com.atlassian.mobilekit.renderer.hybrid.bridges

import android.view.View

internal fun View.postIfInLayout(block: () -> Unit) {
    if (isInLayout) {
        post { block() }
    } else {
        block()
    }
}

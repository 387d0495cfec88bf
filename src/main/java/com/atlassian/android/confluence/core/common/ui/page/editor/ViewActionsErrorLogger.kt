/*
 * Error consumer that reports a failure of the viewActions subscription through Sawyer's wtf log
 * under the shared tag.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.functions.Consumer

internal object ViewActionsErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Sawyer.safe.wtf(TAG, t, "Error subscribing to viewActions subject")
    }
}

/*
 * Rx error consumer that logs, as a wtf-level failure on the safe logger, any throwable raised
 * while subscribing to the view actions subject.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.functions.Consumer

internal object EditPagePresenterInitViewActionsStream2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Sawyer.safe.wtf("EditPagePresenter", t, "Error subscribing to viewActions subject")
    }
}

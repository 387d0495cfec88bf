/*
 * No-argument callback that only writes a debug-level log line saying the draft title changed.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal object EditPagePresenterObserveTitleAndBodyChanges6 : () -> Unit {
    override fun invoke() {
        Sawyer.unsafe.d("EditPagePresenter", "draft title changed")
    }
}

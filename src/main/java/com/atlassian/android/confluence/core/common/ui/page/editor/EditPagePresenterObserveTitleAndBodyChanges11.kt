/*
 * No-argument callback that only writes a verbose log line saying the draft HTML body changed.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal object EditPagePresenterObserveTitleAndBodyChanges11 : () -> Unit {
    override fun invoke() {
        Sawyer.unsafe.v("EditPagePresenter", "draft htmlBody changed")
    }
}

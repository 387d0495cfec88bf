/*
 * Callback that writes a verbose log line noting that the draft body changed.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal object HtmlBodyChangedLogger : Function0<Unit> {
    override fun invoke() {
        Sawyer.unsafe.v(TAG, "draft htmlBody changed")
    }
}

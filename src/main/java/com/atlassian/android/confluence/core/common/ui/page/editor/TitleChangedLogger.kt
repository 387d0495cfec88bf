/*
 * Callback that writes a debug log line noting that the draft title changed.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal object TitleChangedLogger : Function0<Unit> {
    override fun invoke() {
        Sawyer.unsafe.d(TAG, "draft title changed")
    }
}

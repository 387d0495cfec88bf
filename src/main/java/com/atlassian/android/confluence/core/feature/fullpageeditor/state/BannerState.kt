/*
 * Banner visibility for the full-page editor, hidden or showing a message.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state

import com.atlassian.android.confluence.core.common.error.UserMessage

sealed class BannerState {
    object Hidden: BannerState()
    data class Shown(val message: UserMessage): BannerState()
}

/*
 * Names the view-page screen that dwell events are logged against.
 */
package com.atlassian.android.confluence.core.feature.search.analytics

import com.atlassian.android.confluence.core.common.analytics.ScreenEvent

object ViewPageScreen : ScreenEvent {
    override val name: String
        get() = SearchEventConstants.VIEW_PAGE_SCREEN
}

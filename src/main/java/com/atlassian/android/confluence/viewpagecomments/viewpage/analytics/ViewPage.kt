/*
 * Names each view-page screen and modal for analytics as a singleton ScreenEvent with a fixed name
 * string. The sealed hierarchy keeps the set closed, so a when over ViewPage can cover every case
 * without an else branch.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.analytics

import com.atlassian.android.confluence.core.common.analytics.ScreenEvent

sealed class ViewPage : ScreenEvent {

    object ViewPageScreen : ViewPage() {
        override val name = "viewPageScreen"
    }

    /**
     * Reported under the same screen name as ViewPageScreen.
     */
    object ViewPageCommentsScreen : ViewPage() {
        override val name = "viewPageScreen"
    }

    object SearchScreen : ViewPage() {
        override val name = "searchScreen"
    }

    object PageActionsModal : ViewPage() {
        override val name = "pageActionsModal"
    }

    object SharePageModal : ViewPage() {
        override val name = "sharePageModal"
    }

    object ResumeEditingDraftModal : ViewPage() {
        override val name = "resumeEditingDraftModal"
    }

    object DeletePublishedPageModal : ViewPage() {
        override val name = "deletePublishedPageModal"
    }
}

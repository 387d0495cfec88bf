package com.atlassian.android.confluence.viewpagecomments.viewpage.share

import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.ViewPage

interface ShareContract {

    interface ISharePresenter {
        /**
         * Shares the current page; [viewScreen] is the screen the share was asked from, for
         * analytics.
         */
        fun requestShare(viewScreen: ViewPage)
    }
}

package com.atlassian.android.confluence.viewpagecomments.viewpage.watch

interface PageWatchContract {

    interface IPageWatchManager {
        /**
         * Watches the page after the user commented on it.
         */
        fun requestWatchFromComment()
    }
}

/*
 * Swallows links marked NO_OP. They are logged at debug level with their destination and reported
 * as handled, so no navigation follows. Links with any other action return false.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationActionHandler
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.ContentLink
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class NoOpActionHandler : NavigationActionHandler {

    override fun handle(contentLink: ContentLink, destination: String): Boolean {
        return if (contentLink.action == LinkAction.NO_OP) {
            Sawyer.unsafe.d(
                TAG,
                "Ignoring navigation request for url: [%s]", destination
            )
            // Returning true claims the link even though nothing is done with it beyond the log
            // line.
            true // intended for us to handle
        } else {
            false
        }
    }

    companion object {
        private const val TAG = "NoOpActionHandler"
    }
}

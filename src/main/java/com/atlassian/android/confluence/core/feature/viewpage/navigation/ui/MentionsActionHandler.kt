/*
 * Handles profile-card links. When the action is LOAD_PROFILE_CARD and the link carries an account
 * id, it logs the mention tap and then asks the NavigationLauncher to show that account's profile
 * card.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui

import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.BodyTrackEventsLogger
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationActionHandler
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.ContentLink
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction

class MentionsActionHandler(
    private val opener: NavigationLauncher,
    private val bodyTrackEventsLogger: BodyTrackEventsLogger?
) : NavigationActionHandler {

    override fun handle(contentLink: ContentLink, destination: String): Boolean {
        return if (contentLink.action == LinkAction.LOAD_PROFILE_CARD) {
            // A matching action without an account id falls through to false, so the link is not
            // claimed.
            contentLink.accountId?.let {
                // The logger is optional. When it is null, the card still opens but the tap is not
                // tracked.
                bodyTrackEventsLogger?.trackMentionTapped(it)
                opener.showProfileCard(it)
                true
            } ?: false
        } else {
            false
        }
    }
}

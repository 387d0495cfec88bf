/*
 * Opens links whose action is VIEW_MEDIA through MediaLinkOpener and reports them as handled.
 * Links with any other action return false without side effects.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui

import com.atlassian.android.confluence.core.feature.viewpage.media.MediaLinkOpener
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationActionHandler
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.ContentLink
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction

class MediaLinkActionHandler(
    private val mediaLinkOpener: MediaLinkOpener
) : NavigationActionHandler {

    override fun handle(contentLink: ContentLink, destination: String) =
        if (contentLink.action == LinkAction.VIEW_MEDIA) {
            // The opener receives the raw destination string, not the content link.
            mediaLinkOpener.openMediaLink(destination)
            true
        } else {
            false
        }
}

/*
 * Implements MediaLinkOpener by passing the media URL straight to the navigation launcher's
 * default-app opener, with no parsing or fallback.
 */
package com.atlassian.android.confluence.core.feature.viewpage.media

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher

class DefaultMediaLinkOpener(
    private val opener: NavigationLauncher
) : MediaLinkOpener {

    override fun openMediaLink(mediaUrl: String) {
        opener.openDefaultApp(mediaUrl)
    }

}

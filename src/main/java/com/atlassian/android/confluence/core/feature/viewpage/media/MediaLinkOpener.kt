package com.atlassian.android.confluence.core.feature.viewpage.media

/**
 * API for opening media link URLs.
 */
interface MediaLinkOpener {
    /**
     * Takes the raw media url; each implementation decides how it is shown.
     */
    fun openMediaLink(mediaUrl: String)
}

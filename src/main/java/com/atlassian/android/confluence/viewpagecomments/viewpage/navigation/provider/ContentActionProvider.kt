package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.ContentLink

import okhttp3.HttpUrl

/**
 * Maps a tapped link, resolved against the page's base URL, to a ContentLink action.
 */
interface ContentActionProvider {

    /**
     * Parses the provided uri to extract knowledge of what should happen when interacting with the URI.
     */
    fun extractActionFromUri(link: String, baseUri: HttpUrl): ContentLink
}

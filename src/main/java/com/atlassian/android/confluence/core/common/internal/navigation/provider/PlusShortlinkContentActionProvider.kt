/*
 * Wraps another ContentActionProvider. Links that the URL shortener recognises as short URLs
 * become a SHORTLINK ContentLink carrying no other data. Every other link goes unchanged, with its
 * base URI, to the wrapped provider.
 */
package com.atlassian.android.confluence.core.common.internal.navigation.provider

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.ContentLink
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction
import com.atlassian.android.urlshortener.AtlassianURLShortener

import java.net.MalformedURLException
import java.net.URL

import okhttp3.HttpUrl

class PlusShortlinkContentActionProvider(
    private val atlassianUrlShortener: AtlassianURLShortener,
    private val baseContentActionProvider: ContentActionProvider
) : ContentActionProvider {

    override fun extractActionFromUri(
        link: String,
        baseUri: HttpUrl
    ): ContentLink {
        return if (isShortUrl(link)) {
            ContentLink.Builder(LinkAction.SHORTLINK).build()
        } else {
            baseContentActionProvider.extractActionFromUri(link, baseUri)
        }
    }

    private fun isShortUrl(link: String): Boolean {
        return try {
            val url = URL(link)
            atlassianUrlShortener.isShortURL(url)
        } catch (e: MalformedURLException) {
            false
        }
    }
}

package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.ContentLink

/**
 * The page's link handlers, asked in list order; the first one that handles a link ends the search.
 */
class NavigationHandlers(private val handlers: List<NavigationActionHandler>) {

    /**
     * @return false when no handler took the link
     */
    fun handle(contentLink: ContentLink, destination: String): Boolean =
        handlers.any { it.handle(contentLink, destination) }
}

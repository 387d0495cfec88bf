package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation

/**
 * Receives raw destination URLs from the page view; the host decides how to interpret them.
 */
interface NavigationHelper {

    /**
     * Allows the caller to dispatch navigation events to their host.
     * @param destination the url to be interpreted and navigated to
     */
    fun requestNavigationTo(destination: String)
}

/*
 * Declares the navigation targets a host must open: view pages, macros, the default app, instance
 * switching, search, profile cards and short links.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

interface NavigationLauncher {

    /**
     * Open the view page
     */
    fun openViewPage(request: ViewPageRequest)
    fun openMacro(url: String)
    fun openDefaultApp(url: String)
    fun offerToSwitchInstance(url: String)
    fun openSearch()
    fun showProfileCard(accountId: String)
    fun openShortLink(url: String)
}

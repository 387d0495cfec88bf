package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.ContentLink

/**
 * Defines the Navigation logic/action for a click.
 * If a handler is unable to handle a click it should return false.
 */
interface NavigationActionHandler {

    /**
     * Defines a logic to be applied on a clicked link.
     * @param contentLink resolved link
     * @param destination original click URL
     * @return false if the handler was unable to take an action
     */
    fun handle(contentLink: ContentLink, destination: String): Boolean
}

/*
 * Routes content links to the matching navigation action. For each recognised action it calls the
 * launcher and returns true; for any other action it returns false without side effects.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui

import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.createRequestFor
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationActionHandler
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.ContentLink
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

class LinkActionHandler(
  private val opener: NavigationLauncher
) : NavigationActionHandler {

  override fun handle(contentLink: ContentLink, destination: String): Boolean {
    when (contentLink.action) {
      // For these three content actions a view page request is built from the link itself and
      // marked with internal origin; destination is not used for them.
      LinkAction.LOAD_CONTENT_BY_PAGE_ID,
      LinkAction.LOAD_CONTENT_BY_SPACE_KEY_AND_TITLE,
      LinkAction.LOAD_HOME_PAGE_OF_SPACE -> opener.openViewPage(
          request = createRequestFor(contentLink, ViewPageRequest.ViewPageOrigin.Internal))

      // The remaining actions pass the raw destination through, except search, which opens without
      // it.
      LinkAction.OPEN_DESKTOP_VERSION, LinkAction.OPEN_DEFAULT_APP -> opener.openDefaultApp(destination)
      LinkAction.OPEN_MACRO -> opener.openMacro(destination)
      LinkAction.OPEN_DIFFERENT_INSTANCE -> opener.offerToSwitchInstance(destination)
      LinkAction.OPEN_SEARCH -> opener.openSearch()
      LinkAction.SHORTLINK -> opener.openShortLink(destination)
      else -> return false
    }
    return true
  }
}

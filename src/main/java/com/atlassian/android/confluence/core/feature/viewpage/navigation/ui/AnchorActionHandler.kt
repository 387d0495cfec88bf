/*
 * Handles only anchor links: for a LOAD_ANCHOR link it asks the scroll helper to scroll to the
 * link's offset and reports the link as handled, and any other action is reported as not handled.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui

import com.atlassian.android.confluence.core.feature.viewpage.scroll.AnchorScrollHelper
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationActionHandler
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.ContentLink
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction

class AnchorActionHandler(
  private val scrollHelper: AnchorScrollHelper
) : NavigationActionHandler {

  override fun handle(contentLink: ContentLink, destination: String): Boolean {
    if (contentLink.action == LinkAction.LOAD_ANCHOR) {
      val scrollOffset = contentLink.scrollOffset
      // Only a positive offset scrolls. A null or zero offset, such as 0, still returns true
      // below, so the anchor link counts as handled without the page moving.
      val performAnchorScroll = scrollOffset != null && scrollOffset > 0
      if (performAnchorScroll) {
        scrollHelper.performAnchorScroll(scrollOffset)
      }

      return true
    }

    return false
  }
}

/*
 * Connects a renderer's link clicks to the navigation helper, so each tapped link is turned into a
 * string and sent as a navigation request.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView

class HybridRendererLinkClickPresenter(
    private val navigationHelper: NavigationHelper
) {

    fun present(renderer: HybridRendererView) {
        renderer.setOnLinkClickedListener {
            with(navigationHelper) { requestNavigationTo(it.toString()) }
        }
    }
}

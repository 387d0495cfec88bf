/*
 * Turns each of the three banner interactions into an analytics call. Every public method picks
 * its fixed event object from ExternalCollaboratorsBannerUiEvents and sends it through the shared
 * logUiEvent helper to the injected ConnieUserTracker. Every event is tagged with
 * Screen.ViewPageScreen. No state is kept, so the methods can be called in any order.
 */
package com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics.ExternalCollaboratorsBannerUiEvents.ExCoBannerCloseButtonClicked
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics.ExternalCollaboratorsBannerUiEvents.ExCoBannerLinkClicked
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics.ExternalCollaboratorsBannerUiEvents.ExCoBannerViewed

class DefaultExternalCollaboratorsBannerUiEventsLogger(
    private val userTracker: ConnieUserTracker
) : ExternalCollaboratorsBannerUiEventsLogger {

    override fun logExCoBannerViewedEvent() {
        logUiEvent(Screen.ViewPageScreen, ExCoBannerViewed)
    }

    override fun logExCoBannerLinkClickedEvent() {
        logUiEvent(Screen.ViewPageScreen, ExCoBannerLinkClicked)
    }

    override fun logExCoBannerCloseButtonClickedEvent() {
        logUiEvent(Screen.ViewPageScreen, ExCoBannerCloseButtonClicked)
    }

    /**
     * This is the single route to the tracker. The parameter is the sealed event type, so only the
     * three defined banner events can reach it.
     */
    private fun logUiEvent(screen: Screen, event: ExternalCollaboratorsBannerUiEvents) {
        userTracker.logUiWithObject(screen, event)
    }
}

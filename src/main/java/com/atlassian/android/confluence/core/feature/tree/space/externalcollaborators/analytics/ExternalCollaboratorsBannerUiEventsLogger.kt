/*
 * Declares the three banner events callers can log, one method per user interaction.
 */
package com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics

interface ExternalCollaboratorsBannerUiEventsLogger {

    fun logExCoBannerViewedEvent()

    fun logExCoBannerLinkClickedEvent()

    fun logExCoBannerCloseButtonClickedEvent()

}

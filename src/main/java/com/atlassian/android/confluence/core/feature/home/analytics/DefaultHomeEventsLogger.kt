/*
 * Turns home-tab create-page taps and site selection into analytics calls. The four create-page
 * methods and the two site-switcher methods each send a screen plus a HomeTrackEvents object to
 * the user tracker. The three experience methods drive one named experience through the experience
 * tracker. Because they all use switchSiteExperienceName, a start and its later abort or success
 * refer to the same experience.
 */
package com.atlassian.android.confluence.core.feature.home.analytics

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.experience.ExperienceTracker

internal class DefaultHomeEventsLogger(private val userTracker: ConnieUserTracker, private val experienceTracker: ExperienceTracker) :
    HomeEventsLogger {

  override fun logCreatePageOnRecentsTab(fromMenu: Boolean) {
    // fromMenu picks the screen: true logs under ActionsModal and false under this tab's own
    // screen. The same flag goes into the event, so the event's subject and attributes match the
    // screen chosen here.
    userTracker.logUiWithObject(
        if (fromMenu) Screen.ActionsModal else Screen.RecentlyVisitedScreen,
        HomeTrackEvents.HomeCreateRecentsEvent(fromMenu)
    )
  }

  override fun logCreatePageOnSpacesTab(fromMenu: Boolean) {
    userTracker.logUiWithObject(
        if (fromMenu) Screen.ActionsModal else Screen.SpacesScreen,
        HomeTrackEvents.HomeCreateSpacesEvent(fromMenu)
    )
  }

  override fun logCreatePageOnSavedTab(fromMenu: Boolean) {
    userTracker.logUiWithObject(
        if (fromMenu) Screen.ActionsModal else Screen.SavedScreen,
        HomeTrackEvents.HomeCreateSavedEvent(fromMenu)
    )
  }

  override fun logCreatePageOnNotificationsTab(fromMenu: Boolean) {
    userTracker.logUiWithObject(
        if (fromMenu) Screen.ActionsModal else Screen.NotificationsScreen,
        HomeTrackEvents.HomeCreateNotificationsEvent(fromMenu)
    )
  }

  override fun logSiteSelected() {
    userTracker.logUiWithObject(Screen.SiteSwitcherScreen, HomeTrackEvents.SiteSwitcherSelectedSiteUi())
  }

  override fun logSiteSelectionCancelled() {
    userTracker.logUiWithObject(Screen.SiteSwitcherScreen, HomeTrackEvents.SiteSwitcherCancelledUi())
  }

  override fun logSiteSelectExperienceStart() {
    experienceTracker.start(switchSiteExperienceName)
  }

  /**
   * The reason string is passed to the tracker unchanged.
   */
  override fun logSiteSelectExperienceAbort(reason: String) {
    experienceTracker.abort(switchSiteExperienceName, reason)
  }

  override fun logSiteSelectExperienceSuccess() {
    experienceTracker.success(switchSiteExperienceName)
  }

  companion object {
    /**
     * A single shared object, so every start, abort and success call in this class uses the same
     * name value.
     */
    val switchSiteExperienceName = object : ExperienceName {
      override val name = "switch-site"
    }
  }
}

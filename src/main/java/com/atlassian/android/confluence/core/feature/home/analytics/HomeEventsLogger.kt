package com.atlassian.android.confluence.core.feature.home.analytics

/**
 * Home analytics covering create-page clicks per tab, site switcher outcomes, and the site-select
 * experience.
 */
interface HomeEventsLogger {

  fun logCreatePageOnRecentsTab(fromMenu: Boolean)

  fun logCreatePageOnSpacesTab(fromMenu: Boolean)

  fun logCreatePageOnSavedTab(fromMenu: Boolean)

  fun logCreatePageOnNotificationsTab(fromMenu: Boolean)

  fun logSiteSelected()

  fun logSiteSelectionCancelled()

  /**
   * Users can select a site on first launch (from onboarding), OR by using the site switcher.
   * You should launch this experience just before user initiates site switch or sign in.
   * This will include fresh install, user sign out, user switch site.
   */
  fun logSiteSelectExperienceStart()

  /**
   * Ends the experience begun by logSiteSelectExperienceStart without success, recording the given
   * reason.
   */
  fun logSiteSelectExperienceAbort(reason: String)

  fun logSiteSelectExperienceSuccess()
}

package com.atlassian.android.confluence.core.feature.home

/**
 * Analytics hook for tab changes on the home tab host.
 */
interface TabHostAnalytics {

  /**
   * @param tab the [HomeTabs] that the user just selected
   */
  fun trackTabSelected(tab: HomeTabs)
}

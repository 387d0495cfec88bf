package com.atlassian.mobilekit.appchrome.plugin.analytics

/**
 * Only one screen value exists; flag holds its string form.
 */
enum class Screen(val flag: String) {
  UNKNOWN("unknown"),
}

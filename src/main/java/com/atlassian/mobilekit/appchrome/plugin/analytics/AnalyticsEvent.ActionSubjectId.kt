package com.atlassian.mobilekit.appchrome.plugin.analytics

/**
 * Single entry; flag holds the camelCase string for this subject id.
 */
enum class ActionSubjectId(val flag: String) {
  STRICT_AUTH_INTERCEPTOR("strictAuthInterceptor"),
}

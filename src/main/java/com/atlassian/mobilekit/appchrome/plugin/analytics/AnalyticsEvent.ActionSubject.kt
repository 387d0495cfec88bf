package com.atlassian.mobilekit.appchrome.plugin.analytics

/**
 * Flag strings are camelCase; keep new entries in the same form.
 */
enum class ActionSubject(val flag: String) {
  NETWORK_RESPONSE("networkResponse"),
  FEATURE_FLAG("featureFlag"),
  LOGOUT("logout"),
  ALERT_BUTTON("alertButton"),
  DEEP_LINK("deepLink"),
}

/*
 * Groups the event vocabulary as enums nested in one object, where each constant's flag holds the
 * exact string used for the event rather than its Kotlin name.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics

/**
 * The names and values of the analytics events that the app chrome plugins send.
 */
object AnalyticsEvent {

enum class Action(val flag: String) {
  RECEIVED("received"),
  EVALUATED("evaluated"),
  INITIATED("initiated"),
  CLICKED("clicked"),
}

enum class ActionSubject(val flag: String) {
  NETWORK_RESPONSE("networkResponse"),
  FEATURE_FLAG("featureFlag"),
  LOGOUT("logout"),
  ALERT_BUTTON("alertButton"),
  DEEP_LINK("deepLink"),
}

enum class ActionSubjectId(val flag: String) {
  STRICT_AUTH_INTERCEPTOR("strictAuthInterceptor"),
}

enum class Attributes(val flag: String) {
  STATUS_CODE("statusCode"),
  HOST("host"),
  CONTAINS_AUTHORIZATION_HEADER("containsAuthorizationHeader"),
  CONTAINS_COOKIE_HEADER("containsCookieHeader"),
  AUTH_HEADERS_APPEND_STATUS("authHeadersAppendStatus"),
  USER_AGENT("userAgent"),
  VALUE("value"),
  REASON("reason"),
  /**
   * Its flag is written with an underscore, unlike the camelCase flags beside it, so flags cannot
   * be built from constant names.
   */
  AUTH_TYPE("auth_type"),
  REQUEST_ID("requestId"),
}

enum class Screen(val flag: String) {
  UNKNOWN("unknown"),
}
}

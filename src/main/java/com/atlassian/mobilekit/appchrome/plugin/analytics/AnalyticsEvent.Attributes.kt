package com.atlassian.mobilekit.appchrome.plugin.analytics

/**
 * Flags are camelCase except AUTH_TYPE, which is auth_type; keep that spelling as is.
 */
enum class Attributes(val flag: String) {
  STATUS_CODE("statusCode"),
  HOST("host"),
  CONTAINS_AUTHORIZATION_HEADER("containsAuthorizationHeader"),
  CONTAINS_COOKIE_HEADER("containsCookieHeader"),
  AUTH_HEADERS_APPEND_STATUS("authHeadersAppendStatus"),
  USER_AGENT("userAgent"),
  VALUE("value"),
  REASON("reason"),
  AUTH_TYPE("auth_type"),
  REQUEST_ID("requestId"),
}

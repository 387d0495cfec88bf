/*
 * Screen names used to open each event's screen tracker.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

enum class LocalAuthScreen(val screenName: String) {
    LOCAL_AUTH_SCREEN("mobileLocalAuthenticationScreen"),
    LOCAL_AUTH_API("mobileLocalAuthApi"),
}

/*
 * Names the screens and non-screen sources tied to token events, each with a string name.
 */
package com.atlassian.mobilekit.module.authentication.tokens

private typealias Screen = String

enum class AuthTokenScreen (val screenName: Screen) {
    MOBILE_OAUTH_SCREEN("mobileOAuthScreen"),
    MOBILE_AUTH_TOKEN_API("mobileAuthTokenApi"),
    MOBILE_OAUTH_USE_CASE_NOT_A_SCREEN("mobileOAuthUseCase"),
    MOBILE_DEVICE_INTEGRITY("deviceIntegrity"),
    MANAGE_BROWSER_SESSION_SCREEN("manageBrowserSessionScreen")
}

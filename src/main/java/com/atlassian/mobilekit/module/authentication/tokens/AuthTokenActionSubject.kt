/*
 * Lists the subjects a token action can refer to, each with a fixed name read through subjectName.
 */
package com.atlassian.mobilekit.module.authentication.tokens

enum class AuthTokenActionSubject (val subjectName: String) {
    NONE_SUBJECT("none"),
    BUTTON("button"),
    ERROR("error"),
    PROGRESS("progress"),
    OAUTHTOKENS("oauthTokens"),
    DEVICE("device"),
    LOGIN_ACCOUNT("loginAccount"),
    BROWSER("browser"),
    /**
     * The three REST API subjects use longer camelCase names starting with mobileOAuth, unlike the
     * short names above.
     */
    OAUTH_REFRESH_TOKEN_REST_API("mobileOAuthRefreshTokenRestApi"),
    OAUTH_CREATE_SESSION_REST_API("mobileOAuthCreateSessionRestApi"),
    OAUTH_LOGOUT_REST_API("mobileOAuthLogoutRestApi"),
}

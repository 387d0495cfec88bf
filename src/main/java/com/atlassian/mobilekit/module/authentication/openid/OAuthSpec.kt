/*
 * Holds string constants shared by the OAuth code: query parameter names, the PKCE challenge
 * method, scopes, display and prompt values, grant types and token field keys. The private
 * constructor leaves the companion object as the only way to reach them. The repository reads
 * PARAM_CONTINUE, PARAM_CLIENT_ID and PARAM_REDIRECT_URI to recover values from a saved login URL.
 */
package com.atlassian.mobilekit.module.authentication.openid

/**
 * Oauth constants
 */
class OAuthSpec private constructor() {
    companion object {
        /**
         * The challenge sent with this method must be the SHA-256 hash of the code verifier that
         * oauthStarted stores, or the token exchange will not match.
         */
        const val CHALLENGE_METHOD_SHA_256 = "S256"
        const val EMAIL = "email"

        //Parameters
        const val PARAM_RESPONSE_TYPE = "response_type"
        const val PARAM_CLIENT_ID = "client_id"
        const val PARAM_REDIRECT_URI = "redirect_uri"
        const val PARAM_SCOPE = "scope"
        const val PARAM_CODE_CHALLENGE = "code_challenge"
        const val PARAM_CODE_CHALLENGE_METHOD = "code_challenge_method"
        const val PARAM_DISPLAY = "display"
        const val PARAM_PROMPT = "prompt"
        const val PARAM_LOGIN_HINT = "login_hint"
        /**
         * RESPONSE_TYPE_CODE and PARAM_CODE share the value "code" but play different roles: one
         * is a value of response_type, the other names the redirect parameter that carries the
         * code.
         */
        const val RESPONSE_TYPE_CODE = "code"
        const val PARAM_CODE = "code"
        const val PARAM_STATE = "state"
        const val PARAM_CONTINUE = "continue"
        const val PARAM_AUDIENCE = "audience"
        const val REFRESH_TOKEN = "refreshToken"
        const val ID_TOKEN = "idToken"
        const val ACCESS_TOKEN = "accessToken"
        const val DISPLAY_NAME = "displayName"

        const val PROMPT_SELECT_ACCOUNT = "select_account"

        //Scopes
        const val SCOPE_IDENTITY_ATLASSIAN_EXTERNAL = "identity:atlassian-external"
        const val SCOPE_OPENID = "openid"
        const val SCOPE_EMAIL = "email"
        const val SCOPE_PROFILE = "profile"
        const val SCOPE_OFFLINE_ACCESS = "offline_access"

        //Display
        const val DISPLAY_LOGIN_WITH_SIGNUP = "login_with_redirect"
        const val DISPLAY_LOGIN = "login"
        const val DISPLAY_SIGNUP = "signup"
        const val DISPLAY_CONTINUE = "continue"

        //Grant Types
        const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
        const val GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code"
    }
}

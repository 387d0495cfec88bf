/*
 * Holds only constants: the extras key for returned OAuth tokens and the success, failure and
 * cancel result codes.
 */
package com.atlassian.mobilekit.module.authentication.tokens

class AuthTokenResult private constructor() {

    companion object {
        const val KEY_EXTRAS_OAUTH_TOKENS = "KEY_EXTRAS_OAUTH_TOKENS"

        const val RESULT_CODE_OAUTH_SUCCESSFUL = 4001
        const val RESULT_CODE_OAUTH_FAILED = 4002
        const val RESULT_CODE_OAUTH_CANCELED = 4003
    }
}

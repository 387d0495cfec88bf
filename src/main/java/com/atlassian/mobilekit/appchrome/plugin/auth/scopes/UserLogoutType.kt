/*
 * Closed set of logout reasons; the two error cases carry a message builder taking a Context, and
 * the authentication case also records its error source.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import android.content.Context
import com.atlassian.android.confluence.core.common.error.auth.AuthenticationErrorSource

sealed class UserLogoutType {
    object UserRequested : UserLogoutType()

    object UserSwitch : UserLogoutType()

    object Canceled : UserLogoutType()

    data class AuthenticationError(
        override val errorMessageMaker: (Context) -> String,
        val authErrorSource: AuthenticationErrorSource
    ) : UserLogoutType(), ErrorWithMessage {
        /**
         * Treats the message as a string resource id, looked up from the Context only when the
         * message is built.
         */
        constructor(message: Int, source: AuthenticationErrorSource) : this(
            { context -> context.getString(message) },
            source
        )
    }

    /**
     * A logout forced by some other failure, with a message for the user.
     */
    data class GeneralError(
        override val errorMessageMaker: (Context) -> String
    ) : UserLogoutType(), ErrorWithMessage {
        /**
         * Same resource-id shortcut, with no error source.
         */
        constructor(message: Int) : this({ context -> context.getString(message) })
    }
}

/*
 * Closed set of login failure results; only the error case carries a Context-based message
 * builder.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import android.content.Context

sealed class UserLoginError {
    object Canceled : UserLoginError()

    object Reset : UserLoginError()

    data class Error(override val errorMessageMaker: (Context) -> String) : UserLoginError(), ErrorWithMessage
}

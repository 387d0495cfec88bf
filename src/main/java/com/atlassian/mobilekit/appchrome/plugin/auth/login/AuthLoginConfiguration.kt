/*
 * Holds an optional function that builds a login error message from a Context.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import android.content.Context

data class AuthLoginConfiguration(
    val errorMessageMaker: ((Context) -> String)? = null
)

/*
 * Contract for errors carrying an optional Context-based message builder.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import android.content.Context

interface ErrorWithMessage {

    val errorMessageMaker: ((Context) -> String)?
}

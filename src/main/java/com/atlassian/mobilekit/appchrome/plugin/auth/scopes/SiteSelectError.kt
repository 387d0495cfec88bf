/*
 * Closed set of site-selection failure results; only the general case carries a message, built
 * lazily from an Android Context.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import android.content.Context

sealed class SiteSelectError {
    object Canceled : SiteSelectError()

    object AuthorizationFailed : SiteSelectError()

    data class GeneralError(override val errorMessageMaker: (Context) -> String) : SiteSelectError(), ErrorWithMessage
}

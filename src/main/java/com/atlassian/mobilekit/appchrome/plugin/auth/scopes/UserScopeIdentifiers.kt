/*
 * Bundles a local account id with two deep-link Uris, either of which may be null.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import android.net.Uri

data class UserScopeIdentifiers(
    val localAccountId: String,
    val verifyEmailDeepLink: Uri?,
    val siteReadyDeepLink: Uri?
)

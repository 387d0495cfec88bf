package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import okhttp3.OkHttpClient

/** Authentication identifier data. */
interface AuthIdentifierData {

    /** Custom data associated with a specific site. */
    fun identifierDataForSite(
        authAccount: SignedInAuthAccount,
        authSite: AuthSite,
        authenticatedOkHttpClient: OkHttpClient
    ): Map<String, Any> = emptyMap()

    /** Custom data associated with the signed in user. */
    fun identifierDataForUser(
        authAccount: SignedInAuthAccount,
        authenticatedOkHttpClient: OkHttpClient
    ): Map<String, Any> = emptyMap()
}

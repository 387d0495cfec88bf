/*
 * Pairs one account's ids and email with an AuthSite, plus mutable showEmail and batchData flags;
 * getEmptyAuthSiteViewModel builds a placeholder with "-1" strings, showEmail false and batchData
 * 0.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

data class AuthSiteViewModel (
    val accountRemoteId: String,
    val authSite: AuthSite,
    val accountEmail: String,
    val accountLocalId: String,
    var showEmail: Boolean,
    var batchData: Int) {

    companion object {
        fun getEmptyAuthSiteViewModel(): AuthSiteViewModel {
            return AuthSiteViewModel("-1",
                AuthSite("-1", "-1", "-1", "-1"),
                "-1",
                "-1",
                false, 0
            )
        }
    }

}

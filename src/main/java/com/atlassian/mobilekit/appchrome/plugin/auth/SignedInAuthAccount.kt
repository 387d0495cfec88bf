/*
 * Wraps an `AuthAccount` that is known to be signed in, and pulls out its non-null local id,
 * remote id and profile. Construction throws `IllegalArgumentException` when the state is not
 * `SIGNED_IN`, and `NullPointerException` when the remote id or profile is missing.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState

class SignedInAuthAccount(
    val authAccount: AuthAccount,
    val authDomainConfig: AuthDomainConfig
) {
    val localId: String
    val remoteId: String
    val profile: AuthAccountProfile

    init {
        require(authAccount.authSignInState == AuthSignInState.SIGNED_IN)
        localId = authAccount.localId
        remoteId = authAccount.remoteId!!
        profile = authAccount.userProfile!!
    }
}

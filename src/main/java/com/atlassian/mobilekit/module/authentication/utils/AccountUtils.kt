/*
 * Looks up an account by its remote id.
 */
package com.atlassian.mobilekit.module.authentication.utils

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

internal object AccountUtils {

    @JvmStatic
    fun getAccountWithRemoteId(accountsMap: Map<String, AuthAccount>?, remoteId: String): AuthAccount? {
        // Returns the first value whose remoteId matches, in the map's iteration order. A null map
        // or no match gives null.
        return accountsMap?.values?.firstOrNull { it.remoteId == remoteId }
    }
}

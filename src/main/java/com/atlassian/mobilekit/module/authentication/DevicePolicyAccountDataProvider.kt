/*
 * Builds the device policy library's account list, with one entry per signed-in account. Each
 * entry carries the account's remote id, its mapped environment and a headers provider for that
 * account.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountData
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountDataProvider
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

class DevicePolicyAccountDataProvider(private val authApi: AuthApi) : AccountDataProvider {

    override fun getAccountData(): List<AccountData> {
        val accounts: MutableList<AccountData> = mutableListOf()

        // Blocks the calling thread until signed-in accounts emit once; first() takes only that
        // snapshot.
        val signedIn = authApi.signedInAuthAccounts.first().toSingle().toBlocking().value()
        signedIn.forEach {
            val account = it.value
            val headerProvider = DevicePolicyHeadersProvider(authApi, account.localId)
            // The !! assertions throw if any account lacks a remote id or environment, which fails
            // the whole call.
            accounts.add(AccountData(
                    account.remoteId!!,
                    getDevicePolicyEnvironment(account.authEnvironment!!),
                    headerProvider
            ))
        }
        return accounts
    }

    /**
     * Only DEV and STG map directly; every other value is treated as PROD.
     */
    private fun getDevicePolicyEnvironment(authEnvironment: AuthEnvironment): DevicePolicyEnvironment {
        return when (authEnvironment) {
            AuthEnvironment.DEV -> DevicePolicyEnvironment.DEV
            AuthEnvironment.STG -> DevicePolicyEnvironment.STG
            else -> DevicePolicyEnvironment.PROD
        }
    }
}

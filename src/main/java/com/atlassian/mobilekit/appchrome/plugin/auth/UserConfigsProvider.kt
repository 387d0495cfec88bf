/*
 * Builds the Configs store for the signed-in user, with no site involved. getProvided reads the
 * account, names the store by its local id alone, and supplies a lambda through which the user's
 * identifier data can be fetched over the shared OkHttpClient. The scope handle links the store to
 * the user scope.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Application
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appchrome.ScopeHandle
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.module.configs.api.Configs
import okhttp3.OkHttpClient

/**
 * Provides user specific configs.
 *
 * @param application application to build configs.
 * @param signedInAuthAccountProvider provider of signed in auth account.
 * @param authIdentifierData auth identifier data for configs.
 * @param configsKey key for configs.
 * @param scopeHandle scope handle for configs.
 */
class UserConfigsProvider(
    private val application: Application,
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    private val okHttpClient: OkHttpClient,
    private val authIdentifierData: AuthIdentifierData,
    private val configsKey: String,
    private val scopeHandle: ScopeHandle<InternalUserComponent, UserLogoutType>
) : Provider<Configs> {

    /**
     * Unlike the site store, no cloud id is added to the name. For localId "42" the name is "42"
     * on every site.
     */
    override val provided: Configs get() = signedInAuthAccountProvider.get().let { account ->
            Configs(
                application,
                account.localId,
                configsKey,
                scopeHandle
            ) {
                // Uses the account captured above, so the identifier data belongs to the account
                // the store is named by.
                authIdentifierData.identifierDataForUser(account, okHttpClient)
            }
        }
}

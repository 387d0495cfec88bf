/*
 * Builds the Configs store for the signed-in account on the current site. getProvided reads the
 * account and the site from their providers and names the store by the pair. It also passes a
 * lambda through which Configs can fetch identifier data for that pair over the shared
 * OkHttpClient. The scope handle links the store to the site scope.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Application
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appchrome.ScopeHandle
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalSiteComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType
import com.atlassian.mobilekit.module.configs.api.Configs
import okhttp3.OkHttpClient

/**
 * Provides site specific configs.
 *
 * @param application application to build configs.
 * @param signedInAuthAccountProvider provider of signed in auth account.
 * @param authSiteProvider provider of auth site.
 * @param authIdentifierData auth identifier data for configs.
 * @param configsKey key for configs.
 * @param scopeHandle scope handle for configs.
 */
class SiteConfigsProvider(
    private val application: Application,
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    private val authSiteProvider: AuthSiteProvider,
    private val okHttpClient: OkHttpClient,
    private val authIdentifierData: AuthIdentifierData,
    private val configsKey: String,
    private val scopeHandle: ScopeHandle<InternalSiteComponent, SiteCloseType>
) : Provider<Configs> {

    /**
     * Both providers are read on every call, and the name joins localId and cloudId with "#". For
     * example, localId "42" and cloudId "abc" give "42#abc".
     */
    override val provided: Configs get() = signedInAuthAccountProvider.get().let { account ->
        authSiteProvider.get().let { site ->
            Configs(
                application,
                "${account.localId}#${site.cloudId}",
                configsKey,
                scopeHandle
            ) {
                // Uses the account and site captured above, so the identifier data always matches
                // the pair the store is named by.
                authIdentifierData.identifierDataForSite(account, site, okHttpClient)
            }
        }
    }
}

/*
 * Dagger bindings for site-level objects: a Site assembled from the signed-in account's auth
 * domain config and the current auth site, a qualified Boolean collaborative-editing flag read
 * from SiteConfig, and bindings from the site settings and cookie manager interfaces to their
 * default implementations. Only Site is account-scoped; the other bindings are unscoped.
 */
package com.atlassian.android.confluence.core.common.internal.site.di

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.external.android.webview.DefaultSiteCookieManager
import com.atlassian.android.confluence.core.common.external.android.webview.SiteCookieManager
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.SiteUrlBuilder
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.sitesettings.DefaultSiteSettingsProvider
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider
import dagger.Module
import dagger.Provides

@Module
class SiteModule {

    /**
     * AccountScope makes Dagger reuse one Site per account component, so both auth providers are
     * read only when it is first requested.
     */
    @Provides
    @AccountScope
    fun provideSite(
        signedInAuthAccountProvider: SignedInAuthAccountProvider,
        authSiteProvider: AuthSiteProvider,
        siteUrlBuilder: SiteUrlBuilder
    ): Site = Site(
        siteUrlBuilder,
        signedInAuthAccountProvider.get().authDomainConfig,
        authSiteProvider.get()
    )

    /**
     * The qualifier keeps this Boolean apart from any other injected Boolean.
     */
    @CollabEditEnabled
    @Provides
    fun provideCollabEditEnabled(
        siteConfig: SiteConfig
    ): Boolean = siteConfig.collabEdit

    @Provides
    fun provideSiteConfigurationProvider(impl: DefaultSiteSettingsProvider): SiteSettingsProvider = impl

    @Provides
    fun provideSiteCookieManager(impl: DefaultSiteCookieManager): SiteCookieManager = impl
}

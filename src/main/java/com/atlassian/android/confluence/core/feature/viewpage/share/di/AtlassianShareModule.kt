/*
 * Dagger module that sets up sharing for a signed-in account. It builds the ShareConfig the share
 * modal needs, supplies the user search that config uses, and binds the share event logger.
 * provideShareConfig takes the ShareUserProvider that provideShareUserProvider supplies, and both
 * are account-scoped, so they are built from the same Site.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.di

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.internal.account.user.UserProvider
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.DefaultShareEventLogger
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.ShareEventLogger
import com.atlassian.android.confluence.core.feature.viewpage.share.provider.ConnieShareUserProvider
import com.atlassian.mobilekit.elements.share.Product
import com.atlassian.mobilekit.elements.share.ShareConfig
import com.atlassian.mobilekit.elements.share.provider.ShareUserProvider
import com.atlassian.mobilekit.elements.share.service.DefaultShareService
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

@Module
class AtlassianShareModule {

    @Provides
    @AccountScope
    fun provideShareConfig(
        @Authenticated okHttpClient: OkHttpClient,
        site: Site,
        shareUserProvider: ShareUserProvider,
        analyticsTracking: AtlassianUserTracking
    ): ShareConfig {

        // The service reaches the site's private API through the authenticated OkHttp client, so
        // share calls carry the account's credentials. newBuilder().build() rebuilds the URL
        // before it is turned into a string, and the cloudId ties requests to this site.
        val service = DefaultShareService(
            CloudConfig(
                okHttpClient = okHttpClient,
                baseUrl = BaseUrl(site.apiPrivateUrl.newBuilder().build().toString()),
                cloudId = site.cloudId
            ),
            "confluence"
        )
        // The product is fixed to Confluence and enableNativeShare is switched on. The analytics
        // tracking comes from the account scope.
        return ShareConfig(
            shareService = service,
            userProvider = shareUserProvider,
            atlassianAnalyticsTracking = analyticsTracking,
            product = Product.CONFLUENCE,
            enableNativeShare = true
        )
    }

    /**
     * Guest tagging in search results follows the site config's externalCollaborators flag, which
     * becomes the provider's isExCoEnabled.
     */
    @Provides
    @AccountScope
    fun provideShareUserProvider(
        userProvider: UserProvider,
        site: Site,
        siteConfig: SiteConfig
    ): ShareUserProvider = ConnieShareUserProvider(userProvider, site, siteConfig.externalCollaborators)

    /**
     * Binds the ShareEventLogger interface to DefaultShareEventLogger, with no scope annotation on
     * this method.
     */
    @Provides
    fun provideShareEventLogger(impl: DefaultShareEventLogger): ShareEventLogger = impl
}

/*
 * Builds the per-account objects for users, EngageKit, analytics and request headers. Site and
 * Product become an EngageKitConfig, and that config plus two header providers become the
 * EngageKit instance. EngageKit then takes in the incoming AtlassianUserTracking, and the tracker
 * it returns backs the Connie and session trackers. The ConnieUserTracker is used directly as the
 * UiEventLogger and is also wrapped for feature-exposure events, so these share one tracker
 * object.
 */
package com.atlassian.android.confluence.core.di.authenticated

import android.app.Application

import androidx.fragment.app.FragmentFactory

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.DefaultConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.DefaultFeatureExposedEventsTracker
import com.atlassian.android.confluence.core.common.analytics.DefaultSessionBasedAnalyticsTracker
import com.atlassian.android.confluence.core.common.analytics.FeatureExposedEventsTracker
import com.atlassian.android.confluence.core.common.analytics.SessionBasedAnalyticsTracker
import com.atlassian.android.confluence.core.common.analytics.UiEventLogger
import com.atlassian.android.confluence.core.common.internal.account.user.DefaultUserProvider
import com.atlassian.android.confluence.core.common.internal.account.user.UserProvider
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.user.data.network.ApolloSearchUserClient
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.android.confluence.core.di.DIFragmentFactory
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.engagekit.EngageKit
import com.atlassian.mobilekit.module.engagekit.EngageKitConfig
import com.atlassian.mobilekit.module.engagekit.EngageKitFactory
import com.atlassian.mobilekit.restkit.AppInfoHeadersProvider
import com.atlassian.mobilekit.restkit.CompositeHeadersProvider
import com.atlassian.mobilekit.restkit.HeadersProvider

open class BaseAuthenticatedModule {

    @AccountScope
    open fun provideUserProvider(
        apolloSearchUserClient: ApolloSearchUserClient
    ): UserProvider = DefaultUserProvider(apolloSearchUserClient)

    /**
     * The host is the site's private API URL, the site id is its cloud id, and only the product's
     * name is passed on.
     */
    @AccountScope
    open fun provideEngageKitConfig(
        site: Site,
        product: Product
    ): EngageKitConfig = EngageKitConfig(
        host = site.apiPrivateUrl.toUrl(),
        siteId = site.cloudId,
        product = product.name
    )

    /**
     * Both header parameters have the type HeadersProvider, so only their position tells them
     * apart. The composite lists the auth provider before the app-info one.
     */
    @AccountScope
    open fun provideEngageKit(
        app: Application,
        engageKitConfig: EngageKitConfig,
        authHeaderProvider: HeadersProvider,
        appInfoInUserAgentHeadersProvider: HeadersProvider
    ): EngageKit = EngageKitFactory.create(
        config = engageKitConfig,
        headersProvider = CompositeHeadersProvider(listOf(authHeaderProvider, appInfoInUserAgentHeadersProvider)),
        application = app
    )

    /**
     * The result is the value that addTracker returns, so every consumer of this tracker gets
     * EngageKit's return value rather than the tracker passed in.
     */
    @AccountScope
    open fun provideUserTracking(
        userTracking: AtlassianUserTracking,
        engageKit: EngageKit
    ): AtlassianUserTracking = engageKit.addTracker(userTracking)

    /**
     * Returns a tracker whose product has an empty link.
     */
    @AccountScope
    open fun provideEmauTracking(atlassianUserTracking: AtlassianUserTracking): AtlassianUserTracking {
        val currentProduct = atlassianUserTracking.product()
        // The Product arguments are positional. Only the second one is blanked; name, version,
        // tenant and gasv3TenantIdentifier are copied from the current product.
        val product = Product(
            currentProduct.name,
            "",
            currentProduct.version,
            currentProduct.tenant,
            currentProduct.gasv3TenantIdentifier
        )
        // The caller gets whatever replacing returns for the rebuilt product.
        return atlassianUserTracking.replacing(product)
    }

    @AccountScope
    open fun provideConnieUserTracker(tracker: AtlassianUserTracking): ConnieUserTracker =
        DefaultConnieUserTracker(tracker)

    @AccountScope
    open fun provideSessionBasedAnalyticsTracker(tracker: AtlassianUserTracking): SessionBasedAnalyticsTracker =
        DefaultSessionBasedAnalyticsTracker(tracker)

    /**
     * The header values come only from the tracker's product name and version.
     */
    open fun providesAppInfoHeadersProvider(app: Application, tracker: AtlassianUserTracking): HeadersProvider {
        val product = tracker.product()
        return AppInfoHeadersProvider(product.name, product.version)
    }

    /**
     * The three providers share one type and differ only by parameter position. The composite
     * order is auth, then app info, then localization.
     */
    open fun providesAuthenticatedAppInfoHeadersProvider(
        appInfoProviders: HeadersProvider,
        localizationHeaderProvider: HeadersProvider,
        authHeaderProvider: HeadersProvider
    ): HeadersProvider {
        return CompositeHeadersProvider(listOf(authHeaderProvider, appInfoProviders, localizationHeaderProvider))
    }

    @Authenticated
    @AccountScope
    open fun provideFeatureExposedEventsAnalytics(
        connieUserTracker: ConnieUserTracker
    ): FeatureExposedEventsTracker = DefaultFeatureExposedEventsTracker(connieUserTracker)

    /**
     * This returns the given DIFragmentFactory itself, typed as FragmentFactory.
     */
    @AccountQualifier
    open fun fragmentFactory(impl: DIFragmentFactory): FragmentFactory = impl

    /**
     * The same ConnieUserTracker instance is returned, so UI event logging and Connie tracking go
     * through one object.
     */
    @AccountScope
    open fun provideUiEventLogger(
        tracker: ConnieUserTracker
    ): UiEventLogger = tracker
}

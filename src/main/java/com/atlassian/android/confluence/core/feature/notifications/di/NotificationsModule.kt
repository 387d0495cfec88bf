/*
 * Wires the cloud notification feed for a signed-in account into Dagger. The site's private API
 * URL plus a path segment gives the named base URL. That URL, the shared OkHttp client and the
 * site's cloud id form a CloudConfig. The CloudConfig builds a CloudNotificationsClient, which
 * feeds both CloudNotificationProvider and the clear-notification use case. Most other providers
 * bind a default implementation to its interface. One account-scoped NotificationFilterState is
 * exposed under three narrower interfaces, so readers and writers of the filter share one state.
 */
package com.atlassian.android.confluence.core.feature.notifications.di

import android.app.Application
import android.content.Context

import androidx.fragment.app.Fragment

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.DefaultNotificationFilterState
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterState
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateFlowProvider
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateSetter
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.notification.usecase.ClearCloudNotificationUseCase
import com.atlassian.android.confluence.core.feature.notification.usecase.DefaultClearCloudNotificationUseCase
import com.atlassian.android.confluence.core.feature.notifications.analytics.DefaultNotificationExperienceLogger
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperienceLogger
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.DefaultNotificationAnalyticsDelegate
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate
import com.atlassian.android.confluence.core.feature.notifications.data.model.DefaultNotificationMatchProvider
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationMatchProvider
import com.atlassian.android.confluence.core.feature.notifications.provider.DefaultNotificationsStateStore
import com.atlassian.android.confluence.core.feature.notifications.provider.NotificationsStateStore
import com.atlassian.android.confluence.core.model.provider.notification.CloudNotificationProvider
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider
import com.atlassian.android.confluence.core.notification.NotificationManager
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotificationsClient
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Direct
import com.atlassian.mobilekit.module.directory.ServiceUrlUtil
import com.atlassian.mobilekit.restkit.HeadersProvider

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import io.reactivex.Scheduler

import javax.inject.Named

import okhttp3.OkHttpClient

/**
 * Passed to the client as its product value.
 */
private const val CONNIE_PRODUCT = "confluence"

/**
 * Qualifier that links the String from provideNotificationBaseUrl to the String parameter of
 * provideCloudConfig. Both sides must use this same constant, or Dagger cannot match the binding.
 */
private const val NOTIFICATION_BASE_URL = "notificationBaseUrl"

/**
 * Path segment that ServiceUrlUtil.createServiceUrl combines with the site's private API URL.
 */
private const val NOTIFICATION_URL_PATH = "notification-log"

/**
 * Public constant passed as the client's limit. Changing it changes how many notifications the
 * client is asked for.
 */
const val MAX_NOTIFICATIONS = 100

/**
 * The remote id is read from the signed-in account when the client is built, so each client is
 * tied to the account active at that moment. The module's only caller never overrides direct or
 * databaseName, so every client built here uses Direct.All and a null database key.
 */
private fun notificationsCloudClient(
    signedInAuthAccountProvider: SignedInAuthAccountProvider,
    application: Application,
    cloudConfig: CloudConfig,
    headerProvider: HeadersProvider,
    direct: Direct = Direct.All,
    databaseName: String? = null
): CloudNotificationsClient {
    // Named arguments keep headersProvider, cloudConfig and databaseName from being swapped among
    // parameters that sit close together.
    return CloudNotificationsClient(
        context = application,
        headersProvider = headerProvider,
        atlassianId = signedInAuthAccountProvider.get().remoteId,
        cloudConfig = cloudConfig,
        direct = direct,
        limit = MAX_NOTIFICATIONS,
        product = CONNIE_PRODUCT,
        databaseKey = databaseName
    )
}

@Module
open class NotificationsModule {

    /**
     * Account scoped, so the whole account scope shares one provider along with the match
     * provider, state store and analytics delegate it receives.
     */
    @AccountScope
    @Provides
    open fun provideNotificationProvider(
        cloudNotificationsClient: NotificationsClient,
        notificationMatchProvider: NotificationMatchProvider,
        pushNotificationManager: NotificationManager,
        unReadNotificationsStateStore: NotificationsStateStore,
        notificationAnalyticsDelegate: NotificationAnalyticsDelegate,
        siteConfig: SiteConfig
    ): NotificationProvider {
        return CloudNotificationProvider(
            cloudNotificationsClient,
            notificationMatchProvider,
            pushNotificationManager,
            unReadNotificationsStateStore,
            notificationAnalyticsDelegate,
            siteConfig
        )
    }

    /**
     * Account scoped and named, so one URL string is built per account scope from that scope's
     * Site.
     */
    @AccountScope
    @Provides
    @Named(NOTIFICATION_BASE_URL)
    open fun provideNotificationBaseUrl(site: Site): String {
        // The URL string is derived on each call from site.apiPrivateUrl, so it follows whatever
        // Site the current scope supplies.
        return ServiceUrlUtil.createServiceUrl(site.apiPrivateUrl.toString(), NOTIFICATION_URL_PATH)
    }

    /**
     * Unscoped, so Dagger builds a new CloudConfig for each request. Each one still carries the
     * same URL, client and cloud id within an account scope.
     */
    @Provides
    open fun provideCloudConfig(
        site: Site,
        @Named(NOTIFICATION_BASE_URL) notificationBaseUrl: String,
        networkClient: OkHttpClient
    ): CloudConfig {
        return CloudConfig(networkClient, BaseUrl(notificationBaseUrl), site.cloudId)
    }

    /**
     * Unscoped, so the notification provider and the clear use case each get their own
     * CloudNotificationsClient instance.
     */
    @Provides
    open fun provideCloudNotificationClient(
        signedInAuthAccountProvider: SignedInAuthAccountProvider,
        application: Application,
        cloudConfig: CloudConfig,
        headerProvider: HeadersProvider
    ): NotificationsClient {
        return notificationsCloudClient(signedInAuthAccountProvider, application, cloudConfig, headerProvider)
    }

    /**
     * The use case receives the Io scheduler and the application-scoped disposable alongside the
     * client.
     */
    @Provides
    open fun provideClearCloudNotificationUseCase(
        notificationsClient: NotificationsClient,
        @Io ioScheduler: Scheduler,
        applicationScopedDisposable: ApplicationScopedDisposable
    ): ClearCloudNotificationUseCase {
        return DefaultClearCloudNotificationUseCase(notificationsClient, ioScheduler, applicationScopedDisposable)
    }

    /**
     * The platform NotificationManager is fully qualified because the imported NotificationManager
     * is the app's own push manager. The cast assumes the system returns that service.
     */
    @Provides
    open fun provideNotificationManager(
        context: Context
    ): android.app.NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
    }

    /**
     * Account scoped, so the accessor, flow provider and setter bindings below all return this one
     * instance within an account.
     */
    @AccountScope
    @Provides
    open fun provideNotificationFilterState(
    ): NotificationFilterState {
        return DefaultNotificationFilterState()
    }

    /**
     * Adds the dialog fragment to the multibound Fragment map under its class key.
     */
    @Provides
    @IntoMap
    @FragmentKey(NotificationFilterDialogFragment::class)
    open fun provideFilterDialogFragment(impl: NotificationFilterDialogFragment): Fragment {
        return impl
    }

    /**
     * Binds the default analytics delegate, one per account scope.
     */
    @AccountScope
    @Provides
    open fun provideNotificationAnalyticsDelegate(
        impl: DefaultNotificationAnalyticsDelegate
    ): NotificationAnalyticsDelegate {
        return impl
    }

    /**
     * Binds the default experience logger, one per account scope.
     */
    @AccountScope
    @Provides
    open fun provideNotificationExperienceLogger(
        impl: DefaultNotificationExperienceLogger
    ): NotificationExperienceLogger {
        return impl
    }

    /**
     * The binding is unscoped, but it returns the account-scoped filter state, so no new state is
     * created here.
     */
    @Provides
    open fun provideNotificationFilterStateAccessor(
        impl: NotificationFilterState
    ): NotificationFilterStateAccessor {
        return impl
    }

    @Provides
    open fun provideNotificationFilterStateFlowProvider(
        impl: NotificationFilterState
    ): NotificationFilterStateFlowProvider {
        return impl
    }

    @Provides
    open fun provideNotificationFilterStateSetter(
        impl: NotificationFilterState
    ): NotificationFilterStateSetter {
        return impl
    }

    /**
     * Binds the default match provider used by CloudNotificationProvider, one per account scope.
     */
    @AccountScope
    @Provides
    open fun provideNotificationMatchProvider(
        impl: DefaultNotificationMatchProvider
    ): NotificationMatchProvider {
        return impl
    }

    /**
     * Binds the default state store that CloudNotificationProvider receives as its unread-state
     * store, one per account scope.
     */
    @AccountScope
    @Provides
    open fun provideNotificationsStateStore(
        impl: DefaultNotificationsStateStore
    ): NotificationsStateStore {
        return impl
    }
}

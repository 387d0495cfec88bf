/*
 * Declares the Dagger bindings for the application-wide graph and pulls in the deeplink, base and
 * push notification modules. Most methods receive an implementation that Dagger supplies and
 * return it under its interface type, so consumers depend only on the interface. Methods marked
 * @Singleton run once per component and their result is reused; the others run again for each
 * injection. The Room database provider feeds both DAO providers.
 */
package com.atlassian.android.confluence.core.di.unauthenticated

import android.app.Application

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.confluence.core.app.ApplicationInitializedAnalyticsTracker
import com.atlassian.android.confluence.core.app.ApplicationInitializer
import com.atlassian.android.confluence.core.app.DefaultApplicationInitializedAnalyticsTracker
import com.atlassian.android.confluence.core.app.DefaultApplicationInitializer
import com.atlassian.android.confluence.core.common.data.db.UnauthenticatedRoomDatabase
import com.atlassian.android.confluence.core.common.external.mobilekit.ApplicationScopedNetworkingClientHeadersProvider
import com.atlassian.android.confluence.core.common.external.sentry.DefaultSentryExtras
import com.atlassian.android.confluence.core.common.external.sentry.SentryExtras
import com.atlassian.android.confluence.core.common.internal.account.AccountInitializer
import com.atlassian.android.confluence.core.common.internal.account.DefaultAccountInitializer
import com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule
import com.atlassian.android.confluence.core.common.ui.darkmode.ApplicationNightModeThemer
import com.atlassian.android.confluence.core.common.ui.darkmode.DefaultApplicationNightModeThemer
import com.atlassian.android.confluence.core.common.ui.intent.share.DefaultShareExtensionAnalyticsTracker
import com.atlassian.android.confluence.core.common.ui.intent.share.ShareExtensionAnalyticsTracker
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.DefaultWebViewDarkModeThemer
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.di.AppViewModels
import com.atlassian.android.confluence.core.di.ViewModelFactory
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.account.feedback.DefaultFeedbackModuleDelegate
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate
import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider
import com.atlassian.android.confluence.core.feature.account.language.DefaultActiveSupportedLanguageProvider
import com.atlassian.android.confluence.core.feature.account.theme.ActiveThemeProvider
import com.atlassian.android.confluence.core.feature.account.theme.DefaultActiveThemeProvider
import com.atlassian.android.confluence.core.feature.viewpage.intent.DefaultViewPageIntentParser
import com.atlassian.android.confluence.core.feature.viewpage.intent.ViewPageIntentParser
import com.atlassian.android.confluence.core.notification.channels.ChannelHelper
import com.atlassian.android.confluence.core.notification.channels.DefaultChannelHelper
import com.atlassian.android.confluence.core.push.data.db.CoroutinePushRegistrationEntityDao
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntityDao
import com.atlassian.android.confluence.core.push.data.db.RoomCoroutinePushRegistrationEntityDao
import com.atlassian.android.confluence.core.push.di.unauthenticated.PushNotificationModule
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.restkit.HeadersProvider

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import javax.inject.Singleton

@Module(includes = [
    DeeplinkModule::class,
    BaseModule::class,
    PushNotificationModule::class
])
/**
 * Open, so a subclass can override individual provider methods.
 */
open class ConfluenceModule {

    /**
     * The cast makes the inferred return type SentryExtras, so Dagger binds the interface rather
     * than DefaultSentryExtras. The ChannelHelper provider below uses the same cast.
     */
    @Singleton
    @Provides
    fun provideSentryExtras(application: Application) = DefaultSentryExtras(application) as SentryExtras

    /**
     * One shared NotificationManagerCompat, built from the application context.
     */
    @Singleton
    @Provides
    fun provideNotificationManagerCompat(application: Application) = NotificationManagerCompat.from(application)
    
    @Singleton
    @Provides
    fun provideChannelHelper(
        application: Application,
        @Main mainScheduler: Scheduler,
        applicationScopedDisposable: ApplicationScopedDisposable
    ) = DefaultChannelHelper(
        application,
        mainScheduler,
        applicationScopedDisposable
    ) as ChannelHelper

    /**
     * Not scoped: every request for the database, including each DAO provider below, calls
     * UnauthenticatedRoomDatabase.init again. Whether those calls share one instance depends on
     * init itself.
     */
    @Provides
    fun provideUnauthenticatedDatabase(application: Application): UnauthenticatedRoomDatabase {
        return UnauthenticatedRoomDatabase.init(application)
    }

    /**
     * Exposes the database's own pushRegistrationDao as the PushRegistrationEntityDao binding.
     */
    @Provides
    fun providesPushRegistrationEntityDao(unauthenticatedRoomDatabase: UnauthenticatedRoomDatabase): PushRegistrationEntityDao {
        return unauthenticatedRoomDatabase.pushRegistrationDao()
    }

    /**
     * Wraps the database in the coroutine DAO implementation, with a new wrapper for each
     * injection.
     */
    @Provides
    fun provideCoroutinePushRegistrationEntityDao(unauthenticatedRoomDatabase: UnauthenticatedRoomDatabase): CoroutinePushRegistrationEntityDao {
        return RoomCoroutinePushRegistrationEntityDao(unauthenticatedRoomDatabase)
    }

    /**
     * Builds one ImageLoader per component, which every consumer shares.
     */
    @Provides
    @Singleton
    fun imageLoader(): ImageLoader {
        return ImageLoader()
    }

    /**
     * Obtains the language provider through getNewInstance once and reuses it.
     */
    @Singleton
    @Provides
    fun provideActiveSupportedLangProvider(): ActiveSupportedLanguageProvider {
        return DefaultActiveSupportedLanguageProvider.getNewInstance()
    }

    @Singleton
    @Provides
    fun provideApplicationNightModeThemer(themer: DefaultApplicationNightModeThemer): ApplicationNightModeThemer {
        themer.setApplicationNightMode()
        return themer
    }

    /**
     * Unscoped alias: each request gets whatever instance the
     * DefaultApplicationInitializedAnalyticsTracker binding yields.
     */
    @Provides
    fun applicationInitializedTracker(
        impl: DefaultApplicationInitializedAnalyticsTracker
    ): ApplicationInitializedAnalyticsTracker = impl

    /**
     * Scoped aliases like this cache the interface binding, so every consumer of
     * AccountInitializer shares one instance even if the implementation binding is unscoped.
     */
    @Singleton
    @Provides
    fun provideAccountComponentInitializer(
        initializer: DefaultAccountInitializer
    ): AccountInitializer = initializer

    @Singleton
    @Provides
    fun provideActiveThemeProvider(
        impl: DefaultActiveThemeProvider
    ): ActiveThemeProvider = impl

    @Singleton
    @Provides
    fun provideApplicationInitializer(
        initializer: DefaultApplicationInitializer
    ): ApplicationInitializer = initializer

    @Singleton
    @Provides
    fun provideFeedbackModuleDelegate(
        impl: DefaultFeedbackModuleDelegate
    ): FeedbackModuleDelegate = impl

    /**
     * Exposes ApplicationScopedNetworkingClientHeadersProvider as the single HeadersProvider
     * binding.
     */
    @Singleton
    @Provides
    fun provideLocalizationHeaderProvider(
        provider: ApplicationScopedNetworkingClientHeadersProvider
    ): HeadersProvider = provider

    /**
     * Unscoped, like applicationInitializedTracker above.
     */
    @Provides
    fun provideWebViewDarkModeThemer(
        impl: DefaultWebViewDarkModeThemer
    ): WebViewDarkModeThemer = impl

    @Provides
    @Singleton
    fun shareExtensionAnalyticsTracker(
        impl: DefaultShareExtensionAnalyticsTracker
    ): ShareExtensionAnalyticsTracker = impl

    @AppViewModels
    @Singleton
    @Provides
    fun viewModelFactory(
        factory: ViewModelFactory
    ): ViewModelProvider.Factory = factory

    @Singleton
    @Provides
    fun viewPageIntentParser(
        impl: DefaultViewPageIntentParser
    ): ViewPageIntentParser = impl
}

/*
 * Binds app-wide services that work without a signed-in account. These include preference stores,
 * anonymous analytics, a debug OkHttp client, disposers, database purging, error handlers and an
 * IO dispatcher. Most methods either build an object from injected inputs or return an injected
 * implementation as its interface. No method here carries a scope, so Dagger runs a method again
 * for each request of its type. Qualifiers let several bindings share one type, such as the two
 * NoConnectivityErrorHandler and two ErrorHandler bindings.
 */
package com.atlassian.android.confluence.core.di.unauthenticated

import com.atlassian.android.confluence.core.common.analytics.AnonymousConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTrackerImpl
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.DefaultFeatureExposedEventsTracker
import com.atlassian.android.confluence.core.common.analytics.FeatureExposedEventsTracker
import com.atlassian.android.confluence.core.common.arch.mobius.CustomErrorMobiusErrorHandler
import com.atlassian.android.confluence.core.common.arch.mobius.CustomMobiusErrorHandling
import com.atlassian.android.confluence.core.common.arch.mobius.DefaultMobiusErrorHandler
import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.config.ConfigUserOverrides
import com.atlassian.android.confluence.core.common.config.GlobalConfig
import com.atlassian.android.confluence.core.common.config.PrefConfigUserOverride
import com.atlassian.android.confluence.core.common.config.RemoteGlobalConfig
import com.atlassian.android.confluence.core.common.db.ConnieDbClient
import com.atlassian.android.confluence.core.common.db.expiration.DefaultUserDatabasePurger
import com.atlassian.android.confluence.core.common.db.expiration.MultiDatabasePurger
import com.atlassian.android.confluence.core.common.db.expiration.SQLiteDatabasePurger
import com.atlassian.android.confluence.core.common.db.expiration.UserDatabasePurger
import com.atlassian.android.confluence.core.common.error.DefaultErrorDispatcher
import com.atlassian.android.confluence.core.common.error.DefaultNoConnectivityErrorHandler
import com.atlassian.android.confluence.core.common.error.DisplayError
import com.atlassian.android.confluence.core.common.error.DontDisplayError
import com.atlassian.android.confluence.core.common.error.DontDisplayErrorNoConnectivityErrorHandler
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.common.error.NoConnectivityErrorHandler
import com.atlassian.android.confluence.core.common.external.android.activity.ActivityLauncher
import com.atlassian.android.confluence.core.common.external.android.activity.DefaultActivityLauncher
import com.atlassian.android.confluence.core.common.external.okhttp.addDebugInterceptors
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.common.internal.preferences.DefaultAppPrefs
import com.atlassian.android.confluence.core.common.internal.preferences.DefaultExpirableAppPrefs
import com.atlassian.android.confluence.core.common.internal.preferences.ExpirableAppPrefs
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer
import com.atlassian.android.confluence.core.common.message.DefaultMessageDelegate
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.network.qualifier.Unauthenticated
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.common.util.rx.DefaultApplicationScopedDisposable
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.confluence.core.flightcontrol.DefaultFlightControl
import com.atlassian.confluence.core.flightcontrol.FlightControl
import com.atlassian.mobilekit.appchrome.plugin.analytics.SessionApdexTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.datakit.DatabasePurger
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

import android.app.Application

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

@Module
open class BaseModule {

    @Provides
    @Unauthenticated
    open fun provideConnieUserTracker(tracker: AtlassianAnonymousTracking): ConnieUserTracker =
        AnonymousConnieUserTracker(tracker)

    /**
     * The client is derived through newBuilder, so it shares the injected client's OkHttp
     * connection pool and dispatcher. Debug interceptors are added only to the copy, and the
     * client passed in is left unchanged.
     */
    @Provides
    @Unauthenticated
    open fun provideOkHttpClient(applicationScopedNetworkingClient: OkHttpClient): OkHttpClient =
        applicationScopedNetworkingClient.newBuilder()
            .addDebugInterceptors()
            .build()

    /**
     * Overrides are read and written through the unqualified PreferenceStore, which in this module
     * is the "ConfluencePrefs" store.
     */
    @Provides
    open fun provideConfigUserOverride(preferenceStore: PreferenceStore): ConfigUserOverrides {
        return PrefConfigUserOverride(preferenceStore)
    }

    @Provides
    open fun providePreferenceStore(application: Application): PreferenceStore {
        // The name chooses the backing preferences file. If the name changes, values saved under
        // the old name are no longer seen.
        return SharedPreferenceStore(application, "ConfluencePrefs")
    }

    @Provides
    open fun provideExpirableAppPrefs(application: Application): ExpirableAppPrefs {
        // This is a separate file from "ConfluencePrefs", so expirable keys never mix with the
        // plain app preferences.
        val preferenceStore = SharedPreferenceStore(application, "ConfluenceExpirablePrefs")
        return DefaultExpirableAppPrefs(preferenceStore)
    }

    /**
     * Because the binding is unscoped, each request gets a new disposer. A class that injects this
     * disposer and a LifecycleEventSubscriptionDisposer ends up with two different disposers.
     */
    @Provides
    open fun provideCompositeDisposableDisposer(): CompositeDisposableDisposer =
        CompositeDisposableDisposer()

    @Provides
    open fun provideSubscriptionLifecycleHandler(disposableDisposer: CompositeDisposableDisposer): LifecycleEventSubscriptionDisposer =
        LifecycleEventSubscriptionDisposer(disposableDisposer)

    @Provides
    open fun provideMessageDelegate(): MessageDelegate {
        return DefaultMessageDelegate()
    }

    @Provides
    open fun provideApplicationScopedDisposable(
        @Main scheduler: Scheduler
    ): ApplicationScopedDisposable = DefaultApplicationScopedDisposable(scheduler)

    /**
     * Both purgers work on the same writable database. The fully qualified name is needed because
     * the imported DatabasePurger interface has the same simple name. The list puts the datakit
     * purger before SQLiteDatabasePurger.
     */
    @Provides
    open fun provideDatabasePurger(
        connieDbClient: ConnieDbClient
    ): DatabasePurger {
        // To handle old and new database purger workflow.
        val newDatabasePurger =
            com.atlassian.mobilekit.module.datakit.databasestore.DatabasePurger(connieDbClient.writableDatabase)
        val oldDatabasePurger = SQLiteDatabasePurger(connieDbClient.writableDatabase)
        return MultiDatabasePurger(listOf(newDatabasePurger, oldDatabasePurger))
    }

    @Provides
    open fun provideConfluenceApdexSessionTracker(
        sessionApdexTracker: SessionApdexTracker
    ): ConfluenceSessionApdexTracker {
        return ConfluenceSessionApdexTrackerImpl(sessionApdexTracker)
    }

    @Provides
    @DontDisplayError
    open fun dontDisplayErrorNoConnectivityErrorHandler(): NoConnectivityErrorHandler = DontDisplayErrorNoConnectivityErrorHandler()

    @Unauthenticated
    @Provides
    open fun provideFeatureExposedEventsAnalytics(@Unauthenticated connieUserTracker: ConnieUserTracker): FeatureExposedEventsTracker {
        return DefaultFeatureExposedEventsTracker(connieUserTracker)
    }

    /**
     * Dispatchers.IO is a single shared object, so every request gets the same dispatcher even
     * though the binding is unscoped.
     */
    @Provides
    @Io
    open fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    open fun activityLauncher(impl: DefaultActivityLauncher): ActivityLauncher = impl

    @Provides
    @CustomMobiusErrorHandling
    open fun customErrorMobiusErrorHandler(impl: CustomErrorMobiusErrorHandler): ErrorHandler = impl

    @Provides
    open fun flightControl(impl: DefaultFlightControl): FlightControl = impl

    @Provides
    @MobiusErrors
    open fun mobiusErrorHandler(impl: DefaultMobiusErrorHandler): ErrorHandler = impl

    @Provides
    @DisplayError
    open fun noConnectivityErrorHandler(impl: DefaultNoConnectivityErrorHandler): NoConnectivityErrorHandler = impl

    @Provides
    open fun provideAppPrefs(impl: DefaultAppPrefs): AppPrefs = impl

    @Provides
    open fun provideErrorDispatcher(impl: DefaultErrorDispatcher): ErrorDispatcher = impl

    /**
     * Code that asks for GlobalConfig always gets RemoteGlobalConfig.
     */
    @Provides
    open fun provideGlobalConfig(impl: RemoteGlobalConfig): GlobalConfig = impl

    /**
     * The same UserDatabasePurger is also exposed as a property on ConfluenceComponent.
     */
    @Provides
    open fun provideUserDatabasePurger(impl: DefaultUserDatabasePurger): UserDatabasePurger = impl

}

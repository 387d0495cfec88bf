/*
 * Builds the device policy dependencies from the application, configuration and anonymous
 * analytics tracker given at construction. Providers that depend on other objects take them as
 * parameters, so the caller must resolve those first. For example, the remote data source needs
 * the service factory, which needs the Retrofit creator. The scheduler needs the context,
 * repository, dispatcher provider, data API and clock. Every provider except the context and data
 * API builds a new instance on each call, so sharing one instance means the caller must reuse the
 * result.
 */
package com.atlassian.mobilekit.devicepolicycore.di

import android.app.Application
import android.content.Context

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsValueWrapper
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource
import com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory
import com.atlassian.mobilekit.devicepolicycore.retrofit.DevicePolicyCoreRetrofitCreator
import com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler
import com.atlassian.mobilekit.devicepolicydata.Clock
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyData
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

internal class DevicePolicyCoreDaggerModule(
    private val application: Application,
    private val configuration: DevicePolicyConfiguration,
    private val analyticsTracking: AtlassianAnonymousTracking,
) {

    /**
     * Hands out the application-wide context, which lives as long as the process, so long-lived
     * holders such as the data source and scheduler can keep it.
     */
    @JvmName("provideContext\$devicepolicy_core_release")
    internal fun provideContext(): Context =
        application.applicationContext

    @JvmName("provideDefaultValueWrapper\$devicepolicy_core_release")
    internal fun provideDefaultValueWrapper(): AppRestrictionsValueWrapper =
        AppRestrictionsValueWrapper()

    @JvmName("provideAnalyticsTracker\$devicepolicy_core_release")
    internal fun provideAnalyticsTracker(): DevicePolicyCoreAnalytics =
        DevicePolicyCoreAnalytics(analyticsTracking)

    @JvmName("provideAppRestrictionsDataSource\$devicepolicy_core_release")
    internal fun provideAppRestrictionsDataSource(
        context: Context,
        valueWrapper: AppRestrictionsValueWrapper,
        analytics: DevicePolicyCoreAnalytics,
        dispatcherProvider: DispatcherProvider
    ): AppRestrictionsDataSource {
        // Analytics and dispatchers come from the caller, so this data source shares them with
        // other objects only if the caller passes the same instances.
        return AppRestrictionsDataSource(
                valueWrapper = valueWrapper,
                context = context,
                analytics = analytics,
                dispatcherProvider = dispatcherProvider,
        )
    }

    @JvmName("provideDispatcherProvider\$devicepolicy_core_release")
    internal fun provideDispatcherProvider(): DispatcherProvider =
        DispatcherProvider()

    @JvmName("provideClock\$devicepolicy_core_release")
    internal fun provideClock(): Clock =
        object : Clock {
            // Wall-clock time, which can jump when the device clock is changed. Because the data
            // source and scheduler take a Clock parameter, another implementation can be supplied
            // instead.
            override fun getCurrentTimeInMillis() = System.currentTimeMillis()
        }

    @JvmName("provideRepository\$devicepolicy_core_release")
    internal fun provideRepository(): DevicePolicyCoreRepository {
        // A new repository on every call; the scheduler and any other holder see the same state
        // only when they are given one shared instance.
        return DevicePolicyCoreRepository()
    }

    @JvmName("provideRetrofitCreator\$devicepolicy_core_release")
    internal fun provideRetrofitCreator(): DevicePolicyCoreRetrofitCreator =
        DevicePolicyCoreRetrofitCreator()

    @JvmName("provideServiceFactory\$devicepolicy_core_release")
    internal fun provideServiceFactory(
        retrofitCreator: DevicePolicyCoreRetrofitCreator
    ): AtlassianPolicyServiceFactory =
        AtlassianPolicyServiceFactory(
            retrofitCreator = retrofitCreator,
            configuration = configuration,
        )

    @JvmName("provideAtlassianPolicyDataSource\$devicepolicy_core_release")
    internal fun provideAtlassianPolicyDataSource(
        atlassianPolicyServiceFactory: AtlassianPolicyServiceFactory,
        analytics: DevicePolicyCoreAnalytics,
        clock: Clock,
    ): AtlassianPolicyDataSource {
        // Uses the same configuration captured at construction that the service factory reads for
        // base URLs, so both agree on environments.
        return AtlassianPolicyDataSource(
            serviceFactory = atlassianPolicyServiceFactory,
            configuration = configuration,
            analytics = analytics,
            clock = clock,
        )
    }

    @JvmName("provideDevicePolicyScheduler\$devicepolicy_core_release")
    internal fun provideDevicePolicyScheduler(
        context : Context,
        repository: DevicePolicyCoreRepository,
        dispatcherProvider: DispatcherProvider,
        devicePolicyDataApi: DevicePolicyDataApi,
        clock: Clock,
    ): DevicePolicyScheduler {
        return DevicePolicyScheduler(
            context = context,
            repository = repository,
            devicePolicyDataApi = devicePolicyDataApi,
            clock = clock,
            dispatcherProvider = dispatcherProvider,
        )
    }

    @JvmName("provideDevicePolicyDataApi\$devicepolicy_core_release")
    internal fun provideDevicePolicyDataApi(): DevicePolicyDataApi {
        // Returns the DevicePolicyData object itself, so every call yields the same shared
        // instance.
        return DevicePolicyData
    }
}

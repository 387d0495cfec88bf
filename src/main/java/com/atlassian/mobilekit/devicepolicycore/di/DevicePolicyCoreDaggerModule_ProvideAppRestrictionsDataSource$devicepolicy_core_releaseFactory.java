/*
 * Builds an AppRestrictionsDataSource through the module's provide method, following Dagger's
 * Factory contract. The factory holds the module plus four providers. On each get it pulls a
 * Context, an AppRestrictionsValueWrapper, the core analytics and a DispatcherProvider, and hands
 * them to the static helper. That helper calls the module and rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsValueWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSource$devicepolicy_core_releaseFactory implements Factory<AppRestrictionsDataSource> {
    /**
     * The fields are declared alphabetically, but the constructor, create and get all use the
     * order module, context, value wrapper, analytics, dispatcher. A caller passing providers must
     * follow that positional order.
     */
    private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final DevicePolicyCoreDaggerModule module;
    private final Provider<AppRestrictionsValueWrapper> valueWrapperProvider;

    public DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSource$devicepolicy_core_releaseFactory(final DevicePolicyCoreDaggerModule module, final Provider<Context> contextProvider, final Provider<AppRestrictionsValueWrapper> valueWrapperProvider, final Provider<DevicePolicyCoreAnalytics> analyticsProvider, final Provider<DispatcherProvider> dispatcherProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.valueWrapperProvider = valueWrapperProvider;
        this.analyticsProvider = analyticsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Every call asks each provider for a value and stores nothing, so the module method runs
     * again each time get is called.
     */
    @Override // javax.inject.Provider
    public AppRestrictionsDataSource get() {
        return provideAppRestrictionsDataSource$devicepolicy_core_release(this.module, this.contextProvider.get(), this.valueWrapperProvider.get(), this.analyticsProvider.get(), this.dispatcherProvider.get());
    }

    public static DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSource$devicepolicy_core_releaseFactory create(final DevicePolicyCoreDaggerModule module, final Provider<Context> contextProvider, final Provider<AppRestrictionsValueWrapper> valueWrapperProvider, final Provider<DevicePolicyCoreAnalytics> analyticsProvider, final Provider<DispatcherProvider> dispatcherProvider) {
        return new DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSource$devicepolicy_core_releaseFactory(module, contextProvider, valueWrapperProvider, analyticsProvider, dispatcherProvider);
    }

    /**
     * Lets a caller that already holds all four dependencies build the data source without a
     * factory instance. The arguments reach the module unchanged, and a null return throws.
     */
    public static AppRestrictionsDataSource provideAppRestrictionsDataSource$devicepolicy_core_release(final DevicePolicyCoreDaggerModule instance, final Context context, final AppRestrictionsValueWrapper valueWrapper, final DevicePolicyCoreAnalytics analytics, final DispatcherProvider dispatcherProvider) {
        return (AppRestrictionsDataSource) Preconditions.checkNotNullFromProvides(instance.provideAppRestrictionsDataSource$devicepolicy_core_release(context, valueWrapper, analytics, dispatcherProvider));
    }
}

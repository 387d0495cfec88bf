/*
 * Produces an AtlassianPolicyDataSource by calling the module's provide method with a service
 * factory, the core analytics and a Clock, under Dagger's Factory contract. The constructor only
 * stores the module and three providers. get resolves them in order and passes the results to the
 * static helper, which invokes the module and throws through
 * Preconditions.checkNotNullFromProvides if the module returns null.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource;
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory;
import com.atlassian.mobilekit.devicepolicydata.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSource$devicepolicy_core_releaseFactory implements Factory<AtlassianPolicyDataSource> {
    /**
     * The declaration order differs from the parameter order: the constructor, create and the
     * helper all take module, service factory, analytics, clock, in that sequence.
     */
    private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;
    private final Provider<AtlassianPolicyServiceFactory> atlassianPolicyServiceFactoryProvider;
    private final Provider<Clock> clockProvider;
    private final DevicePolicyCoreDaggerModule module;

    public DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSource$devicepolicy_core_releaseFactory(final DevicePolicyCoreDaggerModule module, final Provider<AtlassianPolicyServiceFactory> atlassianPolicyServiceFactoryProvider, final Provider<DevicePolicyCoreAnalytics> analyticsProvider, final Provider<Clock> clockProvider) {
        this.module = module;
        this.atlassianPolicyServiceFactoryProvider = atlassianPolicyServiceFactoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.clockProvider = clockProvider;
    }

    @Override // javax.inject.Provider
    public AtlassianPolicyDataSource get() {
        return provideAtlassianPolicyDataSource$devicepolicy_core_release(this.module, this.atlassianPolicyServiceFactoryProvider.get(), this.analyticsProvider.get(), this.clockProvider.get());
    }

    public static DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSource$devicepolicy_core_releaseFactory create(final DevicePolicyCoreDaggerModule module, final Provider<AtlassianPolicyServiceFactory> atlassianPolicyServiceFactoryProvider, final Provider<DevicePolicyCoreAnalytics> analyticsProvider, final Provider<Clock> clockProvider) {
        return new DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSource$devicepolicy_core_releaseFactory(module, atlassianPolicyServiceFactoryProvider, analyticsProvider, clockProvider);
    }

    /**
     * A static entry point for callers holding the three values directly. Nothing is cached, so
     * each call asks the module for a data source again.
     */
    public static AtlassianPolicyDataSource provideAtlassianPolicyDataSource$devicepolicy_core_release(final DevicePolicyCoreDaggerModule instance, final AtlassianPolicyServiceFactory atlassianPolicyServiceFactory, final DevicePolicyCoreAnalytics analytics, final Clock clock) {
        return (AtlassianPolicyDataSource) Preconditions.checkNotNullFromProvides(instance.provideAtlassianPolicyDataSource$devicepolicy_core_release(atlassianPolicyServiceFactory, analytics, clock));
    }
}

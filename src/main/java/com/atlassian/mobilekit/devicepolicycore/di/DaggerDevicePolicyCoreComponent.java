/*
 * Builds the device policy core object graph from one DevicePolicyCoreDaggerModule and injects it
 * into a DevicePolicyCoreModule and a DevicePolicyCoreRepository. The Builder takes the module,
 * and build checks that it was supplied. The constructor then runs initialize, which wraps each
 * module factory in DoubleCheck, so each dependency is created at most once per component and
 * reused after that. Providers are assigned in dependency order, and the two inject methods read
 * them to fill the instances' fields.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModule;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsValueWrapper;
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource;
import com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository;
import com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository_MembersInjector;
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory;
import com.atlassian.mobilekit.devicepolicycore.retrofit.DevicePolicyCoreRetrofitCreator;
import com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler;
import com.atlassian.mobilekit.devicepolicydata.Clock;
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDevicePolicyCoreComponent implements DevicePolicyCoreComponent {
  /**
   * Each provider field is assigned once in initialize from a factory over the builder's module,
   * and it caches the first value it produces.
   */
  private Provider<Context> provideContext$devicepolicy_core_releaseProvider;

  private Provider<AppRestrictionsValueWrapper> provideDefaultValueWrapper$devicepolicy_core_releaseProvider;

  private Provider<DevicePolicyCoreAnalytics> provideAnalyticsTracker$devicepolicy_core_releaseProvider;

  private Provider<DispatcherProvider> provideDispatcherProvider$devicepolicy_core_releaseProvider;

  private Provider<AppRestrictionsDataSource> provideAppRestrictionsDataSource$devicepolicy_core_releaseProvider;

  private Provider<Clock> provideClock$devicepolicy_core_releaseProvider;

  private Provider<DevicePolicyCoreRepository> provideRepository$devicepolicy_core_releaseProvider;

  private Provider<DevicePolicyCoreRetrofitCreator> provideRetrofitCreator$devicepolicy_core_releaseProvider;

  private Provider<AtlassianPolicyServiceFactory> provideServiceFactory$devicepolicy_core_releaseProvider;

  private Provider<AtlassianPolicyDataSource> provideAtlassianPolicyDataSource$devicepolicy_core_releaseProvider;

  private Provider<DevicePolicyDataApi> provideDevicePolicyDataApi$devicepolicy_core_releaseProvider;

  private Provider<DevicePolicyScheduler> provideDevicePolicyScheduler$devicepolicy_core_releaseProvider;

  /**
   * Private, so instances come only from Builder.build.
   */
  private DaggerDevicePolicyCoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Context, the default value wrapper, analytics and the dispatcher come first because the app
    // restrictions data source below takes all four.
    this.provideContext$devicepolicy_core_releaseProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideContext$devicepolicy_core_releaseFactory.create(builder.devicePolicyCoreDaggerModule));
    this.provideDefaultValueWrapper$devicepolicy_core_releaseProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapper$devicepolicy_core_releaseFactory.create(builder.devicePolicyCoreDaggerModule));
    this.provideAnalyticsTracker$devicepolicy_core_releaseProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideAnalyticsTracker$devicepolicy_core_releaseFactory.create(builder.devicePolicyCoreDaggerModule));
    this.provideDispatcherProvider$devicepolicy_core_releaseProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideDispatcherProvider$devicepolicy_core_releaseFactory.create(builder.devicePolicyCoreDaggerModule));
    // Providers are passed rather than values, so nothing is built until the data source is first
    // requested, and DoubleCheck keeps that one instance.
    this.provideAppRestrictionsDataSource$devicepolicy_core_releaseProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSource$devicepolicy_core_releaseFactory.create(builder.devicePolicyCoreDaggerModule, provideContext$devicepolicy_core_releaseProvider, provideDefaultValueWrapper$devicepolicy_core_releaseProvider, provideAnalyticsTracker$devicepolicy_core_releaseProvider, provideDispatcherProvider$devicepolicy_core_releaseProvider));
    this.provideClock$devicepolicy_core_releaseProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideClock$devicepolicy_core_releaseFactory.create(builder.devicePolicyCoreDaggerModule));
    // The repository factory receives no other providers. The repository's fields are set only
    // when inject is called with that repository.
    this.provideRepository$devicepolicy_core_releaseProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideRepository$devicepolicy_core_releaseFactory.create(builder.devicePolicyCoreDaggerModule));
    // Remote chain: the Retrofit creator feeds the service factory, which feeds the policy data
    // source together with analytics and the clock.
    this.provideRetrofitCreator$devicepolicy_core_releaseProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideRetrofitCreator$devicepolicy_core_releaseFactory.create(builder.devicePolicyCoreDaggerModule));
    this.provideServiceFactory$devicepolicy_core_releaseProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideServiceFactory$devicepolicy_core_releaseFactory.create(builder.devicePolicyCoreDaggerModule, provideRetrofitCreator$devicepolicy_core_releaseProvider));
    this.provideAtlassianPolicyDataSource$devicepolicy_core_releaseProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSource$devicepolicy_core_releaseFactory.create(builder.devicePolicyCoreDaggerModule, provideServiceFactory$devicepolicy_core_releaseProvider, provideAnalyticsTracker$devicepolicy_core_releaseProvider, provideClock$devicepolicy_core_releaseProvider));
    this.provideDevicePolicyDataApi$devicepolicy_core_releaseProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApi$devicepolicy_core_releaseFactory.create(builder.devicePolicyCoreDaggerModule));
    // Assigned last because it needs the context, repository, dispatcher, data API and clock
    // providers. Moving it earlier would hand null fields to its factory, because those fields
    // would not be assigned yet.
    this.provideDevicePolicyScheduler$devicepolicy_core_releaseProvider = DoubleCheck.provider(DevicePolicyCoreDaggerModule_ProvideDevicePolicyScheduler$devicepolicy_core_releaseFactory.create(builder.devicePolicyCoreDaggerModule, provideContext$devicepolicy_core_releaseProvider, provideRepository$devicepolicy_core_releaseProvider, provideDispatcherProvider$devicepolicy_core_releaseProvider, provideDevicePolicyDataApi$devicepolicy_core_releaseProvider, provideClock$devicepolicy_core_releaseProvider));
  }

  @Override
  public void inject(DevicePolicyCoreModule module) {
    injectDevicePolicyCoreModule(module);
  }

  @Override
  public void inject(DevicePolicyCoreRepository repository) {
    injectDevicePolicyCoreRepository(repository);
  }

  /**
   * Sets the module's three fields from the cached providers, so repeated calls assign the same
   * instances again.
   */
  private DevicePolicyCoreModule injectDevicePolicyCoreModule(DevicePolicyCoreModule instance) {
    instance.devicePolicyDataApi = provideDevicePolicyDataApi$devicepolicy_core_releaseProvider.get();
    instance.devicePolicyCoreRepository = provideRepository$devicepolicy_core_releaseProvider.get();
    instance.devicePolicyScheduler = provideDevicePolicyScheduler$devicepolicy_core_releaseProvider.get();
    return instance;
  }

  /**
   * Fills six repository fields through the repository's static injector methods. The analytics,
   * clock, dispatcher and data API it gets are the same instances the data sources and scheduler
   * receive, because each provider is wrapped in DoubleCheck.
   */
  private DevicePolicyCoreRepository injectDevicePolicyCoreRepository(DevicePolicyCoreRepository instance) {
    DevicePolicyCoreRepository_MembersInjector.injectAnalytics(instance, provideAnalyticsTracker$devicepolicy_core_releaseProvider.get());
    DevicePolicyCoreRepository_MembersInjector.injectClock(instance, provideClock$devicepolicy_core_releaseProvider.get());
    DevicePolicyCoreRepository_MembersInjector.injectAtlassianPolicyDataSource(instance, provideAtlassianPolicyDataSource$devicepolicy_core_releaseProvider.get());
    DevicePolicyCoreRepository_MembersInjector.injectAppRestrictionsDataSource(instance, provideAppRestrictionsDataSource$devicepolicy_core_releaseProvider.get());
    DevicePolicyCoreRepository_MembersInjector.injectDevicePolicyDataApi(instance, provideDevicePolicyDataApi$devicepolicy_core_releaseProvider.get());
    DevicePolicyCoreRepository_MembersInjector.injectDispatcherProvider(instance, provideDispatcherProvider$devicepolicy_core_releaseProvider.get());
    return instance;
  }

  /**
   * Holds the single required module. build fails through checkBuilderRequirement if
   * devicePolicyCoreDaggerModule was never called.
   */
  public static final class Builder {
    private DevicePolicyCoreDaggerModule devicePolicyCoreDaggerModule;

    private Builder() {
    }

    public Builder devicePolicyCoreDaggerModule(DevicePolicyCoreDaggerModule devicePolicyCoreDaggerModule) {
      // checkNotNull throws at once on null, so a null module fails here rather than at build.
      this.devicePolicyCoreDaggerModule = Preconditions.checkNotNull(devicePolicyCoreDaggerModule);
      return this;
    }

    /**
     * Each call runs initialize anew, so two components built from one builder hold separate
     * cached instances.
     */
    public DevicePolicyCoreComponent build() {
      Preconditions.checkBuilderRequirement(devicePolicyCoreDaggerModule, DevicePolicyCoreDaggerModule.class);
      return new DaggerDevicePolicyCoreComponent(this);
    }
  }
}

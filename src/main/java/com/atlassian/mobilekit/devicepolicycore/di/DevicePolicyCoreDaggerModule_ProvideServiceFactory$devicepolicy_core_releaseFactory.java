/*
 * Builds an AtlassianPolicyServiceFactory by feeding a DevicePolicyCoreRetrofitCreator into the
 * module's provide method. Besides the module, this factory keeps a Provider for the creator. Each
 * get first asks that provider for a creator, then passes both the module and the creator to the
 * static provide method, which rejects a null result through checkNotNullFromProvides.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory;
import com.atlassian.mobilekit.devicepolicycore.retrofit.DevicePolicyCoreRetrofitCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideServiceFactory$devicepolicy_core_releaseFactory implements Factory<AtlassianPolicyServiceFactory> {
  private final DevicePolicyCoreDaggerModule module;

  /**
   * The creator is resolved lazily: this provider is only queried when get runs, not when the
   * factory is constructed.
   */
  private final Provider<DevicePolicyCoreRetrofitCreator> retrofitCreatorProvider;

  public DevicePolicyCoreDaggerModule_ProvideServiceFactory$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module,
      Provider<DevicePolicyCoreRetrofitCreator> retrofitCreatorProvider) {
    this.module = module;
    this.retrofitCreatorProvider = retrofitCreatorProvider;
  }

  @Override
  public AtlassianPolicyServiceFactory get() {
    // Whether repeated calls receive the same creator depends on the Provider passed to create,
    // not on this class.
    return provideServiceFactory$devicepolicy_core_release(module, retrofitCreatorProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideServiceFactory$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module,
      Provider<DevicePolicyCoreRetrofitCreator> retrofitCreatorProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideServiceFactory$devicepolicy_core_releaseFactory(module, retrofitCreatorProvider);
  }

  /**
   * This can be called directly with an already built creator, bypassing the Provider.
   */
  public static AtlassianPolicyServiceFactory provideServiceFactory$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance, DevicePolicyCoreRetrofitCreator retrofitCreator) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceFactory$devicepolicy_core_release(retrofitCreator));
  }
}

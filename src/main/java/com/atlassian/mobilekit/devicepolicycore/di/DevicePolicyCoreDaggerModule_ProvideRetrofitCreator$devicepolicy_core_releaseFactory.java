/*
 * Wraps the module's retrofit creator method in a Dagger Factory so
 * DevicePolicyCoreRetrofitCreator can be requested and injected elsewhere, including into the
 * service factory provider. create stores the module, and get forwards it to the static provide
 * method, which null-checks the module's result before returning it.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.retrofit.DevicePolicyCoreRetrofitCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideRetrofitCreator$devicepolicy_core_releaseFactory implements Factory<DevicePolicyCoreRetrofitCreator> {
  /**
   * This is the module whose method does the actual construction; it is held for the factory's
   * lifetime and reused on every get.
   */
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideRetrofitCreator$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyCoreRetrofitCreator get() {
    return provideRetrofitCreator$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideRetrofitCreator$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideRetrofitCreator$devicepolicy_core_releaseFactory(module);
  }

  public static DevicePolicyCoreRetrofitCreator provideRetrofitCreator$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitCreator$devicepolicy_core_release());
  }
}

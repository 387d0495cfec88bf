/*
 * Exposes the module's repository method as a Dagger Factory for DevicePolicyCoreRepository. The
 * component keeps the factory built by create, and each get hands the stored module to the static
 * provide method. That method can also be called directly with any module instance, and
 * checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideRepository$devicepolicy_core_releaseFactory implements Factory<DevicePolicyCoreRepository> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideRepository$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyCoreRepository get() {
    return provideRepository$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideRepository$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideRepository$devicepolicy_core_releaseFactory(module);
  }

  /**
   * It takes no other dependencies because the module method it wraps takes no arguments.
   */
  public static DevicePolicyCoreRepository provideRepository$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository$devicepolicy_core_release());
  }
}

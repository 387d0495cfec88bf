/*
 * Exposes the module's KeyGuardSystem through the Factory interface; this is the type the
 * local-auth factory asks its keyguard provider for. get() forwards to the static helper, which
 * calls the module on each request and throws on a null result.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.system.KeyGuardSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideKeyguardSystem$devicecompliance_releaseFactory implements Factory<KeyGuardSystem> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideKeyguardSystem$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public KeyGuardSystem get() {
    return provideKeyguardSystem$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideKeyguardSystem$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideKeyguardSystem$devicecompliance_releaseFactory(module);
  }

  public static KeyGuardSystem provideKeyguardSystem$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    // Throws NullPointerException if the module returns null, so the value is never handed on as
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyguardSystem$devicecompliance_release());
  }
}

/*
 * Exposes the module's context provision as a Factory. Each get() calls the module through the
 * static helper, which throws if the module returns null. This factory keeps no copy of the
 * context.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideContext$devicecompliance_releaseFactory implements Factory<Context> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideContext$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideContext$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideContext$devicecompliance_releaseFactory(module);
  }

  /**
   * Static form of the provision. A null context from the module raises an exception here.
   */
  public static Context provideContext$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext$devicecompliance_release());
  }
}

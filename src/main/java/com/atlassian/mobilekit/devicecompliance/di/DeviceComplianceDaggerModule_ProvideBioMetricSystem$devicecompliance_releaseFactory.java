/*
 * Turns the module's biometric-system provision method into a Factory. Each get() calls the module
 * again through the static helper, and a null result is rejected there. Any caching of the
 * returned BiometricSystem is left to the DoubleCheck wrapper in the component.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.system.BiometricSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideBioMetricSystem$devicecompliance_releaseFactory implements Factory<BiometricSystem> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideBioMetricSystem$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public BiometricSystem get() {
    return provideBioMetricSystem$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideBioMetricSystem$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideBioMetricSystem$devicecompliance_releaseFactory(module);
  }

  /**
   * Entry point that needs no factory instance. A null from the module fails here with an
   * exception rather than reaching consumers.
   */
  public static BiometricSystem provideBioMetricSystem$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBioMetricSystem$devicecompliance_release());
  }
}

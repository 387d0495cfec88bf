/*
 * Supplies a DeviceComplianceLocalAuthSystem to a Dagger graph by taking a BiometricSystem and a
 * KeyGuardSystem from their providers and passing both to the module's provide method. The
 * instance holds the module and the two providers. get() resolves the providers afresh on each
 * call and delegates to the static helper, which can also be called directly with ready values.
 * The helper turns a null result from the module into an exception instead of passing it on.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.system.BiometricSystem;
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem;
import com.atlassian.mobilekit.devicecompliance.system.KeyGuardSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceLocalAuthSystem$devicecompliance_releaseFactory implements Factory<DeviceComplianceLocalAuthSystem> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<BiometricSystem> biometricSystemProvider;

  private final Provider<KeyGuardSystem> keyGuardSystemProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceLocalAuthSystem$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module, Provider<BiometricSystem> biometricSystemProvider,
      Provider<KeyGuardSystem> keyGuardSystemProvider) {
    this.module = module;
    this.biometricSystemProvider = biometricSystemProvider;
    this.keyGuardSystemProvider = keyGuardSystemProvider;
  }

  @Override
  public DeviceComplianceLocalAuthSystem get() {
    // The biometric provider is resolved before the keyguard provider. Nothing here caches the
    // result, so each get() yields whatever the module returns for that call.
    return provideDeviceComplianceLocalAuthSystem$devicecompliance_release(module, biometricSystemProvider.get(), keyGuardSystemProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceLocalAuthSystem$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module, Provider<BiometricSystem> biometricSystemProvider,
      Provider<KeyGuardSystem> keyGuardSystemProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceLocalAuthSystem$devicecompliance_releaseFactory(module, biometricSystemProvider, keyGuardSystemProvider);
  }

  public static DeviceComplianceLocalAuthSystem provideDeviceComplianceLocalAuthSystem$devicecompliance_release(
      DeviceComplianceDaggerModule instance, BiometricSystem biometricSystem,
      KeyGuardSystem keyGuardSystem) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceLocalAuthSystem$devicecompliance_release(biometricSystem, keyGuardSystem));
  }
}

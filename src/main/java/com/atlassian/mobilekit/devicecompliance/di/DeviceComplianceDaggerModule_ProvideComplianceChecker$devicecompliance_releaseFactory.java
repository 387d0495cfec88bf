/*
 * Adapts the module's compliance-checker provision method, which takes a context and an activity
 * tracker, to a Factory. The factory holds providers for both inputs rather than values. Each
 * get() first resolves the context, then the tracker, in Java's left-to-right argument order, and
 * passes both to the module through the static helper, which rejects a null result. Whether
 * repeated calls share inputs depends on those providers; in the component, both are
 * DoubleCheck-cached.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;

import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceActivityTrackerApi;
import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideComplianceChecker$devicecompliance_releaseFactory implements Factory<DeviceComplianceChecker> {
  private final DeviceComplianceDaggerModule module;

  /**
   * Held as a provider, not a value, so the context is created only when get() runs, not when this
   * factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeviceComplianceActivityTrackerApi> trackerApiProvider;

  public DeviceComplianceDaggerModule_ProvideComplianceChecker$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module, Provider<Context> contextProvider,
      Provider<DeviceComplianceActivityTrackerApi> trackerApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackerApiProvider = trackerApiProvider;
  }

  /**
   * Every call goes back to the module. The checker is reused only when this factory sits inside a
   * DoubleCheck, as it does in the component.
   */
  @Override
  public DeviceComplianceChecker get() {
    return provideComplianceChecker$devicecompliance_release(module, contextProvider.get(), trackerApiProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideComplianceChecker$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module, Provider<Context> contextProvider,
      Provider<DeviceComplianceActivityTrackerApi> trackerApiProvider) {
    return new DeviceComplianceDaggerModule_ProvideComplianceChecker$devicecompliance_releaseFactory(module, contextProvider, trackerApiProvider);
  }

  /**
   * Takes resolved values instead of providers, so a caller that already has a context and a
   * tracker can build a checker directly. A null from the module throws.
   */
  public static DeviceComplianceChecker provideComplianceChecker$devicecompliance_release(
      DeviceComplianceDaggerModule instance, Context context,
      DeviceComplianceActivityTrackerApi activityTrackerApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideComplianceChecker$devicecompliance_release(context, activityTrackerApi));
  }
}

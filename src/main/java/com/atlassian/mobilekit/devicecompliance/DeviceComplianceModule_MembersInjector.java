/*
 * Dagger members injector for DeviceComplianceModule. injectMembers resolves the activity tracker,
 * then the compliance checker, and writes each straight into the module's fields through the
 * static inject methods. The Dagger component can also call those methods one at a time with
 * instances it already holds.
 */
package com.atlassian.mobilekit.devicecompliance;

import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceActivityTrackerApi;
import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceChecker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceComplianceModule_MembersInjector implements MembersInjector<DeviceComplianceModule> {
  private final Provider<DeviceComplianceActivityTrackerApi> trackerProvider;

  private final Provider<DeviceComplianceChecker> complianceCheckerProvider;

  public DeviceComplianceModule_MembersInjector(Provider<DeviceComplianceActivityTrackerApi> trackerProvider, Provider<DeviceComplianceChecker> complianceCheckerProvider) {
    this.trackerProvider = trackerProvider;
    this.complianceCheckerProvider = complianceCheckerProvider;
  }

  public static MembersInjector<DeviceComplianceModule> create(Provider<DeviceComplianceActivityTrackerApi> trackerProvider, Provider<DeviceComplianceChecker> complianceCheckerProvider) {
    return new DeviceComplianceModule_MembersInjector(trackerProvider, complianceCheckerProvider);
  }

  @Override
  public void injectMembers(DeviceComplianceModule instance) {
    // The two writes are independent; their order matters only if a provider's get() has side
    // effects.
    injectTracker(instance, trackerProvider.get());
    injectComplianceChecker(instance, complianceCheckerProvider.get());
  }

  public static void injectTracker(DeviceComplianceModule instance, DeviceComplianceActivityTrackerApi tracker) {
    // Direct field write, so tracker must stay non-private on DeviceComplianceModule.
    instance.tracker = tracker;
  }

  public static void injectComplianceChecker(DeviceComplianceModule instance, DeviceComplianceChecker complianceChecker) {
    // Same rule for complianceChecker; any earlier value is overwritten.
    instance.complianceChecker = complianceChecker;
  }
}

/*
 * Supplies an ApdexAppLaunchTracker by passing an ApdexAppLaunchTrackerProvider to
 * MobilekitProvisioningModule.apdexAppLaunchTracker. Callers get the factory through create() and
 * then call get(), which resolves the dependency and delegates to the static method. The static
 * method also serves callers that already hold the dependency.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.analytics.ApdexAppLaunchTracker;
import com.atlassian.mobilekit.appchrome.plugin.analytics.ApdexAppLaunchTrackerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_ApdexAppLaunchTrackerFactory implements Factory<ApdexAppLaunchTracker> {
  private final MobilekitProvisioningModule module;

  private final Provider<ApdexAppLaunchTrackerProvider> providerProvider;

  public MobilekitProvisioningModule_ApdexAppLaunchTrackerFactory(MobilekitProvisioningModule module,
      Provider<ApdexAppLaunchTrackerProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ApdexAppLaunchTracker get() {
    // Nothing is stored between calls, so each get() repeats both the Provider lookup and the
    // module call.
    return apdexAppLaunchTracker(module, providerProvider.get());
  }

  public static MobilekitProvisioningModule_ApdexAppLaunchTrackerFactory create(
      MobilekitProvisioningModule module,
      Provider<ApdexAppLaunchTrackerProvider> providerProvider) {
    return new MobilekitProvisioningModule_ApdexAppLaunchTrackerFactory(module, providerProvider);
  }

  public static ApdexAppLaunchTracker apdexAppLaunchTracker(MobilekitProvisioningModule module,
      ApdexAppLaunchTrackerProvider provider) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.apdexAppLaunchTracker(provider));
  }
}

/*
 * Obtains the SessionApdexTracker by passing a SessionApdexTrackerProvider to the module's
 * sessionApdexTracker method. Each get() resolves the provider afresh and repeats the module call,
 * so whether the tracker is shared depends on the provider and module, not on this class.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.analytics.SessionApdexTracker;
import com.atlassian.mobilekit.appchrome.plugin.analytics.SessionApdexTrackerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_SessionApdexTrackerFactory implements Factory<SessionApdexTracker> {
  private final MobilekitProvisioningModule module;

  /**
   * Kept unresolved until get() runs.
   */
  private final Provider<SessionApdexTrackerProvider> providerProvider;

  /**
   * Stores references only; neither argument is called here.
   */
  public MobilekitProvisioningModule_SessionApdexTrackerFactory(MobilekitProvisioningModule module,
      Provider<SessionApdexTrackerProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SessionApdexTracker get() {
    return sessionApdexTracker(module, providerProvider.get());
  }

  public static MobilekitProvisioningModule_SessionApdexTrackerFactory create(
      MobilekitProvisioningModule module, Provider<SessionApdexTrackerProvider> providerProvider) {
    return new MobilekitProvisioningModule_SessionApdexTrackerFactory(module, providerProvider);
  }

  public static SessionApdexTracker sessionApdexTracker(MobilekitProvisioningModule instance,
      SessionApdexTrackerProvider provider) {
    // A null tracker from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.sessionApdexTracker(provider));
  }
}

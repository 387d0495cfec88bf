/*
 * Supplies AtlassianAnonymousTracking by handing an AnonymousAnalyticsProvider to
 * MobilekitProvisioningModule.anonymousAnalytics. The module and the Provider for that dependency
 * are fixed at construction. get() fetches the dependency and delegates to the static method,
 * which is the only place the module is called.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.analytics.AnonymousAnalyticsProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_AnonymousAnalyticsFactory implements Factory<AtlassianAnonymousTracking> {
  private final MobilekitProvisioningModule module;

  private final Provider<AnonymousAnalyticsProvider> providerProvider;

  public MobilekitProvisioningModule_AnonymousAnalyticsFactory(MobilekitProvisioningModule module,
      Provider<AnonymousAnalyticsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AtlassianAnonymousTracking get() {
    // Each get() pulls a value from providerProvider again, so whether it is the same instance
    // each time depends on how that Provider was built.
    return anonymousAnalytics(module, providerProvider.get());
  }

  public static MobilekitProvisioningModule_AnonymousAnalyticsFactory create(
      MobilekitProvisioningModule module,
      Provider<AnonymousAnalyticsProvider> providerProvider) {
    return new MobilekitProvisioningModule_AnonymousAnalyticsFactory(module, providerProvider);
  }

  public static AtlassianAnonymousTracking anonymousAnalytics(MobilekitProvisioningModule module,
      AnonymousAnalyticsProvider provider) {
    // A null from the module becomes a NullPointerException here rather than a null tracker.
    return Preconditions.checkNotNullFromProvides(module.anonymousAnalytics(provider));
  }
}

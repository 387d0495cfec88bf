/*
 * Provides AtlassianAnalyticsTracking by passing the AnalyticsProvider from providerProvider to
 * MobilekitProvisioningModule.analytics. This module class appears in no other file here. get()
 * resolves the provider and delegates to the static analytics helper, which makes the module call
 * and the null check.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_AnalyticsFactory implements Factory<AtlassianAnalyticsTracking> {
  private final MobilekitProvisioningModule module;

  /**
   * A Provider of an AnalyticsProvider, resolved on each get() to obtain the provider object the
   * module needs.
   */
  private final Provider<AnalyticsProvider> providerProvider;

  public MobilekitProvisioningModule_AnalyticsFactory(MobilekitProvisioningModule module,
      Provider<AnalyticsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AtlassianAnalyticsTracking get() {
    // Each call resolves the AnalyticsProvider again and reruns the module method, with no caching
    // in this class.
    return analytics(module, providerProvider.get());
  }

  public static MobilekitProvisioningModule_AnalyticsFactory create(MobilekitProvisioningModule module,
      Provider<AnalyticsProvider> providerProvider) {
    return new MobilekitProvisioningModule_AnalyticsFactory(module, providerProvider);
  }

  public static AtlassianAnalyticsTracking analytics(MobilekitProvisioningModule instance, AnalyticsProvider provider) {
    // checkNotNullFromProvides throws a NullPointerException if analytics returns null, so callers
    // always receive a tracker.
    return Preconditions.checkNotNullFromProvides(instance.analytics(provider));
  }
}

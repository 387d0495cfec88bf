/*
 * Supplies AtlassianUserTracking by passing an AtlassianUserAnalyticsProvider to
 * UserModule.userAnalytics. get() resolves the analytics provider through the held Provider. The
 * static helper delegates to the module and rejects a null tracker, so callers receive either a
 * non-null instance or an exception.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.analytics.AtlassianUserAnalyticsProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_UserAnalyticsFactory implements Factory<AtlassianUserTracking> {
  private final UserModule module;

  /**
   * Resolved on every get() call; this class keeps no copy of the result.
   */
  private final Provider<AtlassianUserAnalyticsProvider> providerProvider;

  public UserModule_UserAnalyticsFactory(UserModule module,
      Provider<AtlassianUserAnalyticsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AtlassianUserTracking get() {
    // The Provider is consulted before the module, so the module only ever sees an already
    // resolved analytics provider.
    return userAnalytics(module, providerProvider.get());
  }

  public static UserModule_UserAnalyticsFactory create(UserModule module,
      Provider<AtlassianUserAnalyticsProvider> providerProvider) {
    return new UserModule_UserAnalyticsFactory(module, providerProvider);
  }

  public static AtlassianUserTracking userAnalytics(UserModule instance,
      AtlassianUserAnalyticsProvider provider) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.userAnalytics(provider));
  }
}

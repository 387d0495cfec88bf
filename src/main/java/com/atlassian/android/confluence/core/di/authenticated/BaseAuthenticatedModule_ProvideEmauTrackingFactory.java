/*
 * Supplies the AtlassianUserTracking binding produced by
 * BaseAuthenticatedModule.provideEmauTracking, which receives another AtlassianUserTracking taken
 * from a provider. Input and result share a type; this class treats them as separate values and
 * passes on whatever the module method returns.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideEmauTrackingFactory implements Factory<AtlassianUserTracking> {
  private final BaseAuthenticatedModule module;

  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  public BaseAuthenticatedModule_ProvideEmauTrackingFactory(BaseAuthenticatedModule module,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider) {
    this.module = module;
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
  }

  @Override
  public AtlassianUserTracking get() {
    // The incoming tracker is resolved on every call, so each get runs provideEmauTracking again.
    return provideEmauTracking(module, atlassianUserTrackingProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideEmauTrackingFactory create(
      BaseAuthenticatedModule module, Provider<AtlassianUserTracking> atlassianUserTrackingProvider) {
    return new BaseAuthenticatedModule_ProvideEmauTrackingFactory(module, atlassianUserTrackingProvider);
  }

  public static AtlassianUserTracking provideEmauTracking(BaseAuthenticatedModule instance,
      AtlassianUserTracking atlassianUserTracking) {
    // Rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEmauTracking(atlassianUserTracking));
  }
}

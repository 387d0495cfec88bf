/*
 * Supplies the AtlassianUserTracking binding by taking a tracking instance and an EngageKit from
 * their providers and handing both to BaseAuthenticatedModule.provideUserTracking. The factory
 * keeps no result of its own, so each get() resolves both dependencies again and calls the module
 * method anew.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.engagekit.EngageKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideUserTrackingFactory implements Factory<AtlassianUserTracking> {
  private final BaseAuthenticatedModule module;

  private final Provider<AtlassianUserTracking> userTrackingProvider;

  private final Provider<EngageKit> engageKitProvider;

  public BaseAuthenticatedModule_ProvideUserTrackingFactory(BaseAuthenticatedModule module,
      Provider<AtlassianUserTracking> userTrackingProvider, Provider<EngageKit> engageKitProvider) {
    this.module = module;
    this.userTrackingProvider = userTrackingProvider;
    this.engageKitProvider = engageKitProvider;
  }

  @Override
  public AtlassianUserTracking get() {
    // Java evaluates arguments left to right, so the tracking provider is always queried before
    // the EngageKit provider.
    return provideUserTracking(module, userTrackingProvider.get(), engageKitProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideUserTrackingFactory create(
      BaseAuthenticatedModule module, Provider<AtlassianUserTracking> userTrackingProvider,
      Provider<EngageKit> engageKitProvider) {
    return new BaseAuthenticatedModule_ProvideUserTrackingFactory(module, userTrackingProvider, engageKitProvider);
  }

  public static AtlassianUserTracking provideUserTracking(BaseAuthenticatedModule module,
      AtlassianUserTracking userTracking, EngageKit engageKit) {
    // A null from the module method is rejected here with a NullPointerException instead of
    // reaching the class being injected.
    return Preconditions.checkNotNullFromProvides(module.provideUserTracking(userTracking, engageKit));
  }
}

/*
 * Builds the HeadersProvider that the module derives from the Application and the user tracking
 * instance. get() fetches both inputs from their providers on every call and routes them through
 * the static providesAppInfoHeadersProvider, which can also be called directly with ready values.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import android.app.Application;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.restkit.HeadersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvidesAppInfoHeadersProviderFactory implements Factory<HeadersProvider> {
  private final BaseAuthenticatedModule module;

  private final Provider<Application> appProvider;

  private final Provider<AtlassianUserTracking> trackerProvider;

  public BaseAuthenticatedModule_ProvidesAppInfoHeadersProviderFactory(BaseAuthenticatedModule module,
      Provider<Application> appProvider, Provider<AtlassianUserTracking> trackerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HeadersProvider get() {
    // No instance is held between calls, so two get() calls invoke the module method twice and may
    // yield two different providers.
    return providesAppInfoHeadersProvider(module, appProvider.get(), trackerProvider.get());
  }

  public static BaseAuthenticatedModule_ProvidesAppInfoHeadersProviderFactory create(
      BaseAuthenticatedModule module, Provider<Application> appProvider,
      Provider<AtlassianUserTracking> trackerProvider) {
    return new BaseAuthenticatedModule_ProvidesAppInfoHeadersProviderFactory(module, appProvider, trackerProvider);
  }

  public static HeadersProvider providesAppInfoHeadersProvider(BaseAuthenticatedModule module, Application app,
      AtlassianUserTracking tracker) {
    // checkNotNullFromProvides turns a null return into an immediate NullPointerException, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(module.providesAppInfoHeadersProvider(app, tracker));
  }
}

/*
 * Supplies an android Context by passing the Application to ContextModule.provideContext. get()
 * resolves the application, lets the module choose the Context to return, and null-checks it; no
 * value is cached between calls.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final ContextModule module;

  /**
   * Any Application from this provider is handed unchanged to the module as confluenceApp.
   */
  private final Provider<Application> confluenceAppProvider;

  public ContextModule_ProvideContextFactory(ContextModule module,
      Provider<Application> confluenceAppProvider) {
    this.module = module;
    this.confluenceAppProvider = confluenceAppProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, confluenceAppProvider.get());
  }

  public static ContextModule_ProvideContextFactory create(ContextModule module,
      Provider<Application> confluenceAppProvider) {
    return new ContextModule_ProvideContextFactory(module, confluenceAppProvider);
  }

  public static Context provideContext(ContextModule instance, Application confluenceApp) {
    // A null Context from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(confluenceApp));
  }
}

/*
 * Supplies SentryExtras that ConfluenceModule builds from the Application. get() fetches the
 * application from its provider and forwards both values to the static provideSentryExtras, which
 * returns the module's result only if it is non-null and otherwise throws a NullPointerException.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import android.app.Application;

import com.atlassian.android.confluence.core.common.external.sentry.SentryExtras;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and the application provider; no state changes after construction.
 */
public final class ConfluenceModule_ProvideSentryExtrasFactory implements Factory<SentryExtras> {
  private final ConfluenceModule module;

  private final Provider<Application> applicationProvider;

  public ConfluenceModule_ProvideSentryExtrasFactory(ConfluenceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SentryExtras get() {
    // Each call invokes the module again, so two calls may yield two distinct SentryExtras unless
    // the module returns a shared one.
    return provideSentryExtras(module, applicationProvider.get());
  }

  public static ConfluenceModule_ProvideSentryExtrasFactory create(ConfluenceModule module,
      Provider<Application> applicationProvider) {
    return new ConfluenceModule_ProvideSentryExtrasFactory(module, applicationProvider);
  }

  public static SentryExtras provideSentryExtras(ConfluenceModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSentryExtras(application));
  }
}

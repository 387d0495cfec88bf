/*
 * Dagger factory that returns the analytics object stored in LibAuthTokenModule. Each get() asks
 * the module again, and the component's DoubleCheck wrapper keeps the first result.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthTokenModule_ProvideAuthTokenAnalyticsFactory implements Factory<AuthTokenAnalytics> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideAuthTokenAnalyticsFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public AuthTokenAnalytics get() {
    return provideAuthTokenAnalytics(module);
  }

  public static LibAuthTokenModule_ProvideAuthTokenAnalyticsFactory create(LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideAuthTokenAnalyticsFactory(module);
  }

  /**
   * Throws NullPointerException when the module holds null analytics, as happens when
   * setDependencies had not run before the component was built.
   */
  public static AuthTokenAnalytics provideAuthTokenAnalytics(LibAuthTokenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTokenAnalytics());
  }
}

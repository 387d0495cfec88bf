/*
 * Supplies AuthAnalytics to Dagger by asking LibAuthModule.provideAuthAnalytics. Both get() and
 * the static provideAuthAnalytics take the same path through checkNotNullFromProvides, which
 * throws NullPointerException if the module returns null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideAuthAnalyticsFactory implements Factory<AuthAnalytics> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAuthAnalyticsFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthAnalytics get() {
    return provideAuthAnalytics(module);
  }

  public static LibAuthModule_ProvideAuthAnalyticsFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAuthAnalyticsFactory(module);
  }

  /**
   * This static entry point works without a factory instance. Every call asks the module again, so
   * nothing is cached in this class.
   */
  public static AuthAnalytics provideAuthAnalytics(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthAnalytics());
  }
}

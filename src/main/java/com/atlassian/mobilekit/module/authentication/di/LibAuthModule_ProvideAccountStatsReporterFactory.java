/*
 * Provides AccountStatsReporter to the component by calling provideAccountStatsReporter on the
 * wrapped LibAuthModule each time get runs, with no caching.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideAccountStatsReporterFactory implements Factory<AccountStatsReporter> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAccountStatsReporterFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AccountStatsReporter get() {
    return provideAccountStatsReporter(module);
  }

  public static LibAuthModule_ProvideAccountStatsReporterFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAccountStatsReporterFactory(module);
  }

  public static AccountStatsReporter provideAccountStatsReporter(LibAuthModule instance) {
    // Throws NullPointerException on a null result, for example when setDependencies never ran and
    // the module holds a null reporter.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountStatsReporter());
  }
}

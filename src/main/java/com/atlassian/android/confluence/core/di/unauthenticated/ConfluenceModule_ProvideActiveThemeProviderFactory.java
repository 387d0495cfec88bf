/*
 * Exposes DefaultActiveThemeProvider as the ActiveThemeProvider binding: get() takes the
 * implementation from its provider, hands it to ConfluenceModule.provideActiveThemeProvider and
 * returns the result once it is checked for null.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.feature.account.theme.ActiveThemeProvider;
import com.atlassian.android.confluence.core.feature.account.theme.DefaultActiveThemeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ProvideActiveThemeProviderFactory implements Factory<ActiveThemeProvider> {
  private final ConfluenceModule module;

  /**
   * Fetched lazily on each get(); the factory keeps no theme provider of its own.
   */
  private final Provider<DefaultActiveThemeProvider> implProvider;

  public ConfluenceModule_ProvideActiveThemeProviderFactory(ConfluenceModule module,
      Provider<DefaultActiveThemeProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ActiveThemeProvider get() {
    return provideActiveThemeProvider(module, implProvider.get());
  }

  public static ConfluenceModule_ProvideActiveThemeProviderFactory create(ConfluenceModule module,
      Provider<DefaultActiveThemeProvider> implProvider) {
    return new ConfluenceModule_ProvideActiveThemeProviderFactory(module, implProvider);
  }

  public static ActiveThemeProvider provideActiveThemeProvider(ConfluenceModule instance,
      DefaultActiveThemeProvider impl) {
    // Callable without a factory instance; a null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActiveThemeProvider(impl));
  }
}

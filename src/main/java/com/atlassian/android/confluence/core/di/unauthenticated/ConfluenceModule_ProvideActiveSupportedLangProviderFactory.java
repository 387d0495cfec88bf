/*
 * Supplies ActiveSupportedLanguageProvider straight from
 * ConfluenceModule.provideActiveSupportedLangProvider, which takes no dependencies, so the module
 * is the only state held.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfluenceModule_ProvideActiveSupportedLangProviderFactory
    implements Factory<ActiveSupportedLanguageProvider> {
  private final ConfluenceModule module;

  public ConfluenceModule_ProvideActiveSupportedLangProviderFactory(ConfluenceModule module) {
    this.module = module;
  }

  @Override
  public ActiveSupportedLanguageProvider get() {
    // Nothing is cached here, so each get() repeats the module call.
    return provideActiveSupportedLangProvider(module);
  }

  /**
   * Equivalent to the constructor; the module is dereferenced on every get(), so it must be
   * non-null.
   */
  public static ConfluenceModule_ProvideActiveSupportedLangProviderFactory create(ConfluenceModule module) {
    return new ConfluenceModule_ProvideActiveSupportedLangProviderFactory(module);
  }

  public static ActiveSupportedLanguageProvider provideActiveSupportedLangProvider(
      ConfluenceModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideActiveSupportedLangProvider());
  }
}

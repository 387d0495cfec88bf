/*
 * Builds LoadLanguageEffectHandler instances for Dagger's dependency graph. The factory holds a
 * Provider for ActiveSupportedLanguageProvider and only resolves it when get runs. Each call
 * therefore yields a new handler, and newInstance lets a caller that already holds the dependency
 * skip the Provider.
 */
package com.atlassian.android.confluence.core.feature.account.language.effecthandler;

import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadLanguageEffectHandler_Factory implements Factory<LoadLanguageEffectHandler> {
  private final Provider<ActiveSupportedLanguageProvider> activeSupportedLanguageProvider;

  public LoadLanguageEffectHandler_Factory(
      Provider<ActiveSupportedLanguageProvider> activeSupportedLanguageProvider) {
    this.activeSupportedLanguageProvider = activeSupportedLanguageProvider;
  }

  @Override
  public LoadLanguageEffectHandler get() {
    // The dependency is pulled at call time, not at construction, so the Provider's own scope
    // decides whether handlers share one ActiveSupportedLanguageProvider.
    return newInstance(activeSupportedLanguageProvider.get());
  }

  public static LoadLanguageEffectHandler_Factory create(
      Provider<ActiveSupportedLanguageProvider> activeSupportedLanguageProvider) {
    return new LoadLanguageEffectHandler_Factory(activeSupportedLanguageProvider);
  }

  public static LoadLanguageEffectHandler newInstance(
      ActiveSupportedLanguageProvider activeSupportedLanguageProvider) {
    return new LoadLanguageEffectHandler(activeSupportedLanguageProvider);
  }
}

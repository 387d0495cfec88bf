/*
 * Produces ApplicationScopedNetworkingClientHeadersProvider instances for Dagger from one
 * ActiveSupportedLanguageProvider dependency. That dependency is kept as a Provider and resolved
 * only when get() runs, so wiring the factory through create() does not yet touch the language
 * source.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit;

import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationScopedNetworkingClientHeadersProvider_Factory implements Factory<ApplicationScopedNetworkingClientHeadersProvider> {
  /**
   * The field name differs from its type; it holds the Provider of the active supported language
   * source that the headers provider is built with.
   */
  private final Provider<ActiveSupportedLanguageProvider> applicationCurrentSupportedLanguageProvider;

  public ApplicationScopedNetworkingClientHeadersProvider_Factory(
      Provider<ActiveSupportedLanguageProvider> applicationCurrentSupportedLanguageProvider) {
    this.applicationCurrentSupportedLanguageProvider = applicationCurrentSupportedLanguageProvider;
  }

  @Override
  public ApplicationScopedNetworkingClientHeadersProvider get() {
    // Each call constructs a fresh headers provider; this factory caches nothing between calls.
    return newInstance(applicationCurrentSupportedLanguageProvider.get());
  }

  public static ApplicationScopedNetworkingClientHeadersProvider_Factory create(
      Provider<ActiveSupportedLanguageProvider> applicationCurrentSupportedLanguageProvider) {
    return new ApplicationScopedNetworkingClientHeadersProvider_Factory(applicationCurrentSupportedLanguageProvider);
  }

  /**
   * Lets callers that already hold a language provider build the headers provider without going
   * through a Provider.
   */
  public static ApplicationScopedNetworkingClientHeadersProvider newInstance(
      ActiveSupportedLanguageProvider applicationCurrentSupportedLanguageProvider) {
    return new ApplicationScopedNetworkingClientHeadersProvider(applicationCurrentSupportedLanguageProvider);
  }
}

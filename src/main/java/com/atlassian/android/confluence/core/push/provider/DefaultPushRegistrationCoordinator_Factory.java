/*
 * Supplies DefaultPushRegistrationCoordinator objects to dependency injection by pairing a
 * PushRegistrationPreferences source with a PushRegistrationProvider source. The providers are
 * only stored at construction. Each get() asks both providers for a value and hands them to
 * newInstance(), so every call builds a fresh coordinator from whatever the providers return at
 * that moment.
 */
package com.atlassian.android.confluence.core.push.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPushRegistrationCoordinator_Factory implements Factory<DefaultPushRegistrationCoordinator> {
  private final Provider<PushRegistrationPreferences> preferencesProvider;

  private final Provider<PushRegistrationProvider> pushRegistrationProvider;

  public DefaultPushRegistrationCoordinator_Factory(
      Provider<PushRegistrationPreferences> preferencesProvider,
      Provider<PushRegistrationProvider> pushRegistrationProvider) {
    // Both providers are stored without checks, so a null one fails only when get() dereferences
    // it.
    this.preferencesProvider = preferencesProvider;
    this.pushRegistrationProvider = pushRegistrationProvider;
  }

  @Override
  public DefaultPushRegistrationCoordinator get() {
    return newInstance(preferencesProvider.get(), pushRegistrationProvider.get());
  }

  public static DefaultPushRegistrationCoordinator_Factory create(
      Provider<PushRegistrationPreferences> preferencesProvider,
      Provider<PushRegistrationProvider> pushRegistrationProvider) {
    return new DefaultPushRegistrationCoordinator_Factory(preferencesProvider, pushRegistrationProvider);
  }

  /**
   * Builds the object directly without going through the providers, for callers that already hold
   * both dependencies.
   */
  public static DefaultPushRegistrationCoordinator newInstance(
      PushRegistrationPreferences preferences, PushRegistrationProvider pushRegistrationProvider) {
    return new DefaultPushRegistrationCoordinator(preferences, pushRegistrationProvider);
  }
}

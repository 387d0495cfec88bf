/*
 * Builds DefaultSpotlightCoordinator objects for Dagger from a coroutine scope and a
 * SpotlightStore, each supplied by its own Provider. create wraps the two providers, and get reads
 * one value from each and hands them to newInstance. newInstance can also be called directly when
 * both values are already at hand.
 */
package com.atlassian.android.confluence.core.feature.onboarding.coordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory providing injection parameters to [DefaultSpotlightCoordinator]
 */
public final class DefaultSpotlightCoordinator_Factory implements Factory<DefaultSpotlightCoordinator> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<SpotlightStore> spotlightStoreProvider;

  public DefaultSpotlightCoordinator_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<SpotlightStore> spotlightStoreProvider) {
    this.scopeProvider = scopeProvider;
    this.spotlightStoreProvider = spotlightStoreProvider;
  }

  @Override
  public DefaultSpotlightCoordinator get() {
    // The providers are read on every call, so each get builds a new coordinator. The scope is
    // read before the store.
    return newInstance(scopeProvider.get(), spotlightStoreProvider.get());
  }

  public static DefaultSpotlightCoordinator_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<SpotlightStore> spotlightStoreProvider) {
    return new DefaultSpotlightCoordinator_Factory(scopeProvider, spotlightStoreProvider);
  }

  public static DefaultSpotlightCoordinator newInstance(CoroutineScope scope,
      SpotlightStore spotlightStore) {
    return new DefaultSpotlightCoordinator(scope, spotlightStore);
  }
}

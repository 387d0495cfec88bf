/*
 * Builds an UpserterCacheUpdater from a CompositeUpserter and a CoroutineDispatcher, reading each
 * from its Provider at the moment of construction.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UpserterCacheUpdater. The dispatcher is the Io one that the Room writes run on.
 */
public final class UpserterCacheUpdater_Factory implements Factory<UpserterCacheUpdater> {
  private final Provider<CompositeUpserter> upserterProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpserterCacheUpdater_Factory(Provider<CompositeUpserter> upserterProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.upserterProvider = upserterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpserterCacheUpdater get() {
    // Each get() reads both providers again and builds a new UpserterCacheUpdater, so whether any
    // instance is shared depends on how the providers are scoped.
    return newInstance(upserterProvider.get(), ioDispatcherProvider.get());
  }

  public static UpserterCacheUpdater_Factory create(Provider<CompositeUpserter> upserterProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpserterCacheUpdater_Factory(upserterProvider, ioDispatcherProvider);
  }

  /**
   * Builds directly from values already in hand, without going through the providers.
   */
  public static UpserterCacheUpdater newInstance(CompositeUpserter upserter, CoroutineDispatcher ioDispatcher) {
    return new UpserterCacheUpdater(upserter, ioDispatcher);
  }
}

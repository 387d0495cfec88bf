/*
 * Produces DraftInitialLocationProviderFactory objects from a DraftProvider and a coroutine
 * dispatcher. The factory stores both providers, and get reads one value from each and hands them
 * to newInstance. Construction therefore happens in one place, whether callers go through Dagger
 * or call newInstance directly.
 */
package com.atlassian.android.confluence.core.common.ui.location;

import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DraftInitialLocationProviderFactory_Factory implements Factory<DraftInitialLocationProviderFactory> {
  private final Provider<DraftProvider> draftProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DraftInitialLocationProviderFactory_Factory(Provider<DraftProvider> draftProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.draftProvider = draftProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DraftInitialLocationProviderFactory get() {
    // Both providers are resolved on every call, so two get calls yield two separate objects
    // unless the bound providers themselves return shared values.
    return newInstance(draftProvider.get(), ioDispatcherProvider.get());
  }

  public static DraftInitialLocationProviderFactory_Factory create(
      Provider<DraftProvider> draftProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DraftInitialLocationProviderFactory_Factory(draftProvider, ioDispatcherProvider);
  }

  public static DraftInitialLocationProviderFactory newInstance(DraftProvider draftProvider,
      CoroutineDispatcher ioDispatcher) {
    return new DraftInitialLocationProviderFactory(draftProvider, ioDispatcher);
  }
}

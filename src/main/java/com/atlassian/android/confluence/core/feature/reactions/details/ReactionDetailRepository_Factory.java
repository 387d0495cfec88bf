/*
 * Supplies ReactionDetailRepository instances for Dagger by pulling a store, a client, a coroutine
 * scope and an exception handler from four providers and passing them, in that order, to the
 * repository constructor. get() resolves all four providers on every call, create wraps the
 * providers in a new factory, and newInstance is the single constructor path used both by get()
 * and by callers that already hold plain instances.
 */
package com.atlassian.android.confluence.core.feature.reactions.details;

import com.atlassian.android.confluence.core.feature.reactions.details.network.ReactionDetailClient;
import com.atlassian.android.confluence.core.feature.reactions.details.store.ReactionDetailStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class ReactionDetailRepository_Factory implements Factory<ReactionDetailRepository> {
  private final Provider<ReactionDetailStore> storeProvider;

  private final Provider<ReactionDetailClient> clientProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineExceptionHandler> detailsExceptionHandlerProvider;

  public ReactionDetailRepository_Factory(Provider<ReactionDetailStore> storeProvider,
      Provider<ReactionDetailClient> clientProvider, Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineExceptionHandler> detailsExceptionHandlerProvider) {
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.scopeProvider = scopeProvider;
    this.detailsExceptionHandlerProvider = detailsExceptionHandlerProvider;
  }

  @Override
  public ReactionDetailRepository get() {
    // This factory does not cache: DaggerReactionDetailsComponent wraps it in DoubleCheck so the
    // repository is built once per component there, but calling get() on a bare factory returns a
    // new repository each time.
    return newInstance(storeProvider.get(), clientProvider.get(), scopeProvider.get(), detailsExceptionHandlerProvider.get());
  }

  public static ReactionDetailRepository_Factory create(
      Provider<ReactionDetailStore> storeProvider, Provider<ReactionDetailClient> clientProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineExceptionHandler> detailsExceptionHandlerProvider) {
    return new ReactionDetailRepository_Factory(storeProvider, clientProvider, scopeProvider, detailsExceptionHandlerProvider);
  }

  public static ReactionDetailRepository newInstance(ReactionDetailStore store,
      ReactionDetailClient client, CoroutineScope scope,
      CoroutineExceptionHandler detailsExceptionHandler) {
    return new ReactionDetailRepository(store, client, scope, detailsExceptionHandler);
  }
}

/*
 * Builds LoadRestrictionsEffectHandler objects for Dagger from a DraftProvider and a Store of
 * UserContext, each taken from its own provider. The factory only holds the providers until get()
 * is called, so the dependencies are resolved when a handler is requested, not when the factory is
 * made through create(). newInstance() passes values that are already resolved straight to the
 * handler's constructor.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler;

import com.atlassian.android.confluence.core.common.internal.store.Store;
import com.atlassian.android.confluence.core.common.internal.user.model.UserContext;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;

public final class LoadRestrictionsEffectHandler_Factory implements Factory<LoadRestrictionsEffectHandler> {
  private final javax.inject.Provider<DraftProvider> draftProvider;

  /**
   * The generic Store<UserContext> type is part of the binding key, so a store bound for another
   * type would not satisfy this provider.
   */
  private final javax.inject.Provider<Store<UserContext>> userContextStoreProvider;

  public LoadRestrictionsEffectHandler_Factory(
      javax.inject.Provider<DraftProvider> draftProvider,
      javax.inject.Provider<Store<UserContext>> userContextStoreProvider) {
    this.draftProvider = draftProvider;
    this.userContextStoreProvider = userContextStoreProvider;
  }

  @Override
  public LoadRestrictionsEffectHandler get() {
    return newInstance(draftProvider.get(), userContextStoreProvider.get());
  }

  public static LoadRestrictionsEffectHandler_Factory create(
      javax.inject.Provider<DraftProvider> draftProvider,
      javax.inject.Provider<Store<UserContext>> userContextStoreProvider) {
    return new LoadRestrictionsEffectHandler_Factory(draftProvider, userContextStoreProvider);
  }

  public static LoadRestrictionsEffectHandler newInstance(DraftProvider draftProvider,
      Store<UserContext> userContextStore) {
    return new LoadRestrictionsEffectHandler(draftProvider, userContextStore);
  }
}

/*
 * Supplies SaveRestrictionsEffectHandler objects to Dagger, wiring in a DraftProvider, a
 * PageRestrictionsProvider and an ErrorHandler drawn from three providers. create() captures the
 * providers, get() unwraps all three on each request, and newInstance() forwards concrete values
 * to the handler's constructor in the same order. Unlike the load handler factory, this one
 * depends on the restrictions provider and an error handler rather than a user context store.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.PageRestrictionsProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;

public final class SaveRestrictionsEffectHandler_Factory implements Factory<SaveRestrictionsEffectHandler> {
  private final javax.inject.Provider<DraftProvider> draftProvider;

  /**
   * Typed to PageRestrictionsProvider, so which implementation arrives here is decided by the
   * binding, not by this factory.
   */
  private final javax.inject.Provider<PageRestrictionsProvider> pageRestrictionsProvider;

  private final javax.inject.Provider<ErrorHandler> errorHandlerProvider;

  public SaveRestrictionsEffectHandler_Factory(
      javax.inject.Provider<DraftProvider> draftProvider,
      javax.inject.Provider<PageRestrictionsProvider> pageRestrictionsProvider,
      javax.inject.Provider<ErrorHandler> errorHandlerProvider) {
    this.draftProvider = draftProvider;
    this.pageRestrictionsProvider = pageRestrictionsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SaveRestrictionsEffectHandler get() {
    return newInstance(draftProvider.get(), pageRestrictionsProvider.get(), errorHandlerProvider.get());
  }

  public static SaveRestrictionsEffectHandler_Factory create(
      javax.inject.Provider<DraftProvider> draftProvider,
      javax.inject.Provider<PageRestrictionsProvider> pageRestrictionsProvider,
      javax.inject.Provider<ErrorHandler> errorHandlerProvider) {
    return new SaveRestrictionsEffectHandler_Factory(draftProvider, pageRestrictionsProvider, errorHandlerProvider);
  }

  public static SaveRestrictionsEffectHandler newInstance(DraftProvider draftProvider,
      PageRestrictionsProvider pageRestrictionsProvider, ErrorHandler errorHandler) {
    return new SaveRestrictionsEffectHandler(draftProvider, pageRestrictionsProvider, errorHandler);
  }
}

/*
 * Builds a DiscardLocalChangesEffectHandler from a DraftProvider and an ErrorHandler, both
 * resolved from their Providers on every get() and handed to newInstance.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscardLocalChangesEffectHandler_Factory implements Factory<DiscardLocalChangesEffectHandler> {
  /**
   * Holds a Provider of DraftProvider, not a DraftProvider itself; its get() yields the instance
   * the handler receives.
   */
  private final Provider<DraftProvider> draftProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public DiscardLocalChangesEffectHandler_Factory(Provider<DraftProvider> draftProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.draftProvider = draftProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DiscardLocalChangesEffectHandler get() {
    // draftProvider is resolved before errorHandlerProvider, so a failure in the first stops the
    // second from being asked.
    return newInstance(draftProvider.get(), errorHandlerProvider.get());
  }

  public static DiscardLocalChangesEffectHandler_Factory create(
      Provider<DraftProvider> draftProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new DiscardLocalChangesEffectHandler_Factory(draftProvider, errorHandlerProvider);
  }

  /**
   * Usable directly with already-built dependencies, bypassing the Providers.
   */
  public static DiscardLocalChangesEffectHandler newInstance(DraftProvider draftProvider,
      ErrorHandler errorHandler) {
    return new DiscardLocalChangesEffectHandler(draftProvider, errorHandler);
  }
}

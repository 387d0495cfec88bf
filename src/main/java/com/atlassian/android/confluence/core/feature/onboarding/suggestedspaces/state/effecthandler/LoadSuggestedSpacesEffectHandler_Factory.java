/*
 * Builds LoadSuggestedSpacesEffectHandler instances for Dagger from a SuggestedSpacesProvider and
 * an ErrorHandler. The factory holds only providers. get resolves them when called and forwards
 * the results to newInstance, which calls the handler constructor, so every get returns a fresh
 * handler.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.SuggestedSpacesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadSuggestedSpacesEffectHandler_Factory implements Factory<LoadSuggestedSpacesEffectHandler> {
  /**
   * A javax.inject Provider wrapping the SuggestedSpacesProvider, not the SuggestedSpacesProvider
   * itself.
   */
  private final Provider<SuggestedSpacesProvider> suggestedSpacesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public LoadSuggestedSpacesEffectHandler_Factory(Provider<SuggestedSpacesProvider> suggestedSpacesProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.suggestedSpacesProvider = suggestedSpacesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LoadSuggestedSpacesEffectHandler get() {
    // Resolving inside get rather than in the constructor defers obtaining the dependencies until
    // a handler is requested.
    return newInstance(suggestedSpacesProvider.get(), errorHandlerProvider.get());
  }

  public static LoadSuggestedSpacesEffectHandler_Factory create(
      Provider<SuggestedSpacesProvider> suggestedSpacesProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new LoadSuggestedSpacesEffectHandler_Factory(suggestedSpacesProvider, errorHandlerProvider);
  }

  public static LoadSuggestedSpacesEffectHandler newInstance(SuggestedSpacesProvider suggestedSpacesProvider,
      ErrorHandler errorHandler) {
    return new LoadSuggestedSpacesEffectHandler(suggestedSpacesProvider, errorHandler);
  }
}

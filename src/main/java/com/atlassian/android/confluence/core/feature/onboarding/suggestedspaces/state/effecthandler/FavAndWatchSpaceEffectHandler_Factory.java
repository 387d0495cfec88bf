/*
 * Builds FavAndWatchSpaceEffectHandler instances for Dagger, pairing a FavAndWatchSpaceProvider
 * with an ErrorHandler. create wraps the two providers. get fetches both at call time and passes
 * them to newInstance in that order, returning a new handler on each call.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.onboarding.provider.FavAndWatchSpaceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavAndWatchSpaceEffectHandler_Factory implements Factory<FavAndWatchSpaceEffectHandler> {
  private final Provider<FavAndWatchSpaceProvider> favAndWatchProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public FavAndWatchSpaceEffectHandler_Factory(Provider<FavAndWatchSpaceProvider> favAndWatchProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.favAndWatchProvider = favAndWatchProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FavAndWatchSpaceEffectHandler get() {
    // Argument order must match the handler constructor: the FavAndWatchSpaceProvider first, the
    // ErrorHandler second.
    return newInstance(favAndWatchProvider.get(), errorHandlerProvider.get());
  }

  public static FavAndWatchSpaceEffectHandler_Factory create(Provider<FavAndWatchSpaceProvider> favAndWatchProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new FavAndWatchSpaceEffectHandler_Factory(favAndWatchProvider, errorHandlerProvider);
  }

  /**
   * Static entry point for building the handler from dependencies that are already resolved.
   */
  public static FavAndWatchSpaceEffectHandler newInstance(FavAndWatchSpaceProvider favAndWatchProvider,
      ErrorHandler errorHandler) {
    return new FavAndWatchSpaceEffectHandler(favAndWatchProvider, errorHandler);
  }
}

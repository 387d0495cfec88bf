/*
 * Supplies LikePageRollbackEffectHandler instances built from a LikeContract.DbPageLiker and an
 * ErrorHandler. get resolves both providers and forwards them to newInstance, which constructs the
 * handler. create wraps two providers in a new factory. Unlike the like-page factory, no likes
 * provider or body store is passed in.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LikePageRollbackEffectHandler_Factory implements Factory<LikePageRollbackEffectHandler> {
  // Provides the page liker passed first to the handler.
  private final Provider<LikeContract.DbPageLiker> dbPageLikerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public LikePageRollbackEffectHandler_Factory(Provider<LikeContract.DbPageLiker> dbPageLikerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.dbPageLikerProvider = dbPageLikerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LikePageRollbackEffectHandler get() {
    // Each call returns a new handler with freshly resolved dependencies.
    return newInstance(dbPageLikerProvider.get(), errorHandlerProvider.get());
  }

  public static LikePageRollbackEffectHandler_Factory create(
      Provider<LikeContract.DbPageLiker> dbPageLikerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new LikePageRollbackEffectHandler_Factory(dbPageLikerProvider, errorHandlerProvider);
  }

  // Direct construction for callers holding both dependencies.
  public static LikePageRollbackEffectHandler newInstance(LikeContract.DbPageLiker dbPageLiker,
      ErrorHandler errorHandler) {
    return new LikePageRollbackEffectHandler(dbPageLiker, errorHandler);
  }
}

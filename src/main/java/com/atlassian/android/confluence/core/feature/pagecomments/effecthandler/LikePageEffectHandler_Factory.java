/*
 * Creates LikePageEffectHandler instances from four dependencies: a DbPageLiker and a
 * PageLikesProvider from LikeContract, a PageBodyStore and an ErrorHandler. get resolves each
 * provider once per call, in declaration order, and passes the results to newInstance. newInstance
 * calls the handler constructor in that same order. Its body store parameter is named
 * bodyProviderWithCache, but it receives the PageBodyStore resolved from pageBodyStoreProvider.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore;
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
public final class LikePageEffectHandler_Factory implements Factory<LikePageEffectHandler> {
  // Source of the page liker, passed as the first constructor argument.
  private final Provider<LikeContract.DbPageLiker> dbPageLikerProvider;

  // Source of page like data, passed as the second argument.
  private final Provider<LikeContract.PageLikesProvider> pageLikesProvider;

  // Source of the page body store, passed as the third argument.
  private final Provider<PageBodyStore> pageBodyStoreProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public LikePageEffectHandler_Factory(Provider<LikeContract.DbPageLiker> dbPageLikerProvider,
      Provider<LikeContract.PageLikesProvider> pageLikesProvider,
      Provider<PageBodyStore> pageBodyStoreProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.dbPageLikerProvider = dbPageLikerProvider;
    this.pageLikesProvider = pageLikesProvider;
    this.pageBodyStoreProvider = pageBodyStoreProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LikePageEffectHandler get() {
    // Makes four lookups per call and caches none of them, so sharing across handlers depends on
    // each binding's scope.
    return newInstance(dbPageLikerProvider.get(), pageLikesProvider.get(), pageBodyStoreProvider.get(), errorHandlerProvider.get());
  }

  public static LikePageEffectHandler_Factory create(
      Provider<LikeContract.DbPageLiker> dbPageLikerProvider,
      Provider<LikeContract.PageLikesProvider> pageLikesProvider,
      Provider<PageBodyStore> pageBodyStoreProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new LikePageEffectHandler_Factory(dbPageLikerProvider, pageLikesProvider, pageBodyStoreProvider, errorHandlerProvider);
  }

  // Argument positions must track the handler constructor, with the body store third.
  public static LikePageEffectHandler newInstance(LikeContract.DbPageLiker dbPageLiker,
      LikeContract.PageLikesProvider pageLikesProvider, PageBodyStore bodyProviderWithCache,
      ErrorHandler errorHandler) {
    return new LikePageEffectHandler(dbPageLiker, pageLikesProvider, bodyProviderWithCache, errorHandler);
  }
}

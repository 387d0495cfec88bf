/*
 * Builds DefaultPageBodyCacheUseCase objects from a RecentlyViewedBodyCache and a Kotlin
 * CoroutineScope. The scope is injected rather than created here, so cancelling it elsewhere also
 * cancels any work started in it. get fetches both values on each call and passes them straight to
 * the constructor through newInstance.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.usecase;

import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedBodyCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultPageBodyCacheUseCase_Factory implements Factory<DefaultPageBodyCacheUseCase> {
  private final Provider<RecentlyViewedBodyCache> recentlyViewedBodyCacheProvider;

  /**
   * Supplies the coroutine scope handed to each new use case. This factory never cancels or
   * replaces that scope.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public DefaultPageBodyCacheUseCase_Factory(
      Provider<RecentlyViewedBodyCache> recentlyViewedBodyCacheProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.recentlyViewedBodyCacheProvider = recentlyViewedBodyCacheProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DefaultPageBodyCacheUseCase get() {
    // The body cache comes first and the scope second, in the use case's constructor order.
    return newInstance(recentlyViewedBodyCacheProvider.get(), scopeProvider.get());
  }

  public static DefaultPageBodyCacheUseCase_Factory create(
      Provider<RecentlyViewedBodyCache> recentlyViewedBodyCacheProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new DefaultPageBodyCacheUseCase_Factory(recentlyViewedBodyCacheProvider, scopeProvider);
  }

  public static DefaultPageBodyCacheUseCase newInstance(RecentlyViewedBodyCache recentlyViewedBodyCache,
      CoroutineScope scope) {
    return new DefaultPageBodyCacheUseCase(recentlyViewedBodyCache, scope);
  }
}

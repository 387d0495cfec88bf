/*
 * Binds RecentlyViewedBodyCache to the result of PageAccountModule.provideRecentlyViewedBodyCache
 * given a DefaultRecentlyViewedBodyCache. Each get call fetches the default cache from
 * implProvider, runs it through the module, and null-checks the result. The factory does not hold
 * a cache instance itself, so whether callers share one cache depends on how implProvider behaves.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.recentlyviewed.DefaultRecentlyViewedBodyCache;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedBodyCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageAccountModule_ProvideRecentlyViewedBodyCacheFactory
    implements Factory<RecentlyViewedBodyCache> {
  private final PageAccountModule module;

  private final
      Provider<DefaultRecentlyViewedBodyCache> implProvider;

  public PageAccountModule_ProvideRecentlyViewedBodyCacheFactory(PageAccountModule module,
      Provider<DefaultRecentlyViewedBodyCache> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Resolves the default cache per call instead of at construction.
   */
  @Override
  public RecentlyViewedBodyCache get() {
    return provideRecentlyViewedBodyCache(
        module,
        implProvider.get());
  }

  public static PageAccountModule_ProvideRecentlyViewedBodyCacheFactory create(
      PageAccountModule module, Provider<DefaultRecentlyViewedBodyCache> implProvider) {
    return new PageAccountModule_ProvideRecentlyViewedBodyCacheFactory(module, implProvider);
  }

  /**
   * Static helper that applies the module method and turns a null result into NullPointerException
   * via Dagger's Preconditions.
   */
  public static RecentlyViewedBodyCache provideRecentlyViewedBodyCache(PageAccountModule instance,
      DefaultRecentlyViewedBodyCache impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecentlyViewedBodyCache(impl));
  }
}

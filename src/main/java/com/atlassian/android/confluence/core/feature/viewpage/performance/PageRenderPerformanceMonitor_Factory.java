/*
 * Builds PageRenderPerformanceMonitor from a single LoadingStateStore dependency: get() resolves
 * the store's Provider at call time and hands the store to newInstance(), which calls the
 * constructor.
 */
package com.atlassian.android.confluence.core.feature.viewpage.performance;

import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageRenderPerformanceMonitor_Factory implements Factory<PageRenderPerformanceMonitor> {
  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  public PageRenderPerformanceMonitor_Factory(
      Provider<LoadingStateStore> loadingStateStoreProvider) {
    this.loadingStateStoreProvider = loadingStateStoreProvider;
  }

  @Override
  public PageRenderPerformanceMonitor get() {
    // The store is looked up on every get(), so whether two monitors share one store is decided by
    // the bound Provider, not by this factory.
    return newInstance(loadingStateStoreProvider.get());
  }

  public static PageRenderPerformanceMonitor_Factory create(
      Provider<LoadingStateStore> loadingStateStoreProvider) {
    return new PageRenderPerformanceMonitor_Factory(loadingStateStoreProvider);
  }

  public static PageRenderPerformanceMonitor newInstance(
      LoadingStateStore loadingStateStore) {
    return new PageRenderPerformanceMonitor(loadingStateStore);
  }
}

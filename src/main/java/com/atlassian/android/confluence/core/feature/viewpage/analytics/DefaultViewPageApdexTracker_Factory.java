/*
 * Builds DefaultViewPageApdexTracker instances for Dagger from four providers: the page load
 * presenter, the loading-state store, the session apdex tracker and the meta provider. get() pulls
 * one value from each provider and passes them to newInstance(), the plain constructor path.
 * create() wraps a set of providers in a new factory. Each get() yields a new tracker with its own
 * task flag and subscription.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics;

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultViewPageApdexTracker_Factory implements Factory<DefaultViewPageApdexTracker> {
  private final Provider<PageLoadPresenter> pageLoadPresenterProvider;

  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  private final Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider;

  /**
   * Named without the Provider suffix that the other fields carry, but it holds a Provider of the
   * meta provider, not the meta provider itself.
   */
  private final Provider<ViewPageApdexInfoMetaProvider> apdexInfoMetaProvider;

  public DefaultViewPageApdexTracker_Factory(Provider<PageLoadPresenter> pageLoadPresenterProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider,
      Provider<ViewPageApdexInfoMetaProvider> apdexInfoMetaProvider) {
    this.pageLoadPresenterProvider = pageLoadPresenterProvider;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
    this.apdexTrackerProvider = apdexTrackerProvider;
    this.apdexInfoMetaProvider = apdexInfoMetaProvider;
  }

  @Override
  public DefaultViewPageApdexTracker get() {
    // Dependencies are pulled here rather than in the constructor, which only stores the
    // providers. A factory can therefore exist before its providers are able to supply values.
    return newInstance(pageLoadPresenterProvider.get(), loadingStateStoreProvider.get(), apdexTrackerProvider.get(), apdexInfoMetaProvider.get());
  }

  public static DefaultViewPageApdexTracker_Factory create(
      Provider<PageLoadPresenter> pageLoadPresenterProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider,
      Provider<ViewPageApdexInfoMetaProvider> apdexInfoMetaProvider) {
    return new DefaultViewPageApdexTracker_Factory(pageLoadPresenterProvider, loadingStateStoreProvider, apdexTrackerProvider, apdexInfoMetaProvider);
  }

  public static DefaultViewPageApdexTracker newInstance(PageLoadPresenter pageLoadPresenter,
      LoadingStateStore loadingStateStore, ConfluenceSessionApdexTracker apdexTracker,
      ViewPageApdexInfoMetaProvider apdexInfoMetaProvider) {
    return new DefaultViewPageApdexTracker(pageLoadPresenter, loadingStateStore, apdexTracker, apdexInfoMetaProvider);
  }
}

/*
 * Builds PageLoadPresenterStrategyLoader objects for Dagger: nine Providers are stored at
 * construction, and get() resolves each one and hands the results to newInstance, which calls the
 * loader's constructor. One of those Providers supplies an InitialPageLoadPresenter, so resolving
 * a loader also resolves a presenter through whatever binding that Provider has. Five dependency
 * types (body cache provider, loading state store, error dispatcher, composite disposables and
 * page-load experience tracker) are requested both here and by the presenter's constructor.
 * Whether loader and presenter end up sharing those objects depends on their bindings.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageBodyCacheProvider;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.PageMetadataEventLogger;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageLoadPresenterStrategyLoader_Factory implements Factory<PageLoadPresenterStrategyLoader> {
  /**
   * Unlike the presenter, the loader also needs a network provider, a rendering format switch and
   * a metadata event logger on top of the dependencies the two have in common.
   */
  private final Provider<ViewPageNetworkProvider> networkProvider;

  private final Provider<ViewPageBodyCacheProvider> bodyCacheProvider;

  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<RenderingPageBodyFormatCapabilitySwitch> renderingPageBodyFormatCapabilitySwitchProvider;

  /**
   * Held as a Provider, not a presenter, so no presenter is created until get() runs, and each
   * get() asks for a presenter again.
   */
  private final Provider<InitialPageLoadPresenter> initialPageLoadPresenterProvider;

  private final Provider<PageMetadataEventLogger> pageMetadataEventLoggerProvider;

  private final Provider<PageLoadExperienceTracker> pageLoadExperienceTrackerProvider;

  public PageLoadPresenterStrategyLoader_Factory(
      Provider<ViewPageNetworkProvider> networkProvider,
      Provider<ViewPageBodyCacheProvider> bodyCacheProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<RenderingPageBodyFormatCapabilitySwitch> renderingPageBodyFormatCapabilitySwitchProvider,
      Provider<InitialPageLoadPresenter> initialPageLoadPresenterProvider,
      Provider<PageMetadataEventLogger> pageMetadataEventLoggerProvider,
      Provider<PageLoadExperienceTracker> pageLoadExperienceTrackerProvider) {
    this.networkProvider = networkProvider;
    this.bodyCacheProvider = bodyCacheProvider;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.renderingPageBodyFormatCapabilitySwitchProvider = renderingPageBodyFormatCapabilitySwitchProvider;
    this.initialPageLoadPresenterProvider = initialPageLoadPresenterProvider;
    this.pageMetadataEventLoggerProvider = pageMetadataEventLoggerProvider;
    this.pageLoadExperienceTrackerProvider = pageLoadExperienceTrackerProvider;
  }

  /**
   * Arguments resolve left to right in constructor order, so the presenter Provider is asked
   * seventh, after network, cache, store, dispatcher, disposables and the rendering switch; a
   * throwing Provider aborts the whole build.
   */
  @Override
  public PageLoadPresenterStrategyLoader get() {
    return newInstance(networkProvider.get(), bodyCacheProvider.get(), loadingStateStoreProvider.get(), errorDispatcherProvider.get(), compositeDisposablesProvider.get(), renderingPageBodyFormatCapabilitySwitchProvider.get(), initialPageLoadPresenterProvider.get(), pageMetadataEventLoggerProvider.get(), pageLoadExperienceTrackerProvider.get());
  }

  /**
   * Takes the nine Providers in the constructor's order; all nine types differ, so a swapped pair
   * is a compile error rather than a silent miswire.
   */
  public static PageLoadPresenterStrategyLoader_Factory create(
      Provider<ViewPageNetworkProvider> networkProvider,
      Provider<ViewPageBodyCacheProvider> bodyCacheProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<RenderingPageBodyFormatCapabilitySwitch> renderingPageBodyFormatCapabilitySwitchProvider,
      Provider<InitialPageLoadPresenter> initialPageLoadPresenterProvider,
      Provider<PageMetadataEventLogger> pageMetadataEventLoggerProvider,
      Provider<PageLoadExperienceTracker> pageLoadExperienceTrackerProvider) {
    return new PageLoadPresenterStrategyLoader_Factory(networkProvider, bodyCacheProvider, loadingStateStoreProvider, errorDispatcherProvider, compositeDisposablesProvider, renderingPageBodyFormatCapabilitySwitchProvider, initialPageLoadPresenterProvider, pageMetadataEventLoggerProvider, pageLoadExperienceTrackerProvider);
  }

  /**
   * Builds a loader directly from resolved objects, bypassing Providers entirely; the argument
   * order must match the PageLoadPresenterStrategyLoader constructor, and the caller supplies the
   * presenter itself.
   */
  public static PageLoadPresenterStrategyLoader newInstance(
      ViewPageNetworkProvider networkProvider, ViewPageBodyCacheProvider bodyCacheProvider,
      LoadingStateStore loadingStateStore, ErrorDispatcher errorDispatcher,
      CompositeDisposables compositeDisposables,
      RenderingPageBodyFormatCapabilitySwitch renderingPageBodyFormatCapabilitySwitch,
      InitialPageLoadPresenter initialPageLoadPresenter,
      PageMetadataEventLogger pageMetadataEventLogger,
      PageLoadExperienceTracker pageLoadExperienceTracker) {
    return new PageLoadPresenterStrategyLoader(networkProvider, bodyCacheProvider, loadingStateStore, errorDispatcher, compositeDisposables, renderingPageBodyFormatCapabilitySwitch, initialPageLoadPresenter, pageMetadataEventLogger, pageLoadExperienceTracker);
  }
}

/*
 * Builds InitialPageLoadPresenter objects for Dagger's dependency graph. The constructor, or
 * create, stores seven Providers. Each get() call asks every Provider for a value and passes the
 * results to newInstance, which calls the presenter's constructor. Because only Providers are
 * held, no dependency is resolved until get() runs, and every get() call makes a new presenter
 * object. Whether its dependencies are shared across calls depends on how each Provider was bound,
 * not on this class.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageBodyCacheProvider;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.ViewPageTrackEventsLogger;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitialPageLoadPresenter_Factory implements Factory<InitialPageLoadPresenter> {
  /**
   * Providers are kept rather than resolved values so each lookup happens at get() time; the seven
   * fields map one-to-one onto the presenter's constructor parameters.
   */
  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<ViewPageBodyCacheProvider> bodyCacheProvider;

  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ViewPageTrackEventsLogger> viewPageTrackEventsLoggerProvider;

  private final Provider<PageLoadExperienceTracker> pageLoadExperienceTrackerProvider;

  public InitialPageLoadPresenter_Factory(
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ViewPageBodyCacheProvider> bodyCacheProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ViewPageTrackEventsLogger> viewPageTrackEventsLoggerProvider,
      Provider<PageLoadExperienceTracker> pageLoadExperienceTrackerProvider) {
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.bodyCacheProvider = bodyCacheProvider;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.viewPageTrackEventsLoggerProvider = viewPageTrackEventsLoggerProvider;
    this.pageLoadExperienceTrackerProvider = pageLoadExperienceTrackerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the Providers are queried in constructor order,
   * from the disposables first to the experience tracker last; if any Provider throws, no
   * presenter is built and the exception propagates to the caller.
   */
  @Override
  public InitialPageLoadPresenter get() {
    return newInstance(compositeDisposablesProvider.get(), bodyCacheProvider.get(), loadingStateStoreProvider.get(), errorDispatcherProvider.get(), messageDelegateProvider.get(), viewPageTrackEventsLoggerProvider.get(), pageLoadExperienceTrackerProvider.get());
  }

  /**
   * Takes the Providers in the constructor's order; all seven types differ, so swapping two of
   * them fails to compile rather than wiring the wrong dependency.
   */
  public static InitialPageLoadPresenter_Factory create(
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ViewPageBodyCacheProvider> bodyCacheProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ViewPageTrackEventsLogger> viewPageTrackEventsLoggerProvider,
      Provider<PageLoadExperienceTracker> pageLoadExperienceTrackerProvider) {
    return new InitialPageLoadPresenter_Factory(compositeDisposablesProvider, bodyCacheProvider, loadingStateStoreProvider, errorDispatcherProvider, messageDelegateProvider, viewPageTrackEventsLoggerProvider, pageLoadExperienceTrackerProvider);
  }

  /**
   * Lets a caller build a presenter from already-resolved objects without any Providers; the
   * argument order here must match the InitialPageLoadPresenter constructor exactly.
   */
  public static InitialPageLoadPresenter newInstance(CompositeDisposables compositeDisposables,
      ViewPageBodyCacheProvider bodyCacheProvider, LoadingStateStore loadingStateStore,
      ErrorDispatcher errorDispatcher, MessageDelegate messageDelegate,
      ViewPageTrackEventsLogger viewPageTrackEventsLogger,
      PageLoadExperienceTracker pageLoadExperienceTracker) {
    return new InitialPageLoadPresenter(compositeDisposables, bodyCacheProvider, loadingStateStore, errorDispatcher, messageDelegate, viewPageTrackEventsLogger, pageLoadExperienceTracker);
  }
}

/*
 * Assembles the page's NavigationHandlers from nine collaborators spanning page metadata, headings
 * rendering, anchor scrolling, navigation, tasks, media links and body track logging. Construction
 * only stores the Providers. get() resolves all nine in declared order and hands them to
 * ViewPageModule.provideViewPageNavigationHandlers, returning its non-null result. The Observable
 * input has the same type the observable factory in this package yields, and the notifier and
 * disposables types also feed the loading-state dispatcher factory.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.BodyTrackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.media.MediaLinkOpener;
import com.atlassian.android.confluence.core.feature.viewpage.scroll.AnchorScrollHelper;
import com.atlassian.android.confluence.core.feature.viewpage.task.ui.TaskPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHandlers;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher;
import com.atlassian.android.confluence.viewpagecomments.viewpage.renderer.HybridRendererHeadingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ViewPageModule_ProvideViewPageNavigationHandlersFactory implements Factory<NavigationHandlers> {
  private final ViewPageModule module;

  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  /**
   * Supplies the Observable object itself, not its values. get() passes the stream on without
   * subscribing, so nothing is emitted or fetched at this point.
   */
  private final Provider<Observable<PageMetadata>> viewPageObservableProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<HybridRendererHeadingsPresenter> hybridRendererHeadingsPresenterProvider;

  /**
   * Named scrollHelperProvider although it supplies an AnchorScrollHelper; the matching module
   * parameter is likewise called scrollHelper.
   */
  private final Provider<AnchorScrollHelper> scrollHelperProvider;

  private final Provider<NavigationLauncher> navigationLauncherProvider;

  private final Provider<TaskPresenter> taskPresenterProvider;

  private final Provider<MediaLinkOpener> mediaLinkOpenerProvider;

  private final Provider<BodyTrackEventsLogger> bodyTrackEventsLoggerProvider;

  /**
   * Stores the ten references as given, with no null checks, so a missing Provider shows up only
   * as a NullPointerException when get() runs.
   */
  public ViewPageModule_ProvideViewPageNavigationHandlersFactory(
      ViewPageModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<Observable<PageMetadata>> viewPageObservableProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<HybridRendererHeadingsPresenter> hybridRendererHeadingsPresenterProvider,
      Provider<AnchorScrollHelper> scrollHelperProvider,
      Provider<NavigationLauncher> navigationLauncherProvider,
      Provider<TaskPresenter> taskPresenterProvider,
      Provider<MediaLinkOpener> mediaLinkOpenerProvider,
      Provider<BodyTrackEventsLogger> bodyTrackEventsLoggerProvider) {
    this.module = module;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
    this.viewPageObservableProvider = viewPageObservableProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.hybridRendererHeadingsPresenterProvider = hybridRendererHeadingsPresenterProvider;
    this.scrollHelperProvider = scrollHelperProvider;
    this.navigationLauncherProvider = navigationLauncherProvider;
    this.taskPresenterProvider = taskPresenterProvider;
    this.mediaLinkOpenerProvider = mediaLinkOpenerProvider;
    this.bodyTrackEventsLoggerProvider = bodyTrackEventsLoggerProvider;
  }

  @Override
  public NavigationHandlers get() {
    // Calling get() twice calls each of the nine Providers twice; whether that yields fresh
    // collaborators or shared ones is up to those Providers, not this factory.
    return provideViewPageNavigationHandlers(module, viewCreationNotifierProvider.get(), viewPageObservableProvider.get(), compositeDisposablesProvider.get(), hybridRendererHeadingsPresenterProvider.get(), scrollHelperProvider.get(), navigationLauncherProvider.get(), taskPresenterProvider.get(), mediaLinkOpenerProvider.get(), bodyTrackEventsLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor; its argument order matches the field order.
   */
  public static ViewPageModule_ProvideViewPageNavigationHandlersFactory create(
      ViewPageModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<Observable<PageMetadata>> viewPageObservableProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<HybridRendererHeadingsPresenter> hybridRendererHeadingsPresenterProvider,
      Provider<AnchorScrollHelper> scrollHelperProvider,
      Provider<NavigationLauncher> navigationLauncherProvider,
      Provider<TaskPresenter> taskPresenterProvider,
      Provider<MediaLinkOpener> mediaLinkOpenerProvider,
      Provider<BodyTrackEventsLogger> bodyTrackEventsLoggerProvider) {
    return new ViewPageModule_ProvideViewPageNavigationHandlersFactory(module, viewCreationNotifierProvider, viewPageObservableProvider, compositeDisposablesProvider, hybridRendererHeadingsPresenterProvider, scrollHelperProvider, navigationLauncherProvider, taskPresenterProvider, mediaLinkOpenerProvider, bodyTrackEventsLoggerProvider);
  }

  /**
   * Callable with concrete objects when no Providers are at hand. The module method receives them
   * in the same order, and its result must not be null or checkNotNullFromProvides throws a
   * NullPointerException.
   */
  public static NavigationHandlers provideViewPageNavigationHandlers(
      ViewPageModule instance,
      ViewCreationNotifier viewCreationNotifier,
      Observable<PageMetadata> viewPageObservable,
      CompositeDisposables compositeDisposables,
      HybridRendererHeadingsPresenter hybridRendererHeadingsPresenter,
      AnchorScrollHelper scrollHelper,
      NavigationLauncher navigationLauncher,
      TaskPresenter taskPresenter,
      MediaLinkOpener mediaLinkOpener,
      BodyTrackEventsLogger bodyTrackEventsLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewPageNavigationHandlers(viewCreationNotifier, viewPageObservable, compositeDisposables, hybridRendererHeadingsPresenter, scrollHelper, navigationLauncher, taskPresenter, mediaLinkOpener, bodyTrackEventsLogger));
  }
}

/*
 * Fills the injectable fields of an existing ViewPageMenuView. The constructor and create() store
 * twelve providers, one per field. injectMembers asks each provider for a value and passes it to
 * the matching static inject method, which writes the field directly. The static methods can also
 * be called one at a time by a component that resolves dependencies itself. Because fields are
 * assigned plainly from this class, the view's injected fields must be visible within this package
 * and cannot be private.
 */
package com.atlassian.android.confluence.core.feature.viewpage.menu;

import com.atlassian.android.confluence.core.feature.delete.ui.DeletePresenter;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightCoordinator;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentEventsDelegate;
import com.atlassian.android.confluence.core.feature.search.analytics.SearchEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics;
import com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator.StarToggleCoordinator;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.save.SavePresenter;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.watch.PageWatchManager;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.CreatePageMenuPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.EditLauncherPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.share.ShareContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewPageMenuView_MembersInjector implements MembersInjector<ViewPageMenuView> {
  /**
   * Provider for the menu callback; like the eleven other providers below, it is final and is only
   * read inside injectMembers.
   */
  private final Provider<ViewPageMenuContract.MenuViewCallback> callbackProvider;

  private final Provider<ViewPageAnalytics> analyticsProvider;

  private final Provider<ShareContract.ISharePresenter> sharePresenterProvider;

  private final Provider<EditLauncherPresenter> editLauncherPresenterProvider;

  private final Provider<CreatePageMenuPresenter> createPageMenuPresenterProvider;

  private final Provider<SavePresenter> savePresenterProvider;

  private final Provider<PageWatchManager> pageWatchManagerProvider;

  private final Provider<DeletePresenter> deletePresenterProvider;

  private final Provider<DefaultCommentEventsDelegate> commentEventsDelegateProvider;

  private final Provider<SpotlightCoordinator> spotlightCoordinatorProvider;

  private final Provider<StarToggleCoordinator> starToggleCoordinatorProvider;

  private final Provider<SearchEventsLogger> searchEventsLoggerProvider;

  /**
   * Each parameter has a distinct Provider type, so swapping two arguments fails to compile rather
   * than wiring the wrong dependency.
   */
  public ViewPageMenuView_MembersInjector(
      Provider<ViewPageMenuContract.MenuViewCallback> callbackProvider,
      Provider<ViewPageAnalytics> analyticsProvider,
      Provider<ShareContract.ISharePresenter> sharePresenterProvider,
      Provider<EditLauncherPresenter> editLauncherPresenterProvider,
      Provider<CreatePageMenuPresenter> createPageMenuPresenterProvider,
      Provider<SavePresenter> savePresenterProvider,
      Provider<PageWatchManager> pageWatchManagerProvider,
      Provider<DeletePresenter> deletePresenterProvider,
      Provider<DefaultCommentEventsDelegate> commentEventsDelegateProvider,
      Provider<SpotlightCoordinator> spotlightCoordinatorProvider,
      Provider<StarToggleCoordinator> starToggleCoordinatorProvider,
      Provider<SearchEventsLogger> searchEventsLoggerProvider) {
    this.callbackProvider = callbackProvider;
    this.analyticsProvider = analyticsProvider;
    this.sharePresenterProvider = sharePresenterProvider;
    this.editLauncherPresenterProvider = editLauncherPresenterProvider;
    this.createPageMenuPresenterProvider = createPageMenuPresenterProvider;
    this.savePresenterProvider = savePresenterProvider;
    this.pageWatchManagerProvider = pageWatchManagerProvider;
    this.deletePresenterProvider = deletePresenterProvider;
    this.commentEventsDelegateProvider = commentEventsDelegateProvider;
    this.spotlightCoordinatorProvider = spotlightCoordinatorProvider;
    this.starToggleCoordinatorProvider = starToggleCoordinatorProvider;
    this.searchEventsLoggerProvider = searchEventsLoggerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<ViewPageMenuView>, so callers depend only on the
   * injectMembers contract and not on this class.
   */
  public static MembersInjector<ViewPageMenuView> create(
      Provider<ViewPageMenuContract.MenuViewCallback> callbackProvider,
      Provider<ViewPageAnalytics> analyticsProvider,
      Provider<ShareContract.ISharePresenter> sharePresenterProvider,
      Provider<EditLauncherPresenter> editLauncherPresenterProvider,
      Provider<CreatePageMenuPresenter> createPageMenuPresenterProvider,
      Provider<SavePresenter> savePresenterProvider,
      Provider<PageWatchManager> pageWatchManagerProvider,
      Provider<DeletePresenter> deletePresenterProvider,
      Provider<DefaultCommentEventsDelegate> commentEventsDelegateProvider,
      Provider<SpotlightCoordinator> spotlightCoordinatorProvider,
      Provider<StarToggleCoordinator> starToggleCoordinatorProvider,
      Provider<SearchEventsLogger> searchEventsLoggerProvider) {
    return new ViewPageMenuView_MembersInjector(callbackProvider, analyticsProvider, sharePresenterProvider, editLauncherPresenterProvider, createPageMenuPresenterProvider, savePresenterProvider, pageWatchManagerProvider, deletePresenterProvider, commentEventsDelegateProvider, spotlightCoordinatorProvider, starToggleCoordinatorProvider, searchEventsLoggerProvider);
  }

  @Override
  public void injectMembers(ViewPageMenuView instance) {
    injectCallback(instance, callbackProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSharePresenter(instance, sharePresenterProvider.get());
    injectEditLauncherPresenter(instance, editLauncherPresenterProvider.get());
    injectCreatePageMenuPresenter(instance, createPageMenuPresenterProvider.get());
    injectSavePresenter(instance, savePresenterProvider.get());
    injectPageWatchManager(instance, pageWatchManagerProvider.get());
    injectDeletePresenter(instance, deletePresenterProvider.get());
    injectCommentEventsDelegate(instance, commentEventsDelegateProvider.get());
    injectSpotlightCoordinator(instance, spotlightCoordinatorProvider.get());
    injectStarToggleCoordinator(instance, starToggleCoordinatorProvider.get());
    injectSearchEventsLogger(instance, searchEventsLoggerProvider.get());
  }

  /**
   * Writes the field with no null check, so whatever the provider returned, null included, is
   * stored as is.
   */
  public static void injectCallback(ViewPageMenuView instance,
      ViewPageMenuContract.MenuViewCallback callback) {
    instance.callback = callback;
  }

  /**
   * Public and static so code holding a resolved ViewPageAnalytics can set just this field without
   * building the full injector.
   */
  public static void injectAnalytics(ViewPageMenuView instance, ViewPageAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Overwrites any presenter already in the field; calling injectMembers twice replaces every
   * dependency with newly resolved values.
   */
  public static void injectSharePresenter(ViewPageMenuView instance,
      ShareContract.ISharePresenter sharePresenter) {
    instance.sharePresenter = sharePresenter;
  }

  /**
   * EditLauncherPresenter is taken as a concrete class, so the binding behind its provider must
   * yield that exact type or a subclass.
   */
  public static void injectEditLauncherPresenter(ViewPageMenuView instance,
      EditLauncherPresenter editLauncherPresenter) {
    instance.editLauncherPresenter = editLauncherPresenter;
  }

  public static void injectCreatePageMenuPresenter(ViewPageMenuView instance,
      CreatePageMenuPresenter createPageMenuPresenter) {
    instance.createPageMenuPresenter = createPageMenuPresenter;
  }

  public static void injectSavePresenter(ViewPageMenuView instance, SavePresenter savePresenter) {
    instance.savePresenter = savePresenter;
  }

  /**
   * The manager goes into the field exactly as the provider returned it; whether the view shares
   * it with other objects depends on that provider's scope.
   */
  public static void injectPageWatchManager(ViewPageMenuView instance,
      PageWatchManager pageWatchManager) {
    instance.pageWatchManager = pageWatchManager;
  }

  public static void injectDeletePresenter(ViewPageMenuView instance,
      DeletePresenter deletePresenter) {
    instance.deletePresenter = deletePresenter;
  }

  public static void injectCommentEventsDelegate(ViewPageMenuView instance,
      DefaultCommentEventsDelegate commentEventsDelegate) {
    instance.commentEventsDelegate = commentEventsDelegate;
  }

  public static void injectSpotlightCoordinator(ViewPageMenuView instance,
      SpotlightCoordinator spotlightCoordinator) {
    instance.spotlightCoordinator = spotlightCoordinator;
  }

  /**
   * Each static inject method touches exactly one field and no other state, so when used
   * individually they may be called in any order.
   */
  public static void injectStarToggleCoordinator(ViewPageMenuView instance,
      StarToggleCoordinator starToggleCoordinator) {
    instance.starToggleCoordinator = starToggleCoordinator;
  }

  /**
   * Last field set by injectMembers; it is assigned only after all eleven earlier providers have
   * returned without throwing.
   */
  public static void injectSearchEventsLogger(ViewPageMenuView instance,
      SearchEventsLogger searchEventsLogger) {
    instance.searchEventsLogger = searchEventsLogger;
  }
}

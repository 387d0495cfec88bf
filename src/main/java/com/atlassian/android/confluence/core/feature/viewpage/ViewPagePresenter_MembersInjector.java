/*
 * Fills the dependency fields of an already-constructed ViewPagePresenter from a fixed set of
 * javax.inject Providers, following Dagger's MembersInjector contract. The Providers are captured
 * once, either through the constructor or through the static create factory. Each call to
 * injectMembers then asks every Provider for a value. Values meant for inherited members go
 * through the BaseMvpPresenter and BaseAuthenticatedPresenter injectors, and the rest go through
 * the static inject methods below, which write straight into the presenter's fields.
 */
package com.atlassian.android.confluence.core.feature.viewpage;

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.page.DraftDeletionHelper;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.deeplink.CommentScrollResolver;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.PushTrackEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageLoadingStateAnalyticsDispatcher;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewDetachNotifier;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableLaunchPresenter;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.HybridRendererScrollRequestDispatcher;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds one Provider per injected member and keeps no other state, so one injector can fill many
 * presenter instances. Each instance gets whatever its Providers return at that moment.
 */
public final class ViewPagePresenter_MembersInjector implements MembersInjector<ViewPagePresenter> {
  /**
   * The io, main and computation Providers all have type Provider<Scheduler>, so only their
   * position in the constructor tells them apart. Passing them in a different order still
   * compiles, but the presenter would get the wrong scheduler for each role.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * This Provider feeds the presenter's disposer member, while the next one feeds
   * disposableDisposer. Both are set through BaseMvpPresenter's injector, not through this class.
   */
  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  /**
   * This is the only value routed through BaseAuthenticatedPresenter's injector; every other
   * base-class member goes through BaseMvpPresenter's.
   */
  private final Provider<ConnieUserTracker> userTrackerProvider;

  /**
   * Supplies the ViewPageRequest written into the presenter's request field by injectRequest.
   */
  private final Provider<ViewPageRequest> requestProvider;

  private final Provider<DraftProvider> draftProvider;

  private final Provider<PageIdProvider> pageIdProvider;

  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  private final Provider<HybridRendererScrollRequestDispatcher> hybridRendererScrollRequestDispatcherProvider;

  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  private final Provider<ViewDetachNotifier> viewDetachNotifierProvider;

  private final Provider<DraftDeletionHelper> draftDeletionHelperProvider;

  private final Provider<PageLoadPresenter> pageLoadPresenterProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<TableLaunchPresenter> tableLauncherProvider;

  private final Provider<MetadataStore> metadataStoreProvider;

  private final Provider<ViewPageAnalytics> viewPageAnalyticsProvider;

  private final Provider<ViewPageLoadingStateAnalyticsDispatcher> viewPageLoadingStateAnalyticsDispatcherProvider;

  private final Provider<PushTrackEventLogger> pushTrackEventLoggerProvider;

  /**
   * The field keeps the spelling of the presenter member it feeds (conflueceApdexTracker), so
   * renaming it here alone would break nothing, but renaming the presenter field would require
   * changing injectConflueceApdexTracker.
   */
  private final Provider<ConfluenceSessionApdexTracker> conflueceApdexTrackerProvider;

  private final Provider<CommentScrollResolver> commentScrollResolverProvider;

  /**
   * Only stores the 24 Providers and calls none of them, so no dependency is created until
   * injectMembers runs. The argument order must match the field pairing exactly, because nothing
   * but the order separates values of the same type.
   */
  public ViewPagePresenter_MembersInjector(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ViewPageRequest> requestProvider,
      Provider<DraftProvider> draftProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<HybridRendererScrollRequestDispatcher> hybridRendererScrollRequestDispatcherProvider,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<ViewDetachNotifier> viewDetachNotifierProvider,
      Provider<DraftDeletionHelper> draftDeletionHelperProvider,
      Provider<PageLoadPresenter> pageLoadPresenterProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<TableLaunchPresenter> tableLauncherProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<ViewPageAnalytics> viewPageAnalyticsProvider,
      Provider<ViewPageLoadingStateAnalyticsDispatcher> viewPageLoadingStateAnalyticsDispatcherProvider,
      Provider<PushTrackEventLogger> pushTrackEventLoggerProvider,
      Provider<ConfluenceSessionApdexTracker> conflueceApdexTrackerProvider,
      Provider<CommentScrollResolver> commentScrollResolverProvider) {
    // Each assignment pairs a parameter with the field of the same name. injectMembers later reads
    // these fields, so a mismatched pair here would send one dependency into another member's
    // slot.
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.requestProvider = requestProvider;
    this.draftProvider = draftProvider;
    this.pageIdProvider = pageIdProvider;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
    this.hybridRendererScrollRequestDispatcherProvider = hybridRendererScrollRequestDispatcherProvider;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
    this.viewDetachNotifierProvider = viewDetachNotifierProvider;
    this.draftDeletionHelperProvider = draftDeletionHelperProvider;
    this.pageLoadPresenterProvider = pageLoadPresenterProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.tableLauncherProvider = tableLauncherProvider;
    this.metadataStoreProvider = metadataStoreProvider;
    this.viewPageAnalyticsProvider = viewPageAnalyticsProvider;
    this.viewPageLoadingStateAnalyticsDispatcherProvider = viewPageLoadingStateAnalyticsDispatcherProvider;
    this.pushTrackEventLoggerProvider = pushTrackEventLoggerProvider;
    this.conflueceApdexTrackerProvider = conflueceApdexTrackerProvider;
    this.commentScrollResolverProvider = commentScrollResolverProvider;
  }

  /**
   * Static factory that returns the injector typed as MembersInjector<ViewPagePresenter>, so
   * callers depend only on the Dagger interface. It takes the same 24 Providers, in the same
   * order, as the constructor.
   */
  public static MembersInjector<ViewPagePresenter> create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ViewPageRequest> requestProvider,
      Provider<DraftProvider> draftProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<HybridRendererScrollRequestDispatcher> hybridRendererScrollRequestDispatcherProvider,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<ViewDetachNotifier> viewDetachNotifierProvider,
      Provider<DraftDeletionHelper> draftDeletionHelperProvider,
      Provider<PageLoadPresenter> pageLoadPresenterProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<TableLaunchPresenter> tableLauncherProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<ViewPageAnalytics> viewPageAnalyticsProvider,
      Provider<ViewPageLoadingStateAnalyticsDispatcher> viewPageLoadingStateAnalyticsDispatcherProvider,
      Provider<PushTrackEventLogger> pushTrackEventLoggerProvider,
      Provider<ConfluenceSessionApdexTracker> conflueceApdexTrackerProvider,
      Provider<CommentScrollResolver> commentScrollResolverProvider) {
    // Forwards every argument in its declared position. Because the three Scheduler Providers
    // share a type, moving one of them here would silently swap which scheduler the presenter uses
    // for io, main or computation work.
    return new ViewPagePresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, errorDispatcherProvider, disposerProvider, disposableDisposerProvider, userTrackerProvider, requestProvider, draftProvider, pageIdProvider, loadingStateStoreProvider, hybridRendererScrollRequestDispatcherProvider, viewCreationNotifierProvider, viewDetachNotifierProvider, draftDeletionHelperProvider, pageLoadPresenterProvider, compositeDisposablesProvider, tableLauncherProvider, metadataStoreProvider, viewPageAnalyticsProvider, viewPageLoadingStateAnalyticsDispatcherProvider, pushTrackEventLoggerProvider, conflueceApdexTrackerProvider, commentScrollResolverProvider);
  }

  /**
   * Runs on an instance that already exists, so the presenter's constructor has already finished
   * and these fields are still unset while it runs. Code that needs these members must therefore
   * run after this method, not from the constructor.
   */
  @Override
  public void injectMembers(ViewPagePresenter instance) {
    // Base-class members are filled first: six through BaseMvpPresenter's injector and then
    // userTracker through BaseAuthenticatedPresenter's. The presenter's own fields follow. Every
    // Provider.get() is called once per injectMembers call, so whether two presenters share a
    // dependency depends on how that binding is scoped, not on this class.
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, disposableDisposerProvider.get());
    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, userTrackerProvider.get());
    // From here on each value goes through this class's own static setters, in the same order as
    // the fields are declared. Each setter assigns directly into ViewPagePresenter, so those
    // fields must stay non-private and reachable from this package.
    injectRequest(instance, requestProvider.get());
    injectDraftProvider(instance, draftProvider.get());
    injectPageIdProvider(instance, pageIdProvider.get());
    injectLoadingStateStore(instance, loadingStateStoreProvider.get());
    injectHybridRendererScrollRequestDispatcher(instance, hybridRendererScrollRequestDispatcherProvider.get());
    injectViewCreationNotifier(instance, viewCreationNotifierProvider.get());
    injectViewDetachNotifier(instance, viewDetachNotifierProvider.get());
    injectDraftDeletionHelper(instance, draftDeletionHelperProvider.get());
    injectPageLoadPresenter(instance, pageLoadPresenterProvider.get());
    // The presenter receives its own CompositeDisposables here, separate from the
    // disposableDisposer set on the base class earlier in this method.
    injectCompositeDisposables(instance, compositeDisposablesProvider.get());
    injectTableLauncher(instance, tableLauncherProvider.get());
    injectMetadataStore(instance, metadataStoreProvider.get());
    injectViewPageAnalytics(instance, viewPageAnalyticsProvider.get());
    injectViewPageLoadingStateAnalyticsDispatcher(instance, viewPageLoadingStateAnalyticsDispatcherProvider.get());
    injectPushTrackEventLogger(instance, pushTrackEventLoggerProvider.get());
    injectConflueceApdexTracker(instance, conflueceApdexTrackerProvider.get());
    // The last assignment. Once it returns, every member listed in this class holds whatever its
    // Provider returned.
    injectCommentScrollResolver(instance, commentScrollResolverProvider.get());
  }

  /**
   * Writes the value straight into the presenter's request field. It neither validates the value
   * nor checks for null, so a null argument leaves the field null. Because it is public and
   * static, a single member can be set without building the whole injector.
   */
  public static void injectRequest(ViewPagePresenter instance, ViewPageRequest request) {
    instance.request = request;
  }

  public static void injectDraftProvider(ViewPagePresenter instance, DraftProvider draftProvider) {
    instance.draftProvider = draftProvider;
  }

  /**
   * Plain field write with no null check, like the other setters. A second call replaces the
   * earlier value.
   */
  public static void injectPageIdProvider(ViewPagePresenter instance, PageIdProvider pageIdProvider) {
    instance.pageIdProvider = pageIdProvider;
  }

  public static void injectLoadingStateStore(ViewPagePresenter instance,
      LoadingStateStore loadingStateStore) {
    instance.loadingStateStore = loadingStateStore;
  }

  public static void injectHybridRendererScrollRequestDispatcher(ViewPagePresenter instance,
      HybridRendererScrollRequestDispatcher hybridRendererScrollRequestDispatcher) {
    // Stores the scroll request dispatcher exactly as given. This class never calls it or reads it
    // back.
    instance.hybridRendererScrollRequestDispatcher = hybridRendererScrollRequestDispatcher;
  }

  public static void injectViewCreationNotifier(ViewPagePresenter instance,
      ViewCreationNotifier viewCreationNotifier) {
    instance.viewCreationNotifier = viewCreationNotifier;
  }

  public static void injectViewDetachNotifier(ViewPagePresenter instance,
      ViewDetachNotifier viewDetachNotifier) {
    instance.viewDetachNotifier = viewDetachNotifier;
  }

  public static void injectDraftDeletionHelper(ViewPagePresenter instance,
      DraftDeletionHelper draftDeletionHelper) {
    // Like every setter here, it returns nothing and changes only the one field it names on the
    // given instance.
    instance.draftDeletionHelper = draftDeletionHelper;
  }

  public static void injectPageLoadPresenter(ViewPagePresenter instance,
      PageLoadPresenter pageLoadPresenter) {
    // Hands the presenter its PageLoadPresenter. This injector does not itself link the two
    // presenters; it only stores the reference.
    instance.pageLoadPresenter = pageLoadPresenter;
  }

  public static void injectCompositeDisposables(ViewPagePresenter instance,
      CompositeDisposables compositeDisposables) {
    instance.compositeDisposables = compositeDisposables;
  }

  public static void injectTableLauncher(ViewPagePresenter instance,
      TableLaunchPresenter tableLauncher) {
    // The presenter field is named tableLauncher even though its type is TableLaunchPresenter, and
    // the setter and Provider use that same field name.
    instance.tableLauncher = tableLauncher;
  }

  public static void injectMetadataStore(ViewPagePresenter instance, MetadataStore metadataStore) {
    instance.metadataStore = metadataStore;
  }

  public static void injectViewPageAnalytics(ViewPagePresenter instance,
      ViewPageAnalytics viewPageAnalytics) {
    instance.viewPageAnalytics = viewPageAnalytics;
  }

  public static void injectViewPageLoadingStateAnalyticsDispatcher(ViewPagePresenter instance,
      ViewPageLoadingStateAnalyticsDispatcher viewPageLoadingStateAnalyticsDispatcher) {
    // Sets only the loading-state analytics dispatcher. The separate viewPageAnalytics member is
    // set by injectViewPageAnalytics just above.
    instance.viewPageLoadingStateAnalyticsDispatcher = viewPageLoadingStateAnalyticsDispatcher;
  }

  public static void injectPushTrackEventLogger(ViewPagePresenter instance,
      PushTrackEventLogger pushTrackEventLogger) {
    instance.pushTrackEventLogger = pushTrackEventLogger;
  }

  public static void injectConflueceApdexTracker(ViewPagePresenter instance,
      ConfluenceSessionApdexTracker conflueceApdexTracker) {
    // Keeps the field's existing spelling, conflueceApdexTracker, because the assignment must name
    // the exact presenter field.
    instance.conflueceApdexTracker = conflueceApdexTracker;
  }

  public static void injectCommentScrollResolver(ViewPagePresenter instance,
      CommentScrollResolver commentScrollResolver) {
    // Final setter. Adding a new injected member means adding a field, a constructor and create
    // parameter, a line in injectMembers and a setter like this one, with all of them kept in the
    // same order.
    instance.commentScrollResolver = commentScrollResolver;
  }
}

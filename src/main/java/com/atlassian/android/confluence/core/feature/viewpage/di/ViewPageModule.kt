/*
 * Dagger module that builds the object graph for the view-page screen and binds interfaces to
 * implementations, most of them as single instances within ViewPageScope. One ViewDelegate and one
 * MenuViewDelegate are created with the module, and one ViewDelegate instance is handed out under
 * many UI-facing interfaces, so presenters that call any of them reach the same object. Scoped
 * objects share one CompositeDisposables, one PageIdProvider and one shared
 * Observable<PageMetadata>. Data flows from the network and database providers into
 * ViewPageNetworkProvider, then into the stores and presenters. Many providers register what they
 * build with ViewCreationNotifier or ViewDetachNotifier, and this registration happens only when
 * Dagger first builds that object.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import android.app.Application
import android.os.Handler

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.CompactEditorConfig
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultEditorFactory
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMediaUploaderListener
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMentionProviderDelegate
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSpaceIdProvider
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorFactory
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerBottomSheet
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerOpener
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResult
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResultStreamProvider
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.LoggingMediaUploadFailedListener
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaPickerLauncherProvider
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaUploadFailedListener
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MentionProviderDelegate
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SpaceIdProvider
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase
import com.atlassian.android.confluence.core.common.internal.media.MediaServicesConfigurationFactory
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.android.confluence.core.common.ui.page.editor.di.RemotePageIdProvider
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.di.DIFragmentFactory
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePageLauncher
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePagePresenter
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePresenter
import com.atlassian.android.confluence.core.feature.delete.usecase.DeletePageUseCase
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloPageClient
import com.atlassian.android.confluence.core.feature.editpage.data.network.DefaultApolloPageClient
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.MetadataLastUpdatedDateProvider
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadLauncher
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightCoordinator
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightStore
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightCoordinator
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightStore
import com.atlassian.android.confluence.core.feature.reactions.ReactionsDetailOpener
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceWatchUnwatchProvider
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.DefaultExternalCollaboratorsBannerCoordinator
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.ExternalCollaboratorsBannerCoordinator
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics.DefaultExternalCollaboratorsBannerUiEventsLogger
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics.ExternalCollaboratorsBannerUiEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.DefaultViewPageBodyCacheProvider
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageBodyCacheProvider
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.PageActionsProvider
import com.atlassian.android.confluence.core.feature.viewpage.analytics.DefaultViewPageApdexTracker
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageApdexTracker
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageLoadingStateAnalyticsDispatcher
import com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker.DefaultMacroLoadExperienceTracker
import com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker.MacroLoadExperienceTracker
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.BodyTrackEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.DefaultMacroFallbackEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.DefaultViewPageTrackEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.MacroFallbackEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.ViewPageTrackEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ui.DefaultViewPageUiEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ui.ViewPageUiEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.analytics.usecase.ViewPageGetAnalyticsAttributeUseCase
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultPageBodyStreamer
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyStreamer
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.AuthenticatedWebRequestInterceptor
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.DefaultAuthWebRequestInterceptor
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.DefaultPageBodyStore
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.DefaultUnsupportedWebViewRequestLogger
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.UnsupportedWebViewRequestLogger
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.DefaultHybridRendererHeadingsPresenter
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererActionStateChangePresenter
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererLinkClickPresenter
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererMediaClickPresenter
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.MenuViewDelegate
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.ViewDelegate
import com.atlassian.android.confluence.core.feature.viewpage.error.ErrorDisplayProvider
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.DefaultViewPageErrorEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.DefaultViewPageExperienceLogger
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.ViewPageErrorEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.ViewPageExperienceLogger
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapMacroEventsListener
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToLoadMacroPromiseHandler
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToRefreshPromiseHandler
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToViewMacroPromiseHandler
import com.atlassian.android.confluence.core.feature.viewpage.keyboard.KeyboardView
import com.atlassian.android.confluence.core.feature.viewpage.media.DefaultMediaLinkOpener
import com.atlassian.android.confluence.core.feature.viewpage.media.MediaLinkOpener
import com.atlassian.android.confluence.core.feature.viewpage.media.MvngMediaLinkOpener
import com.atlassian.android.confluence.core.feature.viewpage.media.data.network.MediaLinkFileLocatorClient
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuContract
import com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator.DefaultStarToggleCoordinator
import com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator.StarToggleCoordinator
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.DefaultPageMetadataEventLogger
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.PageMetadataEventLogger
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.DefaultMetadataProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataInitializer
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.DefaultPageIdProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.ViewPageRemotePageIdProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.like.LikePresenter
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.save.SavePresenter
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.watch.PageWatchManager
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.AnchorActionHandler
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.CreatePageMenuPresenter
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.EditLauncherPresenter
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.LinkActionHandler
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.LinkToCurrentPageActionHandler
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.MediaLinkActionHandler
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.MentionsActionHandler
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.NoOpActionHandler
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.TaskActionHandler
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.ViewPageRequestFactory
import com.atlassian.android.confluence.core.feature.viewpage.page_load.DefaultPageLoadExperienceTracker
import com.atlassian.android.confluence.core.feature.viewpage.page_load.DefaultPageLoadPresenter
import com.atlassian.android.confluence.core.feature.viewpage.page_load.DefaultPageUrlProvider
import com.atlassian.android.confluence.core.feature.viewpage.page_load.LastVisitedLocalUpdater
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadExperienceTracker
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenterStrategyLoader
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageUrlProvider
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageExternalReactionEvent
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageReactionsDetailOpener
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageReactionsEmojiPickerOpener
import com.atlassian.android.confluence.core.feature.viewpage.scroll.AnchorScrollHelper
import com.atlassian.android.confluence.core.feature.viewpage.scroll.ScrollPositionRestorer
import com.atlassian.android.confluence.core.feature.viewpage.table.provider.TableProvider
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.DefaultTableLaunchPresenter
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableBodyStore
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableLaunchPresenter
import com.atlassian.android.confluence.core.feature.viewpage.task.data.network.ApolloTaskClient
import com.atlassian.android.confluence.core.feature.viewpage.task.data.network.DefaultApolloTaskClient
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.DefaultTaskProvider
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.TaskProvider
import com.atlassian.android.confluence.core.feature.viewpage.task.ui.MultipleTaskPresenter
import com.atlassian.android.confluence.core.feature.viewpage.task.ui.SingleTaskPresenterFactory
import com.atlassian.android.confluence.core.feature.viewpage.task.ui.TaskPresenter
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroFragment
import com.atlassian.android.confluence.core.review.view.InAppReviewLauncher
import com.atlassian.android.confluence.viewpagecomments.comments.ui.ErrorableMetadataObservable
import com.atlassian.android.confluence.viewpagecomments.comments.ui.LoadingStateObservable
import com.atlassian.android.confluence.viewpagecomments.comments.ui.MetadataObservable
import com.atlassian.android.confluence.viewpagecomments.viewpage.DefaultViewPageInteractionsPresenter
import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageInteractionsPresenter
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.ViewPage
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.di.ViewPageScope
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.DefaultErrorableMetadataObservable
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.DefaultNavigationHelper
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHandlers
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.android.confluence.viewpagecomments.viewpage.renderer.HybridRendererHeadingsPresenter
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.HybridRendererScrollRequestDispatcher
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.toAnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.media.MediaUploaderListener
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import io.reactivex.Observable
import io.reactivex.Scheduler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

import okhttp3.OkHttpClient

/**
 * The delegates below are plain fields, so they are created when the module instance is
 * constructed, not when Dagger resolves a binding. Each component that gets a new module instance
 * gets its own pair of delegates. Reusing one module instance across components would make those
 * components share them.
 */
@Suppress("UnusedPrivateMember")
@Module
class ViewPageModule {

  /**
   * Builds the stream of external reaction events from the raw emoji-picker result stream. Because
   * the binding is scoped, every injection within the page scope receives the same Flow object.
   */
  @Provides
  @ViewPageScope
  fun provideViewPageExternalReactionEventStream(
    impl: EmojiPickerResultStreamProvider
  ): Flow<ViewPageExternalReactionEvent> {
    // The wrappers nest from the inside out: the filter-is-instance wrapper reads the raw stream
    // directly, the filter wrapper reads from it, and the map wrapper is the outermost. A
    // collector therefore sees values only after they have passed through all three, in that
    // order.
    return ViewPageExternalReactionMapFlow(
      ViewPageExternalReactionFilterFlow(
        ViewPageExternalReactionFilterIsInstanceFlow(impl.resultStream())
      )
    )
  }

  // Keep an instance of ViewDelegate to be passed into other presenters.
  private val viewDelegate: ViewDelegate = ViewDelegate()
  /**
   * Also passed directly as a field to DeletePresenter, SavePresenter, EditLauncherPresenter and
   * CreatePageMenuPresenter. Those presenters get the same instance that provideMenuViewDelegate
   * returns.
   */
  private val menuViewDelegate: MenuViewDelegate = MenuViewDelegate()

  /**
   * Returns the field, so DeletePagePresenter, which takes ViewDelegate as a parameter, receives
   * the same object the other presenters receive through narrower interfaces.
   */
  @Provides
  @ViewPageScope
  fun provideViewDelegate(): ViewDelegate = viewDelegate

  @Provides
  @ViewPageScope
  fun provideMenuViewDelegate(): MenuViewDelegate = menuViewDelegate

  /**
   * The tap-to-load, tap-to-view and tap-to-refresh macro handlers take this listener, so their
   * macro events reach viewDelegate.
   */
  @Provides
  @ViewPageScope
  fun provideTapMacroEventsListener(): TapMacroEventsListener = viewDelegate

  /**
   * One PageIdProvider per scope, built from the incoming request. It reports through the
   * loading-state store and error dispatcher and does its work on the IO scheduler, delivering on
   * main. The same instance is also bound as ContentIdProvider and wrapped as
   * RemotePageIdProvider, so every consumer sees one page id.
   */
  @Provides
  @ViewPageScope
  fun providePageIdProvider(
    request: ViewPageRequest,
    viewPageRequestFactory: ViewPageRequestFactory,
    loadingStateStore: LoadingStateStore,
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    compositeDisposables: CompositeDisposables,
    errorDispatcher: ErrorDispatcher
  ): PageIdProvider =
    DefaultPageIdProvider(
      request,
      viewPageRequestFactory,
      loadingStateStore,
      ioScheduler,
      mainScheduler,
      compositeDisposables,
      errorDispatcher
    )

  /**
   * Builds the page-body store on top of the database-backed streamer and the shared page id.
   * EditLauncherPresenter and the analytics attribute use case both read this same scoped
   * instance.
   */
  @Provides
  @ViewPageScope
  fun providePageBodyStore(
    pageIdProvider: PageIdProvider,
    errorDispatcher: ErrorDispatcher,
    pageBodyStreamer: PageBodyStreamer,
    compositeDisposables: CompositeDisposables,
    viewCreationNotifier: ViewCreationNotifier,
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler
  ): PageBodyStore {
    val pageBodyStore = DefaultPageBodyStore(
      pageIdProvider,
      pageBodyStreamer,
      compositeDisposables,
      ioScheduler,
      mainScheduler,
      errorDispatcher
    )
    // Registers the store with the notifier so it gets view-creation callbacks. Since the binding
    // is scoped, Dagger runs this provider at most once per component, so the store is never
    // registered twice.
    viewCreationNotifier.registerViewCreationListener(pageBodyStore)
    return pageBodyStore
  }

  /**
   * Not scoped, so each injection creates a new streamer over the page-body DAO from the
   * authenticated Room database. Within this module its only consumer is the scoped PageBodyStore,
   * so in practice it is built once per scope.
   */
  @Provides
  @Suppress("FunctionOnlyReturningConstant")
  fun providePageBodyStreamer(authenticatedRoomDatabase: AuthenticatedRoomDatabase): PageBodyStreamer {
    return DefaultPageBodyStreamer(authenticatedRoomDatabase.pageBodyEntityDao())
  }

  /**
   * The delete launcher is viewDelegate. DeletePresenter receives it here as a parameter and also
   * receives menuViewDelegate directly.
   */
  @Provides
  @ViewPageScope
  fun provideDeleteLauncher(): DeletePageLauncher = viewDelegate

  /**
   * PageWatchManager reports back to the view through this interface, which is viewDelegate.
   */
  @Provides
  @ViewPageScope
  fun providePageWatchView(): PageWatchManager.PageWatchView = viewDelegate

  /**
   * Inline comment threads are opened through viewDelegate.
   */
  @Provides
  @ViewPageScope
  fun provideInlineCommentThreadLauncher(): InlineCommentThreadLauncher = viewDelegate

  /**
   * LikePresenter receives this launcher, so the like flow opens in-app review through
   * viewDelegate.
   */
  @Provides
  @ViewPageScope
  fun provideInAppReviewLauncher(): InAppReviewLauncher = viewDelegate

  /**
   * Not scoped: each injection builds a new config whose container id is R.id.root_v.
   */
  @Provides
  fun provideCompactEditorConfig(): CompactEditorConfig = CompactEditorConfig(R.id.root_v)

  /**
   * Builds the watch manager from the shared page id, metadata store, network provider and
   * analytics. It does not register with any notifier, so it gets no view-creation or
   * config-change callbacks.
   */
  @Provides
  @ViewPageScope
  fun providePageWatchManager(
    pageWatchView: PageWatchManager.PageWatchView,
    pageIdProvider: PageIdProvider,
    metadataStore: MetadataStore,
    networkProvider: ViewPageNetworkProvider,
    analytics: ViewPageAnalytics,
    appPrefs: AppPrefs,
    errorDispatcher: ErrorDispatcher,
    compositeDisposables: CompositeDisposables,
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler
  ): PageWatchManager {
    return PageWatchManager(
      pageWatchView,
      pageIdProvider,
      metadataStore,
      networkProvider,
      analytics,
      appPrefs,
      errorDispatcher,
      compositeDisposables,
      ioScheduler,
      mainScheduler
    )
  }

  /**
   * DeletePresenter takes the menuViewDelegate field directly rather than an injected
   * MenuViewDelegate. Both resolve to the same instance.
   */
  @Provides
  @ViewPageScope
  fun provideDeletePresenter(
    metadataStore: MetadataStore,
    loadingStateStore: LoadingStateStore,
    compositeDisposables: CompositeDisposables,
    errorDispatcher: ErrorDispatcher,
    analytics: ViewPageAnalytics,
    deletePageLauncher: DeletePageLauncher,
    viewCreationNotifier: ViewCreationNotifier
  ): DeletePresenter {
    val presenter = DeletePresenter(
      metadataStore,
      loadingStateStore,
      menuViewDelegate,
      compositeDisposables,
      errorDispatcher,
      analytics,
      deletePageLauncher
    )
    // Registers for config changes before view creation. SavePresenter does the reverse, so any
    // listener that depends on receiving these in a set order must take that difference into
    // account.
    viewCreationNotifier.registerConfigChangeListener(presenter)
    viewCreationNotifier.registerViewCreationListener(presenter)
    return presenter
  }

  /**
   * Separate from DeletePresenter: this presenter runs the delete use case with the shared page id
   * and metadata store and reports through viewDelegate. Unlike DeletePresenter, it registers with
   * no notifier.
   */
  @Provides
  @ViewPageScope
  fun provideDeletePagePresenter(
    deletePageUseCase: DeletePageUseCase,
    viewPageAnalytics: ViewPageAnalytics,
    viewDelegate: ViewDelegate,
    pageIdProvider: PageIdProvider,
    metadataStore: MetadataStore,
    compositeDisposables: CompositeDisposables,
    errorDispatcher: ErrorDispatcher,
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler
  ): DeletePagePresenter {
    return DeletePagePresenter(
      deletePageUseCase,
      viewPageAnalytics,
      viewDelegate,
      pageIdProvider,
      metadataStore,
      compositeDisposables,
      errorDispatcher,
      ioScheduler,
      mainScheduler
    )
  }

  /**
   * The task presenter is a MultipleTaskPresenter whose per-task presenters come from one factory.
   * Each one the factory produces shares the network provider, disposables, error dispatcher, main
   * scheduler and page-load presenter given here.
   */
  @Provides
  @ViewPageScope
  fun provideTaskPresenter(
    compositeDisposables: CompositeDisposables,
    networkProvider: ViewPageNetworkProvider,
    errorDispatcher: ErrorDispatcher,
    pageLoadPresenter: PageLoadPresenter,
    @Main mainScheduler: Scheduler
  ): TaskPresenter {
    // The factory is created once, because this binding is scoped. Any change to a
    // SingleTaskPresenterFactory dependency affects every task presenter it makes.
    return MultipleTaskPresenter(
      singleTaskPresenterFactory = SingleTaskPresenterFactory(
        networkProvider,
        compositeDisposables,
        errorDispatcher,
        mainScheduler,
        pageLoadPresenter
      )
    )
  }

  /**
   * Link navigation resolves against site.siteUrl as its base URL, then dispatches through the
   * handler list and content-action provider built below.
   */
  @Provides
  @ViewPageScope
  fun provideNavigationHelper(
    site: Site,
    contentActionProvider: ContentActionProvider,
    navigationActionHandlers: NavigationHandlers
  ): NavigationHelper =
    DefaultNavigationHelper(
      baseUrl = site.siteUrl,
      navigationActionHandlers = navigationActionHandlers,
      contentActionProvider = contentActionProvider
    )

  /**
   * Assembles the navigation handlers. Task, link, media, anchor and mention handlers each wrap
   * one of the shared scoped collaborators, so a navigation through a handler reaches the same
   * presenter, launcher or opener the rest of the page uses.
   */
  @Provides
  @ViewPageScope
  fun provideViewPageNavigationHandlers(
    viewCreationNotifier: ViewCreationNotifier,
    viewPageObservable: Observable<PageMetadata>,
    compositeDisposables: CompositeDisposables,
    hybridRendererHeadingsPresenter: HybridRendererHeadingsPresenter,
    scrollHelper: AnchorScrollHelper,
    navigationLauncher: NavigationLauncher,
    taskPresenter: TaskPresenter,
    mediaLinkOpener: MediaLinkOpener,
    bodyTrackEventsLogger: BodyTrackEventsLogger
  ): NavigationHandlers {
    // This is the only handler here that needs the page metadata stream and heading presenter. It
    // is also the only one in this list that is registered for view-creation callbacks.
    val currentPageActionHandler =
      LinkToCurrentPageActionHandler(
        viewPageObservable,
        compositeDisposables,
        hybridRendererHeadingsPresenter
      )
    viewCreationNotifier.registerViewCreationListener(currentPageActionHandler)
    // The handlers are passed in this fixed list order, starting with the no-op handler and ending
    // with the mentions handler. Changing the order changes the order NavigationHandlers receives
    // them.
    return NavigationHandlers(
      listOf(
        NoOpActionHandler(),
        currentPageActionHandler,
        TaskActionHandler(taskPresenter),
        LinkActionHandler(navigationLauncher),
        MediaLinkActionHandler(mediaLinkOpener),
        AnchorActionHandler(scrollHelper),
        MentionsActionHandler(navigationLauncher, bodyTrackEventsLogger)
      )
    )
  }

  /**
   * Builds the media link opener. It looks up file locations with the authenticated OkHttp client,
   * falls back to the plain opener over navigationLauncher, and shows media through a media
   * viewer. It is registered for view creation so it can act on the created view.
   */
  @Provides
  @ViewPageScope
  fun provideMediaLinkOpener(
    @Authenticated okHttpClient: OkHttpClient,
    mediaServicesConfiguration: MediaServicesConfiguration,
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    errorDispatcher: ErrorDispatcher,
    navigationLauncher: NavigationLauncher,
    compositeDisposables: CompositeDisposables,
    mediaServicesConfigurationFactory: MediaServicesConfigurationFactory,
    viewCreationNotifier: ViewCreationNotifier
  ): MediaLinkOpener {
    // The MediaViewerLauncher is constructed here directly, so it is a separate instance from the
    // scoped one returned by provideMediaViewerLauncher.
    val mediaLinkOpener = MvngMediaLinkOpener(
      MediaLinkFileLocatorClient(okHttpClient),
      compositeDisposables,
      DefaultMediaLinkOpener(navigationLauncher),
      MediaViewerLauncher(mediaServicesConfiguration),
      mediaServicesConfigurationFactory,
      errorDispatcher,
      ioScheduler,
      mainScheduler
    )
    viewCreationNotifier.registerViewCreationListener(mediaLinkOpener)
    return mediaLinkOpener
  }

  /**
   * Combines the body, metadata, actions, likes, space-watch and task providers behind one network
   * provider that uses the shared page id and schedulers. It is the source for the shared metadata
   * observable.
   */
  @Provides
  @ViewPageScope
  fun provideViewPageNetworkProvider(
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    pageBodyProvider: PageBodyProvider,
    pageMetadataProvider: PageMetadataProvider,
    pageActionsProvider: PageActionsProvider,
    pageLikesProvider: LikeContract.PageLikesProvider,
    spaceWatchUnwatchProvider: SpaceWatchUnwatchProvider,
    pageIdProvider: PageIdProvider,
    metadataProvider: MetadataProvider,
    taskProvider: TaskProvider
  ): ViewPageNetworkProvider = ViewPageNetworkProvider(
    pageIdProvider,
    ioScheduler,
    mainScheduler,
    pageBodyProvider,
    pageMetadataProvider,
    pageActionsProvider,
    pageLikesProvider,
    metadataProvider,
    spaceWatchUnwatchProvider,
    taskProvider
  )

  /**
   * Groups the user tracker with the track and UI event loggers. Both loggers depend on the
   * analytics attribute use case, which reads MetadataStore, PageIdProvider and PageBodyStore, so
   * building analytics pulls those in too.
   */
  @Provides
  @ViewPageScope
  fun provideViewPageAnalytics(
    userTracker: ConnieUserTracker,
    viewPageTrackEventsLogger: ViewPageTrackEventsLogger,
    viewPageUiEventsLogger: ViewPageUiEventsLogger
  ): ViewPageAnalytics {
    return ViewPageAnalytics(userTracker, viewPageTrackEventsLogger, viewPageUiEventsLogger)
  }

  /**
   * Builds the metadata store over the shared metadata observable and the signed-in account, plus
   * a metadata initializer that works from the same request.
   */
  @Provides
  @ViewPageScope
  fun provideMetadataStore(
    request: ViewPageRequest,
    viewCreationNotifier: ViewCreationNotifier,
    viewPageObservable: Observable<PageMetadata>,
    compositeDisposables: CompositeDisposables,
    pageMetadataProvider: PageMetadataProvider,
    signedInAuthAccountProvider: SignedInAuthAccountProvider
  ): MetadataStore {
    // The initializer is not returned or bound anywhere. After this provider returns, only the
    // notifier's registration below refers to it, so that registration is what lets it receive
    // callbacks.
    val metadataInitializer = MetadataInitializer(
      pageMetadataProvider, compositeDisposables, request
    )
    val metadataStore = MetadataStore(
      request,
      viewPageObservable,
      compositeDisposables,
      signedInAuthAccountProvider
    )
    // The store is registered before the initializer, so within one notification round the store
    // is called first if the notifier calls listeners in registration order.
    viewCreationNotifier.registerViewCreationListener(metadataStore)
    viewCreationNotifier.registerViewCreationListener(metadataInitializer)
    return metadataStore
  }

  /**
   * The loading-state store needs only config-change callbacks. The LoadingStateObservable binding
   * further down injects this same scoped instance.
   */
  @Provides
  @ViewPageScope
  fun provideLoadingStateStore(viewCreationNotifier: ViewCreationNotifier): LoadingStateStore {
    val loadingStateStore = LoadingStateStore()
    viewCreationNotifier.registerConfigChangeListener(loadingStateStore)
    return loadingStateStore
  }

  /**
   * LikePresenter registers with no notifier. Its constructor takes errorDispatcher before the
   * schedulers and compositeDisposables after them, which differs from the parameter order here.
   */
  @Provides
  @ViewPageScope
  fun provideLikeHandler(
    networkProvider: ViewPageNetworkProvider,
    analytics: ViewPageAnalytics,
    compositeDisposables: CompositeDisposables,
    errorDispatcher: ErrorDispatcher,
    inAppReviewLauncher: InAppReviewLauncher,
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler
  ): LikeContract.ILikePresenter = LikePresenter(
    networkProvider,
    analytics,
    errorDispatcher,
    ioScheduler,
    mainScheduler,
    compositeDisposables,
    inAppReviewLauncher
  )

  /**
   * SavePresenter writes through the network provider, reads the metadata store and updates the
   * menu through the menuViewDelegate field.
   */
  @Provides
  @ViewPageScope
  fun provideSaveHandler(
    viewCreationNotifier: ViewCreationNotifier,
    metadataStore: MetadataStore,
    networkProvider: ViewPageNetworkProvider,
    analytics: ViewPageAnalytics,
    errorDispatcher: ErrorDispatcher,
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    compositeDisposables: CompositeDisposables
  ): SavePresenter {
    val savePresenter = SavePresenter(
      menuViewDelegate,
      metadataStore,
      networkProvider,
      analytics,
      errorDispatcher,
      ioScheduler,
      mainScheduler,
      compositeDisposables
    )
    // Registers for view creation first, then config change, which is the opposite order from
    // DeletePresenter.
    viewCreationNotifier.registerViewCreationListener(savePresenter)
    viewCreationNotifier.registerConfigChangeListener(savePresenter)
    return savePresenter
  }

  /**
   * Used by LinkActionHandler, MentionsActionHandler and DefaultMediaLinkOpener, so all of their
   * navigation goes through viewDelegate.
   */
  @Provides
  @ViewPageScope
  fun provideNavigationLauncher(): NavigationLauncher = viewDelegate

  /**
   * The anchor handler scrolls through this helper, which wraps the one scoped
   * ScrollPositionManager.
   */
  @Provides
  @ViewPageScope
  fun provideAnchorScrollHelper(scrollPositionManager: ScrollPositionManager): AnchorScrollHelper =
    AnchorScrollHelper(scrollPositionManager)

  /**
   * The restorer listens for view detachment, not creation, and it uses the same
   * ScrollPositionManager as the anchor helper and the scroll request dispatcher.
   */
  @Provides
  @ViewPageScope
  fun provideScrollPositionRestorer(
    viewDetachNotifier: ViewDetachNotifier,
    scrollPositionManager: ScrollPositionManager
  ): ScrollPositionRestorer {
    val scrollPositionRestorer = ScrollPositionRestorer(scrollPositionManager)
    viewDetachNotifier.registerListener(scrollPositionRestorer)
    return scrollPositionRestorer
  }

  /**
   * Every scroll collaborator in this module shares this one manager, which acts on viewDelegate.
   */
  @Provides
  @ViewPageScope
  fun provideScrollPositionManager(): ScrollPositionManager = ScrollPositionManager(viewDelegate)

  /**
   * Dispatches hybrid renderer scroll requests through the shared scroll manager, also using the
   * signed-in account provider.
   */
  @Provides
  @ViewPageScope
  fun provideHybridScrollRequestDispatcher(
    scrollPositionManager: ScrollPositionManager,
    signedInAuthAccountProvider: SignedInAuthAccountProvider
  ): HybridRendererScrollRequestDispatcher {
    return HybridRendererScrollRequestDispatcher(
      scrollPositionManager,
      signedInAuthAccountProvider,
      Handler()
    )
  }

  /**
   * One disposable container per scope. Every scoped presenter and store here adds its
   * subscriptions to it, so clearing it ends all of them together.
   */
  @Provides
  @ViewPageScope
  fun provideCompositeDisposables(): CompositeDisposables = CompositeDisposables()

  /**
   * The page-load presenter is built from the strategy loader and registered for view creation.
   * The task presenter factory holds this same instance.
   */
  @Provides
  @ViewPageScope
  fun providePageLoadPresenter(
    strategyLoader: PageLoadPresenterStrategyLoader,
    viewCreationNotifier: ViewCreationNotifier
  ): PageLoadPresenter {
    val pageLoadPresenter = DefaultPageLoadPresenter(strategyLoader)
    viewCreationNotifier.registerViewCreationListener(pageLoadPresenter)
    return pageLoadPresenter
  }

  /**
   * The window is reached through viewDelegate.
   */
  @Provides
  @ViewPageScope
  fun provideWindowProvider(): WindowProvider = viewDelegate

  /**
   * Creates the notifier and immediately registers every listener in the multibound set. Listeners
   * from the set are therefore registered before any listener added by the providers in this
   * module.
   */
  @Provides
  @ViewPageScope
  fun provideViewCreationNotifier(
    listeners: Set<@JvmSuppressWildcards ViewCreationNotifier.ViewCreationListener>
  ): ViewCreationNotifier {
    val viewCreationNotifier = ViewCreationNotifier()
    // forEach visits the set in its iteration order. An empty set leaves the notifier with no
    // listeners until providers register theirs.
    listeners.forEach(viewCreationNotifier::registerViewCreationListener)
    return viewCreationNotifier
  }

  /**
   * Starts with no listeners. ScrollPositionRestorer registers itself here when it is first built.
   */
  @Provides
  @ViewPageScope
  fun provideViewDestructionNotifier(): ViewDetachNotifier = ViewDetachNotifier()

  /**
   * EditLauncherPresenter needs viewDelegate and menuViewDelegate from the fields, plus the page
   * body, metadata and loading state, so it can start editing from the current page. It registers
   * for both view creation and config change.
   */
  @Provides
  @ViewPageScope
  fun provideEditFabPresenter(
    viewCreationNotifier: ViewCreationNotifier,
    metadataStore: MetadataStore,
    loadingStateStore: LoadingStateStore,
    viewPageAnalytics: ViewPageAnalytics,
    compositeDisposables: CompositeDisposables,
    pageIdProvider: PageIdProvider,
    pageBodyStore: PageBodyStore,
    @Main mainScheduler: Scheduler
  ): EditLauncherPresenter {
    val pagePresenter = EditLauncherPresenter(
      viewDelegate,
      mainScheduler,
      loadingStateStore,
      metadataStore,
      pageIdProvider,
      pageBodyStore,
      viewPageAnalytics,
      menuViewDelegate,
      compositeDisposables
    )
    viewCreationNotifier.registerViewCreationListener(pagePresenter)
    viewCreationNotifier.registerConfigChangeListener(pagePresenter)
    return pagePresenter
  }

  /**
   * The create-page menu presenter drives both delegates, using the shared page id, loading state
   * and metadata. Like the edit presenter, it registers for view creation first, then config
   * change.
   */
  @Provides
  @ViewPageScope
  fun provideCreatePageMenuPresenter(
    compositeDisposables: CompositeDisposables,
    errorDispatcher: ErrorDispatcher,
    pageIdProvider: PageIdProvider,
    viewCreationNotifier: ViewCreationNotifier,
    loadingStateStore: LoadingStateStore,
    metadataStore: MetadataStore,
    viewPageAnalytics: ViewPageAnalytics
  ): CreatePageMenuPresenter {
    val createPageMenuPresenter = CreatePageMenuPresenter(
      viewDelegate,
      menuViewDelegate,
      compositeDisposables,
      errorDispatcher,
      pageIdProvider,
      loadingStateStore,
      metadataStore,
      viewPageAnalytics
    )
    viewCreationNotifier.registerViewCreationListener(createPageMenuPresenter)
    viewCreationNotifier.registerConfigChangeListener(createPageMenuPresenter)
    return createPageMenuPresenter
  }

  /**
   * Menu callbacks go to viewDelegate, the same object used for navigation and dialogs.
   */
  @Provides
  @ViewPageScope
  fun provideMenuViewCallback(): ViewPageMenuContract.MenuViewCallback = viewDelegate

  /**
   * Keyboard actions are handled by viewDelegate.
   */
  @Provides
  @ViewPageScope
  fun provideKeyboardView(): KeyboardView = viewDelegate

  /**
   * One table body store per scope, shared with DefaultTableLaunchPresenter.
   */
  @Provides
  @ViewPageScope
  fun provideTableBodyStore(): TableBodyStore = TableBodyStore()

  /**
   * Launches tables for the current request and page id, filling the shared TableBodyStore. Loads
   * run on IO and results are delivered on main. It shows its results through viewDelegate.
   */
  @Provides
  @ViewPageScope
  fun provideTableLaunchPresenter(
    tableProvider: TableProvider,
    tableBodyStore: TableBodyStore,
    pageIdProvider: PageIdProvider,
    errorDispatcher: ErrorDispatcher,
    compositeDisposables: CompositeDisposables,
    request: ViewPageRequest,
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler
  ): TableLaunchPresenter {
    return DefaultTableLaunchPresenter(
      viewDelegate,
      tableBodyStore,
      tableProvider,
      pageIdProvider,
      errorDispatcher,
      compositeDisposables,
      request,
      ioScheduler,
      mainScheduler
    )
  }

  /**
   * share() turns the network provider's stream into one upstream subscription that all
   * subscribers use together. In this module those subscribers are MetadataStore,
   * LinkToCurrentPageActionHandler and DefaultPageUrlProvider.
   */
  @Provides
  @ViewPageScope
  fun provideViewPageObservable(viewPageNetworkProvider: ViewPageNetworkProvider): Observable<PageMetadata> {
    // For example, if the store and the URL provider both subscribe, observeViewPage is subscribed
    // once and both get each emission. A subscriber that joins after an emission does not receive
    // it again. Once all subscribers dispose, the upstream is disposed, and a new subscriber
    // starts a fresh subscription.
    return viewPageNetworkProvider.observeViewPage().share()
  }

  /**
   * The error display provider is built from the Application context only, so it does not hold a
   * reference to the page's view.
   */
  @Provides
  @ViewPageScope
  fun provideRootViewProvider(application: Application): ErrorDisplayProvider {
    return ErrorDisplayProvider(application)
  }

  /**
   * Not scoped: each injection gets a new presenter, but every one of them wraps the same scoped
   * NavigationHelper.
   */
  @Provides
  fun provideHybridRendererLinkClickPresenter(
    navigationHelper: NavigationHelper
  ): HybridRendererLinkClickPresenter {
    return HybridRendererLinkClickPresenter(
      navigationHelper = navigationHelper
    )
  }

  /**
   * Not scoped. Each instance uses the scoped MediaViewerLauncher and shared body track logger to
   * open tapped media.
   */
  @Provides
  fun provideHybridMediaClickPresenter(
    mediaViewerLauncher: MediaViewerLauncher,
    mediaServicesConfiguration: MediaServicesConfiguration,
    bodyTrackEventsLogger: BodyTrackEventsLogger
  ): HybridRendererMediaClickPresenter {
    return HybridRendererMediaClickPresenter(
      mediaViewerLauncher,
      mediaServicesConfiguration,
      bodyTrackEventsLogger
    )
  }

  /**
   * Not scoped. Action state changes go to the shared task presenter, along with the current page
   * id.
   */
  @Provides
  fun provideHybridActionStateChangePresenter(
    taskPresenter: TaskPresenter,
    pageIdProvider: PageIdProvider
  ): HybridRendererActionStateChangePresenter {
    return HybridRendererActionStateChangePresenter(
      taskPresenter = taskPresenter,
      pageIdProvider = pageIdProvider
    )
  }

  /**
   * Exposes the shared PageIdProvider as a RemotePageIdProvider for the editor code.
   */
  @Provides
  @ViewPageScope
  fun provideRemotePageIdProvider(pageIdProvider: PageIdProvider): RemotePageIdProvider =
    ViewPageRemotePageIdProvider(
      pageIdProvider = pageIdProvider
    )

  /**
   * The scoped media viewer launcher that HybridRendererMediaClickPresenter uses. It is a
   * different instance from the one inside MvngMediaLinkOpener.
   */
  @Provides
  @ViewPageScope
  fun provideMediaViewerLauncher(
    mediaServicesConfiguration: MediaServicesConfiguration
  ): MediaViewerLauncher =
    MediaViewerLauncher(mediaServicesConfiguration = mediaServicesConfiguration)

  /**
   * Not scoped. Each call asks the user tracker for a screen tracker named after
   * ViewPage.ViewPageScreen and converts it to an analytics context provider.
   */
  @Provides
  fun provideAnalyticsContextProvider(
    atlassianUserTracking: AtlassianUserTracking
  ): AnalyticsContextProvider {
    return atlassianUserTracking.userScreenTracker(ViewPage.ViewPageScreen.name)
      .toAnalyticsContextProvider()
  }

  /**
   * Wraps the app's ApolloClient for page queries, with one wrapper per scope.
   */
  @Provides
  @ViewPageScope
  fun provideApolloPageClient(apolloClient: ApolloClient): ApolloPageClient =
    DefaultApolloPageClient(apolloClient)

  /**
   * The return type is inferred from the constructor call. The use case reads metadata, page id
   * and page body so analytics events can carry page attributes.
   */
  @Provides
  @ViewPageScope
  fun provideViewPageGetAnalyticsAttributeUseCase(
    metadataStore: MetadataStore,
    pageIdProvider: PageIdProvider,
    pageBodyStore: PageBodyStore
  ) = ViewPageGetAnalyticsAttributeUseCase(metadataStore, pageIdProvider, pageBodyStore)

  /**
   * This logger and the body, UI and macro fallback loggers are given the application-scoped
   * disposable and the IO scheduler rather than the page's CompositeDisposables. Their
   * subscriptions are therefore not cleared along with the page's disposables.
   */
  @Provides
  @ViewPageScope
  fun provideViewPageTrackEventsLogger(
    analyticsAttributeUseCase: ViewPageGetAnalyticsAttributeUseCase,
    userTracker: ConnieUserTracker,
    applicationScopedDisposable: ApplicationScopedDisposable,
    @Io ioScheduler: Scheduler
  ): ViewPageTrackEventsLogger {
    return DefaultViewPageTrackEventsLogger(
      analyticsAttributeUseCase,
      userTracker,
      applicationScopedDisposable,
      ioScheduler
    )
  }

  /**
   * The constructor takes the user tracker first and the use case second. This matches the
   * parameter order here but differs from the track-events logger above.
   */
  @Provides
  @ViewPageScope
  fun provideBodyTrackEventsLogger(
    userTracker: ConnieUserTracker,
    analyticsAttributeUseCase: ViewPageGetAnalyticsAttributeUseCase,
    applicationScopedDisposable: ApplicationScopedDisposable,
    @Io ioScheduler: Scheduler
  ): BodyTrackEventsLogger {
    return BodyTrackEventsLogger(
      userTracker,
      analyticsAttributeUseCase,
      applicationScopedDisposable,
      ioScheduler
    )
  }

  /**
   * Turns loading-state changes into analytics events and reports problems through the error
   * dispatcher. It is registered for view creation.
   */
  @Provides
  @ViewPageScope
  fun provideViewPageLoadingStateAnalyticsDispatcher(
    viewCreationNotifier: ViewCreationNotifier,
    viewPageAnalytics: ViewPageAnalytics,
    loadingStateStore: LoadingStateStore,
    errorDispatcher: ErrorDispatcher,
    compositeDisposables: CompositeDisposables
  ): ViewPageLoadingStateAnalyticsDispatcher {
    val dispatcher =
      ViewPageLoadingStateAnalyticsDispatcher(
        viewPageAnalytics,
        loadingStateStore,
        errorDispatcher,
        compositeDisposables
      )
    viewCreationNotifier.registerViewCreationListener(dispatcher)
    return dispatcher
  }

  /**
   * Uses the same dependency set as the track-events logger, passed in the same order.
   */
  @Provides
  @ViewPageScope
  fun provideViewPageUiEventsLogger(
    analyticsAttributeUseCase: ViewPageGetAnalyticsAttributeUseCase,
    userTracker: ConnieUserTracker,
    applicationScopedDisposable: ApplicationScopedDisposable,
    @Io ioScheduler: Scheduler
  ): ViewPageUiEventsLogger {
    return DefaultViewPageUiEventsLogger(
      analyticsAttributeUseCase,
      userTracker,
      applicationScopedDisposable,
      ioScheduler
    )
  }

  /**
   * Builds page URLs from the site, the page id and the shared metadata stream, and is registered
   * for view creation.
   */
  @Provides
  @ViewPageScope
  fun providePageUrlProvider(
    viewCreationNotifier: ViewCreationNotifier,
    site: Site,
    pageIdProvider: PageIdProvider,
    viewPageObservable: Observable<PageMetadata>,
    compositeDisposables: CompositeDisposables
  ): PageUrlProvider {
    val pageUrlProvider =
      DefaultPageUrlProvider(
        site,
        pageIdProvider,
        viewPageObservable,
        compositeDisposables
      )
    viewCreationNotifier.registerViewCreationListener(pageUrlProvider)
    return pageUrlProvider
  }

  /**
   * The parameters list the use case first, but the constructor is given the user tracker first.
   * The call's order must follow the constructor.
   */
  @Provides
  @ViewPageScope
  fun provideMacroFallbackEventsLogger(
    analyticsAttributeUseCase: ViewPageGetAnalyticsAttributeUseCase,
    userTracker: ConnieUserTracker,
    applicationScopedDisposable: ApplicationScopedDisposable,
    @Io ioScheduler: Scheduler
  ): MacroFallbackEventsLogger {
    return DefaultMacroFallbackEventsLogger(
      userTracker,
      analyticsAttributeUseCase,
      applicationScopedDisposable,
      ioScheduler
    )
  }

  /**
   * Each of the three macro handlers reports to viewDelegate through TapMacroEventsListener and
   * logs fallbacks. Only tap-to-load also records a macro load experience.
   */
  @Provides
  @ViewPageScope
  fun provideTapToLoadMacroPromiseHandler(
    listener: TapMacroEventsListener,
    macroFallbackEventsLogger: MacroFallbackEventsLogger,
    macroLoadExperienceTracker: MacroLoadExperienceTracker
  ): TapToLoadMacroPromiseHandler =
    TapToLoadMacroPromiseHandler(listener, macroFallbackEventsLogger, macroLoadExperienceTracker)

  @Provides
  @ViewPageScope
  fun provideTapToViewMacroPromiseHandler(
    listener: TapMacroEventsListener,
    macroFallbackEventsLogger: MacroFallbackEventsLogger
  ): TapToViewMacroPromiseHandler =
    TapToViewMacroPromiseHandler(listener, macroFallbackEventsLogger)

  @Provides
  @ViewPageScope
  fun provideTapToRefreshPromiseHandler(
    listener: TapMacroEventsListener,
    macroFallbackEventsLogger: MacroFallbackEventsLogger
  ): TapToRefreshPromiseHandler =
    TapToRefreshPromiseHandler(listener, macroFallbackEventsLogger)

  /**
   * The return type is inferred. The controller runs on the coroutine scope qualified with
   * ViewModelQualifier, and one controller exists per page scope.
   */
  @Provides
  @ViewPageScope
  fun provideQueuedAndroidNavController(
    @ViewModelQualifier
    scope: CoroutineScope
  ) =
    QueuedAndroidNavController(scope)

  /**
   * Exposes the DI-backed fragment factory under ViewPageQualifier, keeping it apart from any
   * unqualified FragmentFactory binding.
   */
  @ViewPageQualifier
  @Provides
  fun fragmentFactory(impl: DIFragmentFactory): FragmentFactory = impl

  /**
   * Not scoped. Whether the client is shared depends on how DefaultApolloTaskClient itself is
   * scoped.
   */
  @Provides
  fun provideApolloTaskClient(impl: DefaultApolloTaskClient): ApolloTaskClient = impl

  /**
   * Returns the scoped PageIdProvider, so content-id lookups use the same page id as the rest of
   * the screen.
   */
  @Provides
  fun provideContentIdProvider(pageIdProvider: PageIdProvider): ContentIdProvider = pageIdProvider

  /**
   * The page actions provider also acts as the database-side page liker.
   */
  @Provides
  @ViewPageScope
  fun provideDbPageLiker(impl: PageActionsProvider): LikeContract.DbPageLiker = impl

  /**
   * The same editor factory is also bound as MediaPickerLauncherProvider below, so both bindings
   * resolve to one instance per scope.
   */
  @Provides
  @ViewPageScope
  fun provideEditorFactory(impl: DefaultEditorFactory): EditorFactory = impl

  /**
   * The emoji picker is offered as a Fragment keyed by its class.
   */
  @FragmentKey(EmojiPickerBottomSheet::class)
  @Provides
  fun provideEmojiPickerFragment(impl: EmojiPickerBottomSheet): Fragment = impl

  @Provides
  @ViewPageScope
  fun provideErrorableMetadataObservable(impl: DefaultErrorableMetadataObservable): ErrorableMetadataObservable = impl

  @Provides
  @ViewPageScope
  fun provideExternalCollaboratorsBannerCoordinator(impl: DefaultExternalCollaboratorsBannerCoordinator): ExternalCollaboratorsBannerCoordinator = impl

  @Provides
  fun provideExternalCollaboratorsBannerUiEventsLogger(impl: DefaultExternalCollaboratorsBannerUiEventsLogger): ExternalCollaboratorsBannerUiEventsLogger = impl

  @Provides
  @ViewPageScope
  fun provideHeadingsPresenter(impl: DefaultHybridRendererHeadingsPresenter): HybridRendererHeadingsPresenter = impl

  @Provides
  @ViewPageScope
  fun provideLastUpdatedDateProvider(impl: DefaultMetadataProvider): MetadataLastUpdatedDateProvider = impl

  /**
   * Binds the last-visited updater as a plain ViewCreationListener. This binding has no IntoSet,
   * so it is not one of the set entries passed to provideViewCreationNotifier.
   */
  @Provides
  fun provideLastVisitedLocalUpdater(impl: LastVisitedLocalUpdater): ViewCreationNotifier.ViewCreationListener = impl

  /**
   * Injects the scoped LoadingStateStore from provideLoadingStateStore, so observers and writers
   * share one store.
   */
  @Provides
  @ViewPageScope
  fun provideLoadingStateObservable(impl: LoadingStateStore): LoadingStateObservable = impl

  /**
   * Adds the logging listener to the set of upload-failure listeners instead of replacing that
   * set.
   */
  @Provides
  @IntoSet
  fun provideLoggingMediaUploadFailedListener(impl: LoggingMediaUploadFailedListener): MediaUploadFailedListener = impl

  @Provides
  @ViewPageScope
  fun provideMacroLoadExperienceTracker(impl: DefaultMacroLoadExperienceTracker): MacroLoadExperienceTracker = impl

  @Provides
  @ViewPageScope
  fun provideMediaPickerLauncher(impl: EditorFactory): MediaPickerLauncherProvider = impl

  @Provides
  fun provideMediaUploaderListener(impl: DefaultMediaUploaderListener): MediaUploaderListener = impl

  @Provides
  @ViewPageScope
  fun provideMentionProviderDelegate(impl: DefaultMentionProviderDelegate): MentionProviderDelegate = impl

  @Provides
  @ViewPageScope
  fun provideMetadataEventLogger(impl: DefaultPageMetadataEventLogger): PageMetadataEventLogger = impl

  /**
   * Readers of MetadataObservable get the same scoped MetadataStore that the presenters write to.
   */
  @Provides
  @ViewPageScope
  fun provideMetadataObservable(impl: MetadataStore): MetadataObservable = impl

  /**
   * The page-scoped nav host fragment is keyed by its own class.
   */
  @FragmentKey(ViewPageScopeNavHostFragment::class)
  @Provides
  fun provideNavHostFragment(impl: ViewPageScopeNavHostFragment): Fragment = impl

  @Provides
  @ViewPageScope
  fun providePageLoadExperienceTracker(impl: DefaultPageLoadExperienceTracker): PageLoadExperienceTracker = impl

  @Provides
  @ViewPageScope
  fun provideReactionsDetailOpener(impl: ViewPageReactionsDetailOpener): ReactionsDetailOpener = impl

  @Provides
  @ViewPageScope
  fun provideReactionsEmojiPickerOpener(impl: ViewPageReactionsEmojiPickerOpener): EmojiPickerOpener = impl

  /**
   * Not scoped, and it passes DefaultSpaceIdProvider through unchanged.
   */
  @Provides
  fun provideSpaceIdProvider(spaceIdProvider: DefaultSpaceIdProvider): SpaceIdProvider = spaceIdProvider

  @Provides
  @ViewPageScope
  fun provideSpotlightCoordinator(impl: DefaultSpotlightCoordinator): SpotlightCoordinator = impl

  @Provides
  @ViewPageScope
  fun provideSpotlightStore(impl: DefaultSpotlightStore): SpotlightStore = impl

  @Provides
  @ViewPageScope
  fun provideStarToggleCoordinator(impl: DefaultStarToggleCoordinator): StarToggleCoordinator = impl

  @Provides
  fun provideTaskProvider(impl: DefaultTaskProvider): TaskProvider = impl

  @Provides
  fun provideUnsupportedWebViewRequestLogger(impl: DefaultUnsupportedWebViewRequestLogger): UnsupportedWebViewRequestLogger = impl

  /**
   * The view-macro fragment is offered as a Fragment keyed by its class.
   */
  @FragmentKey(ViewMacroFragment::class)
  @Provides
  fun provideViewMacroFragment(impl: ViewMacroFragment): Fragment = impl

  @Provides
  @ViewPageScope
  fun provideViewPageApdexTracker(impl: DefaultViewPageApdexTracker): ViewPageApdexTracker = impl

  @Provides
  @ViewPageScope
  fun provideViewPageCacheProvider(impl: DefaultViewPageBodyCacheProvider): ViewPageBodyCacheProvider = impl

  @Provides
  fun provideViewPageErrorEventsLogger(impl: DefaultViewPageErrorEventsLogger): ViewPageErrorEventsLogger = impl

  @Provides
  fun provideViewPageExperienceLogger(impl: DefaultViewPageExperienceLogger): ViewPageExperienceLogger = impl

  @Provides
  @ViewPageScope
  fun provideViewPageInteractionsPresenter(impl: DefaultViewPageInteractionsPresenter): ViewPageInteractionsPresenter = impl

  /**
   * Not scoped. The web view's authenticated request interception is done by
   * DefaultAuthWebRequestInterceptor.
   */
  @Provides
  fun provideWebRequestInterceptor(impl: DefaultAuthWebRequestInterceptor): AuthenticatedWebRequestInterceptor = impl
}

/*
 * Declares a chain of nested dependency-injection component implementations. It runs from
 * MigrateComponent through ConfluenceComponent and AccountComponent down to a page-viewing
 * component, and each level is a private static class nested in the one above. The innermost class
 * holds one javax.inject.Provider field per dependency of the page screen: page body and metadata
 * stores, the page-comment and inline-comment Mobius loops, media session loaders, reactions,
 * analytics loggers, navigation, macro and task handlers. The fields are private and non-final, so
 * each is null until assigned, and Java lets any code inside DaggerMigrateComponent reach them.
 * Consumers call get() on a field when they need an instance; the Provider contract by itself does
 * not say whether repeated calls return the same object.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import androidx.fragment.app.Fragment;
import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.CompactEditorConfig;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerOpener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaPickerLauncherProvider;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaUploadFailedListener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MentionProviderDelegate;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SpaceIdProvider;
import com.atlassian.android.confluence.core.common.internal.media.MediaServicesConfigurationFactory;
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionAuthRequestHandler;
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher;
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.common.internal.media.provider.MediaCollectionProvider;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.comments.provider.CommentNetworkProvider;
import com.atlassian.android.confluence.core.feature.deeplink.CommentScrollResolver;
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePageLauncher;
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePagePresenter;
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePresenter;
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.MetadataLastUpdatedDateProvider;
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadLauncher;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentsBottomSheetController;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightCoordinator;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightStore;
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentViewEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.event.CommentReactionEvent;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState;
import com.atlassian.android.confluence.core.feature.reactions.PageReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.ReactionsDetailOpener;
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionContentClient;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.ExternalCollaboratorsBannerCoordinator;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageApdexTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker.MacroLoadExperienceTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.BodyTrackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.MacroFallbackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyStreamer;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewDetachNotifier;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent;
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.MenuViewDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.ViewDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.error.ErrorDisplayProvider;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapMacroEventsListener;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToLoadMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToRefreshPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToViewMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.media.MediaLinkOpener;
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuContract;
import com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator.StarToggleCoordinator;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.PageMetadataEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.save.SavePresenter;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.watch.PageWatchManager;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.CreatePageMenuPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.EditLauncherPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.network.macro.ApolloMacroClient;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadExperienceTracker;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageUrlProvider;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.PageAnalyticsEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.PageAnalyticsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListAdapter;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.scroll.ScrollPositionRestorer;
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.ShareLauncher;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableBodyStore;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableLaunchPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.task.data.network.ApolloTaskClient;
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.TaskProvider;
import com.atlassian.android.confluence.core.feature.viewpage.task.ui.TaskPresenter;
import com.atlassian.android.confluence.core.review.view.InAppReviewLauncher;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.android.confluence.mobius.MobiusLoopDelegate;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.ErrorableMetadataObservable;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.LoadingStateObservable;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.MetadataObservable;
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher;
import com.atlassian.android.confluence.viewpagecomments.viewpage.renderer.HybridRendererHeadingsPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.HybridRendererScrollRequestDispatcher;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;
import com.atlassian.android.confluence.viewpagecomments.viewpage.share.ShareContract;
import com.atlassian.mobilekit.module.editor.media.MediaUploaderListener;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import com.atlassian.mobilekit.module.reactions.ReactionEmojiDrawableProvider;
import com.atlassian.mobilekit.module.reactions.ReactionService;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import javax.inject.Provider;
import kotlinx.coroutines.flow.Flow;

/**
 * Outermost level of the chain, extending MigrateComponent. Every nested component below lives
 * inside this type and shares its private-access scope, so the classes can read each other's
 * private fields directly.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Because this class is static, it holds no implicit reference to a DaggerMigrateComponent
   * instance. Any link to the parent component has to be passed in and stored explicitly.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Account-level component, extending AccountComponent. Like its enclosing class it is static,
     * so it cannot reach the Confluence component's instance state without an explicit reference.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * Innermost component for viewing a page. Unlike the levels above, it implements the
       * ViewPageComponent interface instead of extending a class, and every field it declares is a
       * Provider for one binding.
       */
      private static final class ViewPageComponentI implements ViewPageComponent {
        /**
         * Providers here are picked by field, not by type. Several fields below share a Provider
         * type: Fragment, MediaSessionLoader, MediaSessionAuthRequestHandler and the page-comment
         * EffectHandler fields. Where types match, wiring the wrong field still compiles and only
         * shows up at run time.
         */
        private Provider<ContentIdProvider> provideContentIdProvider;

        /**
         * Liking is bound twice from LikeContract: this database-side liker and the ILikePresenter
         * provider two fields down. A change to that contract touches both bindings.
         */
        private Provider<LikeContract.DbPageLiker> provideDbPageLikerProvider;

        /**
         * The field name mentions a last-visited updater, but the type is
         * ViewCreationNotifier.ViewCreationListener, so what it supplies is a listener for the
         * notifier held in provideViewCreationNotifierProvider.
         */
        private Provider<ViewCreationNotifier.ViewCreationListener> provideLastVisitedLocalUpdaterProvider;

        private Provider<LikeContract.ILikePresenter> provideLikeHandlerProvider;

        /**
         * MenuViewDelegate is a separate binding from the later ViewDelegate and
         * ViewPageMenuContract.MenuViewCallback providers. Any one of them can be obtained through
         * get() without creating the others.
         */
        private Provider<MenuViewDelegate> provideMenuViewDelegateProvider;

        private Provider<ViewCreationNotifier> provideViewCreationNotifierProvider;

        private Provider<InlineCommentProvider> provideInlineCommentProvider;

        /**
         * Page and space identifiers are reached through provider types instead of raw values. A
         * consumer asks for the id source when it needs it instead of capturing a fixed id.
         */
        private Provider<PageIdProvider> providePageIdProvider;

        private Provider<SpaceIdProvider> provideSpaceIdProvider;

        private Provider<CompactEditorConfig> provideCompactEditorConfigProvider;

        /**
         * Upload and download media each have their own chain. This configuration and the upload
         * session loader below serve uploads; the configuration factory, auth handler and download
         * session loader after them serve downloads.
         */
        private Provider<MediaServicesConfiguration> provideUploadMediaServicesConfigProvider;

        /**
         * Shares the MediaSessionLoader type with provideDownloadMediaMediaSessionLoaderProvider.
         * Only the field tells upload sessions apart from download sessions.
         */
        private Provider<MediaSessionLoader> provideUploadMediaMediaSessionLoaderProvider;

        private Provider<MediaServicesConfigurationFactory> provideMediaServicesConfigurationFactoryProvider;

        /**
         * One of two MediaSessionAuthRequestHandler providers; the other is
         * provideMediaSessionAuthRequestHandlerProvider further down. With identical types, the
         * choice between them rests on the field alone.
         */
        private Provider<MediaSessionAuthRequestHandler> provideDownloadMediaSessionAuthHandlerProvider;

        private Provider<MediaSessionLoader> provideDownloadMediaMediaSessionLoaderProvider;

        private Provider<MediaCollectionProvider> provideMediaCollectionProvider;

        private Provider<CommentsCommunicator> provideCommentsCommunicatorProvider;

        /**
         * The name says destruction but the type is ViewDetachNotifier. Together with the creation
         * notifier above, it exposes both ends of the view's lifecycle as injectable notifiers.
         */
        private Provider<ViewDetachNotifier> provideViewDestructionNotifierProvider;

        private Provider<ErrorableMetadataObservable> provideErrorableMetadataObservableProvider;

        private Provider<LoadingStateObservable> provideLoadingStateObservableProvider;

        private Provider<HybridRendererScrollRequestDispatcher> provideHybridScrollRequestDispatcherProvider;

        private Provider<MediaSessionAuthRequestHandler> provideMediaSessionAuthRequestHandlerProvider;

        /**
         * A MediaCollectionRequest bound per page component, separate from the
         * MediaCollectionProvider binding above. Code that needs the request value and code that
         * needs the collection source take different fields.
         */
        private Provider<MediaCollectionRequest> provideContentMediaCollectionRequestProvider;

        private Provider<TableBodyStore> provideTableBodyStoreProvider;

        /**
         * Delegate for the page-comment Mobius loop with four type parameters: state, event,
         * effect and a separate view-effect type. UI-only effects are typed apart from the effects
         * that reach effect handlers.
         */
        private Provider<MobiusLoopDelegate<PageCommentState, PageCommentEvent, PageCommentEffect, PageCommentViewEffect>> providePageCommentLoopDelegateProvider;

        private Provider<InAppReviewLauncher> provideInAppReviewLauncherProvider;

        private Provider<EditorFactory> provideEditorFactoryProvider;

        /**
         * First of many Provider<Fragment> fields: view macro, nav host, comments dialog,
         * jump-to-comments, inline comment container, page viewers list, emoji picker, inline
         * comment, one-editor and reaction details. They share one type, so each consumer must be
         * wired to the field for the fragment it expects.
         */
        private Provider<Fragment> provideViewMacroFragmentProvider;

        /**
         * Both this field and provideNavHostFragmentProvider2 are Provider<Fragment>. Only the
         * numeric suffix keeps the two bindings apart.
         */
        private Provider<Fragment> provideNavHostFragmentProvider;

        /**
         * Page-comment effect handler fields run from here to
         * provideCreateInlineCommentEffectHandlerProvider, interleaved with a comment network
         * provider and a media picker provider. They all have the type EffectHandler<? extends
         * PageCommentEffect, PageCommentEvent>. The wildcard admits a handler declared for any
         * single PageCommentEffect subtype, while every handler shares the one event type.
         */
        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideLoadCommentEffectHandlerProvider;

        private Provider<CommentNetworkProvider> provideCommentNetworkProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideSubmitCommentEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideSubmitReplyEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideUpdateCommentEffectHandlerProvider;

        private Provider<MediaPickerLauncherProvider> provideMediaPickerLauncherProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideLikePageEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideLikePageRollbackEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideSharePagePageEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideLikeCommentEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideDeleteCommentEffectHandlerProvider;

        /**
         * Resolving an inline comment is bound twice. This field uses the page-comment loop's
         * types; provideResolveInlineCommentEffectHandlerProvider2 uses the inline-comment loop's
         * types. Despite the similar names, their type arguments differ.
         */
        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideResolveInlineCommentEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideConvertChildToParentCommentEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideCreateInlineCommentEffectHandlerProvider;

        /**
         * A function from a Consumer of view effects to a loop factory. The caller supplies where
         * PageCommentViewEffect values go and gets back a MobiusLoop.Factory over state, event and
         * effect, so view effects stay out of the factory's type parameters.
         */
        private Provider<Function<Consumer<PageCommentViewEffect>, MobiusLoop.Factory<PageCommentState, PageCommentEvent, PageCommentEffect>>> providePageCommentsMobiusLoopProvider;

        /**
         * Mobius Update takes the current PageCommentState and a PageCommentEvent and returns a
         * Next. A Next may carry a new state, PageCommentEffect values to dispatch, both or
         * neither.
         */
        private Provider<Update<PageCommentState, PageCommentEvent, PageCommentEffect>> providePageCommentUpdaterProvider;

        private Provider<PageCommentProvider> providePageCommentProvider;

        /**
         * The reactions service sits far from the other reaction bindings near the end of the
         * class: ARI provider, emoji drawables, content client and details opener. A search by
         * package finds them faster than reading in order.
         */
        private Provider<ReactionService> provideReactionsServiceProvider;

        /**
         * Apdex tracking and general view-page analytics are separate bindings. So are the
         * macro-load and page-load experience trackers further down, and the body-track,
         * macro-fallback and page-analytics loggers.
         */
        private Provider<ViewPageApdexTracker> provideViewPageApdexTrackerProvider;

        private Provider<ViewPageAnalytics> provideViewPageAnalyticsProvider;

        private Provider<PageBodyStore> providePageBodyStoreProvider;

        private Provider<ScrollPositionManager> provideScrollPositionManagerProvider;

        private Provider<CommentScrollResolver> provideCommentScrollResolverProvider;

        /**
         * Two upload-failure hooks are bound: MediaUploaderListener from the mobilekit editor
         * media package, and the app's MediaUploadFailedListener in the next field. They are
         * distinct types, so neither can stand in for the other.
         */
        private Provider<MediaUploaderListener> provideMediaUploaderListenerProvider;

        private Provider<MediaUploadFailedListener> provideLoggingMediaUploadFailedListenerProvider;

        private Provider<MetadataObservable> provideMetadataObservableProvider;

        private Provider<Fragment> provideCommentsDialogFragmentProvider;

        private Provider<Fragment> provideJumpToCommentsDialogFragmentProvider;

        private Provider<Fragment> provideInlineCommentContainerFragmentProvider;

        private Provider<PageViewersListAdapter> providePageViewersAdapterProvider;

        private Provider<Fragment> providePageViewersListFragmentProvider;

        private Provider<ExternalCollaboratorsBannerCoordinator> provideExternalCollaboratorsBannerCoordinatorProvider;

        private Provider<SpotlightCoordinator> provideSpotlightCoordinatorProvider;

        private Provider<SpotlightStore> provideSpotlightStoreProvider;

        private Provider<NavigationHelper> provideNavigationHelperProvider;

        private Provider<Fragment> provideNavHostFragmentProvider2;

        private Provider<QueuedAndroidNavController> provideQueuedAndroidNavControllerProvider;

        private Provider<NavigationLauncher> provideNavigationLauncherProvider;

        private Provider<CompositeDisposables> provideCompositeDisposablesProvider;

        private Provider<PageBodyStreamer> providePageBodyStreamerProvider;

        private Provider<StarToggleCoordinator> provideStarToggleCoordinatorProvider;

        private Provider<LoadingStateStore> provideLoadingStateStoreProvider;

        private Provider<CreatePageMenuPresenter> provideCreatePageMenuPresenterProvider;

        /**
         * There are two emoji-picked flows with different element types. This one carries
         * CommentReactionEvent.ExternalEmojiPicked; provideExternalEmojiPickedEventFlowProvider2
         * carries the inline-comment ReactionEvent variant. A collector of one flow never receives
         * the other's events.
         */
        private Provider<Flow<CommentReactionEvent.ExternalEmojiPicked>> provideExternalEmojiPickedEventFlowProvider;

        private Provider<Fragment> provideEmojiPickerFragmentProvider;

        private Provider<Flow<InlineCommentEvent.ReactionEvent.ExternalEmojiPicked>> provideExternalEmojiPickedEventFlowProvider2;

        private Provider<Fragment> provideInlineCommentFragmentProvider;

        private Provider<Fragment> provideInlineCommentOneEditorFragmentProvider;

        private Provider<Fragment> provideConnieReactionDetailsFragmentProvider;

        private Provider<MacroLoadExperienceTracker> provideMacroLoadExperienceTrackerProvider;

        private Provider<PageLoadExperienceTracker> providePageLoadExperienceTrackerProvider;

        private Provider<PageLoadPresenter> providePageLoadPresenterProvider;

        /**
         * Mirrors the page-comment loop wiring for inline comment threads. It is a function from
         * an InlineCommentViewEffect consumer to a loop factory, with its own Update and effect
         * handlers in the fields that follow.
         */
        private Provider<Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>>> provideInlineCommentThreadLoopProvider;

        private Provider<Update<InlineCommentState, InlineCommentEvent, InlineCommentEffect>> provideInlineCommentUpdaterProvider;

        /**
         * The inline-comment handler fields, from here to
         * provideResolveInlineCommentEffectHandlerProvider2, have the type EffectHandler<? extends
         * InlineCommentEffect, InlineCommentEvent>. That type keeps them from being mixed up with
         * page-comment handlers even where names overlap.
         */
        private Provider<EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> provideLoadInlineCommentEffectHandlerProvider;

        private Provider<EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> provideNavigateThreadEffectHandlerProvider;

        private Provider<EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> provideLikeInlineCommentEffectHandlerProvider;

        private Provider<EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> provideSubmitCommentReplyEffectHandlerProvider;

        private Provider<EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> provideResolveInlineCommentEffectHandlerProvider2;

        private Provider<InlineCommentThreadLauncher> provideInlineCommentThreadLauncherProvider;

        private Provider<InlineCommentsBottomSheetController> provideInlineCommentsBottomSheetControllerProvider;

        private Provider<MediaLinkOpener> provideMediaLinkOpenerProvider;

        private Provider<ShareLauncher> provideShareLauncherProvider;

        /**
         * PageWatchView is a nested type of PageWatchManager but is bound separately from the
         * manager two fields below. The metadata event logger sits between them.
         */
        private Provider<PageWatchManager.PageWatchView> providePageWatchViewProvider;

        private Provider<PageMetadataEventLogger> provideMetadataEventLoggerProvider;

        private Provider<PageWatchManager> providePageWatchManagerProvider;

        /**
         * The name says save handler, but what it supplies is a SavePresenter. Trace it by type,
         * not by name.
         */
        private Provider<SavePresenter> provideSaveHandlerProvider;

        private Provider<PageAnalyticsEventsLogger> providePageAnalyticsEventsLoggerProvider;

        /**
         * The name reads as a last-updated date provider; the type is
         * MetadataLastUpdatedDateProvider, from the inline-comments provider package.
         */
        private Provider<MetadataLastUpdatedDateProvider> provideLastUpdatedDateProvider;

        /**
         * The name says default, but the declared type is plain PageAnalyticsProvider. Nothing in
         * the type separates a default binding from any other.
         */
        private Provider<PageAnalyticsProvider> provideDefaultPageAnalyticsProvider;

        private Provider<MetadataStore> provideMetadataStoreProvider;

        /**
         * The name suggests a root view, but the type is ErrorDisplayProvider. Start from the type
         * when tracing where error display comes from.
         */
        private Provider<ErrorDisplayProvider> provideRootViewProvider;

        /**
         * The name says edit FAB presenter, but the type is EditLauncherPresenter from the
         * navigation UI package.
         */
        private Provider<EditLauncherPresenter> provideEditFabPresenterProvider;

        private Provider<ViewPageMenuContract.MenuViewCallback> provideMenuViewCallbackProvider;

        /**
         * The delete feature is bound as three separate types: DeletePagePresenter here,
         * DeletePresenter four fields later and DeletePageLauncher further down. Changes to delete
         * wiring must touch all three fields.
         */
        private Provider<DeletePagePresenter> provideDeletePagePresenterProvider;

        private Provider<ShareContract.ISharePresenter> provideSharePresenterProvider;

        private Provider<ViewDelegate> provideViewDelegateProvider;

        private Provider<DeletePresenter> provideDeletePresenterProvider;

        /**
         * Tap-to-load, tap-to-view and tap-to-refresh macro handlers are distinct types, each with
         * its own provider. TapMacroEventsListener and MacroFallbackEventsLogger follow them as
         * further separate bindings.
         */
        private Provider<TapToLoadMacroPromiseHandler> provideTapToLoadMacroPromiseHandlerProvider;

        private Provider<TapToViewMacroPromiseHandler> provideTapToViewMacroPromiseHandlerProvider;

        private Provider<TapToRefreshPromiseHandler> provideTapToRefreshPromiseHandlerProvider;

        private Provider<MacroFallbackEventsLogger> provideMacroFallbackEventsLoggerProvider;

        private Provider<TapMacroEventsListener> provideTapMacroEventsListenerProvider;

        /**
         * The macro network client is bound in this component, as is the task network client near
         * the end. A new page component instance therefore carries its own provider fields for
         * both.
         */
        private Provider<ApolloMacroClient> provideApolloMacroClientProvider;

        private Provider<BodyTrackEventsLogger> provideBodyTrackEventsLoggerProvider;

        private Provider<DeletePageLauncher> provideDeleteLauncherProvider;

        /**
         * HybridRendererHeadingsPresenter and HybridRendererScrollRequestDispatcher, bound
         * earlier, both come from the viewpagecomments renderer and scroll packages.
         * ScrollPositionManager and ScrollPositionRestorer are two more separate scroll bindings.
         */
        private Provider<HybridRendererHeadingsPresenter> provideHeadingsPresenterProvider;

        private Provider<ScrollPositionRestorer> provideScrollPositionRestorerProvider;

        private Provider<CommentDeepLinkProvider> provideCommentDeepLinkProvider;

        private Provider<PageUrlProvider> providePageUrlProvider;

        /**
         * MediaViewerLauncher is a separate binding from MediaLinkOpener further up, so opening a
         * media viewer and opening a media link resolve through different fields.
         */
        private Provider<MediaViewerLauncher> provideMediaViewerLauncherProvider;

        /**
         * An EmojiPickerOpener from the fabric package, bound for reactions. The picked emoji
         * comes back through the two ExternalEmojiPicked flows, which are typed separately.
         */
        private Provider<EmojiPickerOpener> provideReactionsEmojiPickerOpenerProvider;

        private Provider<MentionProviderDelegate> provideMentionProviderDelegateProvider;

        private Provider<PageReactionAriProvider> providePageReactionAriProvider;

        /**
         * The name says emoji loader, but the type is mobilekit's ReactionEmojiDrawableProvider.
         */
        private Provider<ReactionEmojiDrawableProvider> provideReactionsEmojiLoaderProvider;

        private Provider<ReactionContentClient> provideReactionContentClientProvider;

        private Provider<ReactionsDetailOpener> provideReactionsDetailOpenerProvider;

        /**
         * The task feature is bound as three fields in a row: a network client, a TaskProvider and
         * a TaskPresenter, each resolved on its own through get().
         */
        private Provider<ApolloTaskClient> provideApolloTaskClientProvider;

        private Provider<TaskProvider> provideTaskProvider;

        private Provider<TaskPresenter> provideTaskPresenterProvider;

        /**
         * The table feature's other binding is provideTableBodyStoreProvider, far above. Both
         * types come from the table.ui package.
         */
        private Provider<TableLaunchPresenter> provideTableLaunchPresenterProvider;
      }
    }
  }
}

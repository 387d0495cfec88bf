/*
 * Builds the provider graph for viewing a page, inside nested component classes that go from a
 * root level, through a level holding the error dispatcher and experience tracker, and an account
 * level holding site, session and tracking providers, down to a per-page level. The shown method
 * fills the page level's provider fields in a fixed order. Each create call receives the value its
 * argument fields hold at that moment, so a field has to be assigned before any statement that
 * passes it on. Media session loaders feed auth handlers, configurations and finally the editor
 * factory, while the comments communicator feeds the annotations presenter and the effect
 * handlers. The method ends by putting five inline comment effect handlers into a map that drives
 * the inline comment thread loop.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.CompactEditorConfig;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultEditorFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultEditorFactory_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMediaUploaderListener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMediaUploaderListener_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMentionProviderDelegate;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMentionProviderDelegate_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSpaceIdProvider;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSpaceIdProvider_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerBottomSheet;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerBottomSheet_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.LoggingMediaUploadFailedListener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.LoggingMediaUploadFailedListener_Factory;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaCollectionRequest;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaCollectionRequest_Factory;
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfiguration;
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfigurationFactory;
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfigurationFactory_Factory;
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfiguration_Factory;
import com.atlassian.android.confluence.core.common.internal.media.DownloadTokenMediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.DownloadTokenMediaSessionLoader_Factory;
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionAuthRequestHandler;
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.UploadMediaMediaSessionLoader_Factory;
import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaCollectionClient;
import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaCollectionClient_Factory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule_ProvideContentMediaCollectionRequestFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule_ProvideMediaCollectionProviderFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideMediaServicesConfigurationFactoryFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideUploadMediaServicesConfigFactory;
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.common.internal.media.provider.DefaultMediaCollectionProvider;
import com.atlassian.android.confluence.core.common.internal.media.provider.DefaultMediaCollectionProvider_Factory;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.di.DIFragmentFactory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.comments.di.CommentsModule;
import com.atlassian.android.confluence.core.feature.comments.di.CommentsModule_ProvideCommentNetworkProviderFactory;
import com.atlassian.android.confluence.core.feature.comments.di.CommentsModule_ProvideCommentScrollResolverFactory;
import com.atlassian.android.confluence.core.feature.comments.provider.CommentNetworkProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.DefaultCommentNetworkProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.DefaultCommentNetworkProvider_Factory;
import com.atlassian.android.confluence.core.feature.deeplink.CommentScrollResolver;
import com.atlassian.android.confluence.core.feature.deeplink.DefaultCommentScrollResolver;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideAnnotationsPresenterFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideExternalEmojiPickedEventFlowFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideInlineCommentThreadLoopFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideInlineCommentUpdaterFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideLikeInlineCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideLoadInlineCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideNavigateThreadEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideResolveInlineCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideSubmitCommentReplyEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.LikeInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.LikeInlineCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.LoadInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.LoadInlineCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.NavigateCommentThreadEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.NavigateCommentThreadEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.SubmitCommentReplyEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent;
import com.atlassian.android.confluence.core.feature.inlinecomments.updater.DefaultInlineCommentUpdater;
import com.atlassian.android.confluence.core.feature.inlinecomments.updater.DefaultInlineCommentUpdater_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.DefaultHybridRendererAnnotationsPresenter;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.DefaultHybridRendererAnnotationsPresenter_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvidesPageCommentEventsDelegateFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentEventsDelegate;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentEventsDelegate_Factory;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionEmojiDrawableProvider;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionEmojiDrawableProvider_Factory;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionService;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvideReactionsEmojiLoaderFactory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvideReactionsServiceFactory;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.DefaultViewPageApdexTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.DefaultViewPageApdexTracker_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageApdexInfoMetaProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker.DefaultMacroLoadExperienceTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker.DefaultMacroLoadExperienceTracker_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.BodyTrackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.DefaultHybridRendererHeadingsPresenter_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.di.HybridModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.PageAnalyticsModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.PageAnalyticsModule_ProvideDefaultPageAnalyticsProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.PageAnalyticsModule_ProvidePageAnalyticsEventsLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.PageAnalyticsModule_ProvidePageViewersAdapterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.PageAnalyticsModule_ProvidePageViewersListFragmentFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideAnalyticsContextProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideAnchorScrollHelperFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideBodyTrackEventsLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideCompactEditorConfigFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideEditFabPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideEditorFactoryFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideEmojiPickerFragmentFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideHeadingsPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideInlineCommentThreadLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideLoggingMediaUploadFailedListenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMacroFallbackEventsLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMacroLoadExperienceTrackerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMediaLinkOpenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMediaUploaderListenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMediaViewerLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMentionProviderDelegateFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideNavHostFragmentFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideNavigationHelperFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideNavigationLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageUrlProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageWatchManagerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageWatchViewFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideQueuedAndroidNavControllerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideReactionsDetailOpenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideReactionsEmojiPickerOpenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideRootViewProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideScrollPositionRestorerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideSpaceIdProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTapMacroEventsListenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTapToLoadMacroPromiseHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTaskPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewMacroFragmentFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageApdexTrackerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageExternalReactionEventStreamFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageInteractionsPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageNavigationHandlersFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageScopeNavHostFragment_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.EditLauncherPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.DefaultPageAnalyticsEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.DefaultPageAnalyticsEventsLogger_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.DefaultPageAnalyticsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.DefaultPageAnalyticsProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.PageAnalyticsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListFragment;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListFragment_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageReactionsDetailOpener_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageReactionsEmojiPickerOpener_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.scroll.AnchorScrollHelper;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.ShareModule;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroFragment_Factory;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.android.confluence.viewpagecomments.viewpage.DefaultViewPageInteractionsPresenter_Factory;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;
import com.atlassian.android.confluence.viewpagecomments.viewpage.renderer.HybridRendererHeadingsPresenter;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;
import java.util.Map;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Root of the nesting; it exposes schedulers (provideIoSchedulerProvider,
 * provideMainSchedulerProvider), the context provider and the application provider as fields,
 * which the deeper levels read through the migrateComponent references they hold.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Points at this same instance, so code at every level writes migrateComponent.x in one way,
   * whether it runs in the root itself or in a nested class that stores its own migrateComponent
   * field.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Level under the root that supplies the error dispatcher, experience tracker, IO dispatcher,
   * app prefs, message delegate and the error handlers the inline comment effect handlers use. It
   * is a static nested class, so it has no implicit link to the root and keeps one in a field
   * instead.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Self reference, so statements at this level and below can all reach this level's providers
     * through the name confluenceComponentImpl.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Explicit link to the enclosing root, needed because the class is static; the provider
     * objects read through it are the root's own fields, so every child built on that root
     * receives the same objects.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Account level: supplies media session, site, site config, cloud config, user tracking, emoji
     * picker result stream and comment data providers that the page-level factories take as
     * inputs, such as provideMediaSessionProvider, which feeds both media session loaders.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      private final AccountComponentImpl accountComponentImpl = this;

      /**
       * Link to the root, held explicitly because this nested class is static; page-level
       * statements reach schedulers and the application through this chain.
       */
      private final DaggerMigrateComponent migrateComponent;

      /**
       * Link to the enclosing level, so its error dispatcher, experience tracker and error handler
       * providers can be passed on to page-level factories.
       */
      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Page level. Each instance owns its provider fields, so a DoubleCheck-wrapped provider here
       * yields one object per instance of this class. Providers read from accountComponentImpl,
       * confluenceComponentImpl or migrateComponent are those levels' own objects and are shared
       * with any other page component built under the same account.
       */
      private static final class ViewPageComponentI implements ViewPageComponent {
        /**
         * Assigned a DoubleCheck wrapper directly, so the reactions emoji loader built on top of
         * it reuses one drawable provider, created with viewModelScopeProvider, for the life of
         * this component.
         */
        private Provider<ConnieReactionEmojiDrawableProvider> connieReactionEmojiDrawableProvider;

        private Provider<ConnieReactionService> connieReactionServiceProvider;

        private Provider<ContentMediaCollectionRequest> contentMediaCollectionRequestProvider;

        /**
         * Created in initialize2 as an empty DelegateFactory and handed to the fragment factory
         * before it has a delegate. A DelegateFactory only answers get() once setDelegate has been
         * called on it, which lets the fragment factory and the fragments it creates depend on
         * each other.
         */
        private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

        private Provider<DefaultCommentEventsDelegate> defaultCommentEventsDelegateProvider;

        /**
         * Unscoped; the like effect handler receives the DoubleCheck wrapper
         * provideCommentNetworkProvider instead, so within this component it shares one network
         * provider.
         */
        private Provider<DefaultCommentNetworkProvider> defaultCommentNetworkProvider;

        private Provider<DefaultCommentScrollResolver> defaultCommentScrollResolverProvider;

        /**
         * Unscoped factory with twelve inputs; get() on it directly builds a new
         * DefaultEditorFactory each time, while consumers that go through
         * provideEditorFactoryProvider share one per component.
         */
        private Provider<DefaultEditorFactory> defaultEditorFactoryProvider;

        /**
         * Unscoped presenter provider; provideAnnotationsPresenterProvider wraps it in
         * DoubleCheck, and the navigate-thread and resolve effect handlers are built on that
         * wrapper.
         */
        private Provider<DefaultHybridRendererAnnotationsPresenter> defaultHybridRendererAnnotationsPresenterProvider;

        private Provider<DefaultInlineCommentUpdater> defaultInlineCommentUpdaterProvider;

        private Provider<DefaultMacroLoadExperienceTracker> defaultMacroLoadExperienceTrackerProvider;

        private Provider<DefaultMediaCollectionProvider> defaultMediaCollectionProvider;

        /**
         * Takes the two media session loaders and the account coroutine scope rather than finished
         * auth handlers, unlike defaultMediaServicesConfigurationProvider.
         */
        private Provider<DefaultMediaServicesConfigurationFactory> defaultMediaServicesConfigurationFactoryProvider;

        /**
         * Built from the context, user tracking and both auth handlers, so those three fields must
         * already hold their providers when this is created.
         */
        private Provider<DefaultMediaServicesConfiguration> defaultMediaServicesConfigurationProvider;

        private Provider<DefaultMediaUploaderListener> defaultMediaUploaderListenerProvider;

        private Provider<DefaultMentionProviderDelegate> defaultMentionProviderDelegateProvider;

        private Provider<DefaultPageAnalyticsEventsLogger> defaultPageAnalyticsEventsLoggerProvider;

        private Provider<DefaultPageAnalyticsProvider> defaultPageAnalyticsProvider;

        private Provider<DefaultSpaceIdProvider> defaultSpaceIdProvider;

        private Provider<DefaultViewPageApdexTracker> defaultViewPageApdexTrackerProvider;

        private Provider<DownloadTokenMediaSessionLoader> downloadTokenMediaSessionLoaderProvider;

        private Provider<EmojiPickerBottomSheet> emojiPickerBottomSheetProvider;

        /**
         * Built over dIFragmentFactoryProvider while that is still an unset DelegateFactory; the
         * nav host fragment factory receives this provider in turn.
         */
        private Provider<FragmentFactory> fragmentFactoryProvider;

        private Provider<LikeInlineCommentEffectHandler> likeInlineCommentEffectHandlerProvider;

        private Provider<LoadInlineCommentEffectHandler> loadInlineCommentEffectHandlerProvider;

        private Provider<LoggingMediaUploadFailedListener> loggingMediaUploadFailedListenerProvider;

        /**
         * Provider of the map from inline comment effect class to its handler. It is built from
         * exactly five entries, so the thread loop finds handlers for those effect types only.
         * None of the five handler providers is DoubleCheck-wrapped.
         */
        private Provider<Map<Class<? extends InlineCommentEffect>, EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>>> mapOfClassOfAndEffectHandlerOfAndInlineCommentEventProvider;

        private Provider<MediaCollectionClient> mediaCollectionClientProvider;

        private Provider<NavigateCommentThreadEffectHandler> navigateCommentThreadEffectHandlerProvider;

        private Provider<PageViewersListFragment> pageViewersListFragmentProvider;

        private Provider<AnalyticsContextProvider> provideAnalyticsContextProvider;

        private Provider<AnchorScrollHelper> provideAnchorScrollHelperProvider;

        /**
         * DoubleCheck-wrapped, so the navigate-thread and resolve effect handlers, both built from
         * this field, act on one presenter instance.
         */
        private Provider<HybridRendererAnnotationsPresenter> provideAnnotationsPresenterProvider;

        private Provider<BodyTrackEventsLogger> provideBodyTrackEventsLoggerProvider;

        private Provider<CommentNetworkProvider> provideCommentNetworkProvider;

        private Provider<CommentScrollResolver> provideCommentScrollResolverProvider;

        private Provider<CommentsCommunicator> provideCommentsCommunicatorProvider;

        private Provider<CompactEditorConfig> provideCompactEditorConfigProvider;

        private Provider<CompositeDisposables> provideCompositeDisposablesProvider;

        /**
         * Content id source shared by the upload and download auth handlers, the media collection
         * request, the space id provider and the page analytics provider; all of them read this
         * same field.
         */
        private Provider<ContentIdProvider> provideContentIdProvider;

        /**
         * Module-level view of the content media collection request; the editor factory receives
         * this provider, not the raw contentMediaCollectionRequestProvider.
         */
        private Provider<MediaCollectionRequest> provideContentMediaCollectionRequestProvider;

        private Provider<PageAnalyticsProvider> provideDefaultPageAnalyticsProvider;

        /**
         * Download side of the media session chain, built from the token loader and then fed to
         * the download auth handler and to the configuration factory.
         */
        private Provider<MediaSessionLoader> provideDownloadMediaMediaSessionLoaderProvider;

        private Provider<MediaSessionAuthRequestHandler> provideDownloadMediaSessionAuthHandlerProvider;

        private Provider<EditLauncherPresenter> provideEditFabPresenterProvider;

        private Provider<EditorFactory> provideEditorFactoryProvider;

        /**
         * Typed as Fragment; each get() goes through the module factory to
         * EmojiPickerBottomSheet_Factory, and neither of them is wrapped in DoubleCheck.
         */
        private Provider<Fragment> provideEmojiPickerFragmentProvider;

        /**
         * Scoped wrapper around a default headings presenter factory that is created inline and
         * stored nowhere else, so this field is the only route to that presenter.
         */
        private Provider<HybridRendererHeadingsPresenter> provideHeadingsPresenterProvider;

        /**
         * Assigns a block of page-level provider fields from the module instances. The statements
         * run in source order because each create call captures the current value of every field
         * it reads. A field read here but not assigned here, such as
         * provideScrollPositionManagerProvider or viewModelScopeProvider, has to be set before
         * this method runs, or the factory is handed null.
         */
        @SuppressWarnings("unchecked")
        private void initialize2(CommentsModule commentsModuleParam,
            ViewPageModule viewPageModuleParam, MediaSessionModule mediaSessionModuleParam,
            MediaCollectionModule mediaCollectionModuleParam,
            PageAnalyticsModule pageAnalyticsModuleParam, HybridModule hybridModuleParam,
            ShareModule shareModuleParam, InlineCommentModule inlineCommentModuleParam,
            PageCommentsModule pageCommentsModuleParam, ReactionsModule reactionsModuleParam,
            ViewPageRequest requestParam, CoroutineScope scopeParam) {
          // Wraps the default scroll resolver in DoubleCheck, so one resolver serves this page
          // component; defaultCommentScrollResolverProvider has to be assigned before this
          // statement.
          this.provideCommentScrollResolverProvider = DoubleCheck.provider(CommentsModule_ProvideCommentScrollResolverFactory.create(commentsModuleParam, defaultCommentScrollResolverProvider));
          // The macro fallback logger receives the analytics attribute use case, the account user
          // tracker, the application-scoped disposable and the IO scheduler; its scoped result
          // feeds the tap-to-load macro promise handler built further down, so this statement must
          // stay above that one.
          this.provideMacroFallbackEventsLoggerProvider = DoubleCheck.provider(ViewPageModule_ProvideMacroFallbackEventsLoggerFactory.create(viewPageModuleParam, provideViewPageGetAnalyticsAttributeUseCaseProvider, accountComponentImpl.provideConnieUserTrackerProvider, confluenceComponentImpl.provideApplicationScopedDisposableProvider, migrateComponent.provideIoSchedulerProvider));
          this.provideHeadingsPresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideHeadingsPresenterFactory.create(viewPageModuleParam, DefaultHybridRendererHeadingsPresenter_Factory.create()));
          // Anchor scroll helper and scroll position restorer are both built on
          // provideScrollPositionManagerProvider, so they share whatever that provider returns.
          this.provideAnchorScrollHelperProvider = DoubleCheck.provider(ViewPageModule_ProvideAnchorScrollHelperFactory.create(viewPageModuleParam, provideScrollPositionManagerProvider));
          // Takes only the module; both the media link opener and the navigation handlers receive
          // this scoped launcher, so they share one instance.
          this.provideNavigationLauncherProvider = DoubleCheck.provider(ViewPageModule_ProvideNavigationLauncherFactory.create(viewPageModuleParam));
          // The task presenter combines disposables, the page network provider, the error
          // dispatcher, the page load presenter and the main scheduler; the navigation handlers
          // consume it later in the block.
          this.provideTaskPresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideTaskPresenterFactory.create(viewPageModuleParam, provideCompositeDisposablesProvider, provideViewPageNetworkProvider, confluenceComponentImpl.provideErrorDispatcherProvider, providePageLoadPresenterProvider, migrateComponent.provideMainSchedulerProvider));
          // Upload and download loaders both start from the account's provideMediaSessionProvider;
          // each is assigned just before the module factory that wraps it, because create receives
          // the field's value at that moment.
          this.uploadMediaMediaSessionLoaderProvider = UploadMediaMediaSessionLoader_Factory.create(accountComponentImpl.provideMediaSessionProvider);
          this.provideUploadMediaMediaSessionLoaderProvider = MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory.create(mediaSessionModuleParam, uploadMediaMediaSessionLoaderProvider);
          // Upload auth handler: content id, upload loader and the account's
          // coroutineScopeProvider2. The download handler below takes the same arguments with the
          // download loader in its place.
          this.provideMediaSessionAuthRequestHandlerProvider = MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory.create(mediaSessionModuleParam, provideContentIdProvider, provideUploadMediaMediaSessionLoaderProvider, accountComponentImpl.coroutineScopeProvider2);
          this.downloadTokenMediaSessionLoaderProvider = DownloadTokenMediaSessionLoader_Factory.create(accountComponentImpl.provideMediaSessionProvider);
          this.provideDownloadMediaMediaSessionLoaderProvider = MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory.create(mediaSessionModuleParam, downloadTokenMediaSessionLoaderProvider);
          this.provideDownloadMediaSessionAuthHandlerProvider = MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory.create(mediaSessionModuleParam, provideContentIdProvider, provideDownloadMediaMediaSessionLoaderProvider, accountComponentImpl.coroutineScopeProvider2);
          this.defaultMediaServicesConfigurationProvider = DefaultMediaServicesConfiguration_Factory.create(migrateComponent.provideContextProvider, accountComponentImpl.provideUserTrackingProvider, provideMediaSessionAuthRequestHandlerProvider, provideDownloadMediaSessionAuthHandlerProvider);
          // Not wrapped in DoubleCheck, so each get() asks the module again; the media link
          // opener, the media viewer launcher and the editor factory all receive this same
          // provider object.
          this.provideUploadMediaServicesConfigProvider = MediaSessionModule_ProvideUploadMediaServicesConfigFactory.create(mediaSessionModuleParam, defaultMediaServicesConfigurationProvider);
          this.defaultMediaServicesConfigurationFactoryProvider = DefaultMediaServicesConfigurationFactory_Factory.create(migrateComponent.provideContextProvider, accountComponentImpl.provideUserTrackingProvider, provideUploadMediaMediaSessionLoaderProvider, provideDownloadMediaMediaSessionLoaderProvider, accountComponentImpl.coroutineScopeProvider2);
          this.provideMediaServicesConfigurationFactoryProvider = MediaSessionModule_ProvideMediaServicesConfigurationFactoryFactory.create(mediaSessionModuleParam, defaultMediaServicesConfigurationFactoryProvider);
          // The media link opener takes ten inputs: the authenticated HTTP client, upload config,
          // both schedulers, error dispatcher, navigation launcher, disposables, configuration
          // factory and view creation notifier. The launcher and the configuration factory are
          // assigned just above, which this statement depends on.
          this.provideMediaLinkOpenerProvider = DoubleCheck.provider(ViewPageModule_ProvideMediaLinkOpenerFactory.create(viewPageModuleParam, accountComponentImpl.provideAuthenticatedOkHttpClientProvider, provideUploadMediaServicesConfigProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideNavigationLauncherProvider, provideCompositeDisposablesProvider, provideMediaServicesConfigurationFactoryProvider, provideViewCreationNotifierProvider));
          // Same four inputs as the macro fallback logger, with the user tracker and the attribute
          // use case passed in the opposite order.
          this.provideBodyTrackEventsLoggerProvider = DoubleCheck.provider(ViewPageModule_ProvideBodyTrackEventsLoggerFactory.create(viewPageModuleParam, accountComponentImpl.provideConnieUserTrackerProvider, provideViewPageGetAnalyticsAttributeUseCaseProvider, confluenceComponentImpl.provideApplicationScopedDisposableProvider, migrateComponent.provideIoSchedulerProvider));
          // Aggregates the headings presenter, anchor scroll helper, navigation launcher, task
          // presenter, media link opener and body track logger. Each of those is assigned in the
          // statements before it, so moving this statement up would pass null for those fields.
          this.provideViewPageNavigationHandlersProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageNavigationHandlersFactory.create(viewPageModuleParam, provideViewCreationNotifierProvider, provideViewPageObservableProvider, provideCompositeDisposablesProvider, provideHeadingsPresenterProvider, provideAnchorScrollHelperProvider, provideNavigationLauncherProvider, provideTaskPresenterProvider, provideMediaLinkOpenerProvider, provideBodyTrackEventsLoggerProvider));
          // The navigation helper combines the account site, the content action provider and the
          // handlers assembled just above.
          this.provideNavigationHelperProvider = DoubleCheck.provider(ViewPageModule_ProvideNavigationHelperFactory.create(viewPageModuleParam, accountComponentImpl.provideSiteProvider, confluenceComponentImpl.provideContentActionProvider, provideViewPageNavigationHandlersProvider));
          this.providePageWatchViewProvider = DoubleCheck.provider(ViewPageModule_ProvidePageWatchViewFactory.create(viewPageModuleParam));
          // The page watch manager takes the watch view assigned in the previous statement, plus
          // page id, metadata, network, analytics, prefs, error dispatcher, disposables and both
          // schedulers.
          this.providePageWatchManagerProvider = DoubleCheck.provider(ViewPageModule_ProvidePageWatchManagerFactory.create(viewPageModuleParam, providePageWatchViewProvider, providePageIdProvider, provideMetadataStoreProvider, provideViewPageNetworkProvider, provideViewPageAnalyticsProvider, confluenceComponentImpl.provideAppPrefsProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideCompositeDisposablesProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider));
          // The restorer pairs the view destruction notifier with the same scroll position manager
          // the anchor helper uses.
          this.provideScrollPositionRestorerProvider = DoubleCheck.provider(ViewPageModule_ProvideScrollPositionRestorerFactory.create(viewPageModuleParam, provideViewDestructionNotifierProvider, provideScrollPositionManagerProvider));
          this.provideMediaViewerLauncherProvider = DoubleCheck.provider(ViewPageModule_ProvideMediaViewerLauncherFactory.create(viewPageModuleParam, provideUploadMediaServicesConfigProvider));
          // One scoped controller, created with viewModelScopeProvider; both reaction openers
          // below are built from this field, so they queue their navigation through the same
          // controller.
          this.provideQueuedAndroidNavControllerProvider = DoubleCheck.provider(ViewPageModule_ProvideQueuedAndroidNavControllerFactory.create(viewPageModuleParam, viewModelScopeProvider));
          // Raw opener factory, unscoped; the module wrapper in the next statement is the
          // DoubleCheck-scoped form other code receives.
          this.viewPageReactionsDetailOpenerProvider = ViewPageReactionsDetailOpener_Factory.create(provideQueuedAndroidNavControllerProvider);
          this.provideReactionsDetailOpenerProvider = DoubleCheck.provider(ViewPageModule_ProvideReactionsDetailOpenerFactory.create(viewPageModuleParam, viewPageReactionsDetailOpenerProvider));
          // Same pattern as the detail opener: an unscoped factory over the shared controller,
          // then a scoped module wrapper.
          this.viewPageReactionsEmojiPickerOpenerProvider = ViewPageReactionsEmojiPickerOpener_Factory.create(provideQueuedAndroidNavControllerProvider);
          this.provideReactionsEmojiPickerOpenerProvider = DoubleCheck.provider(ViewPageModule_ProvideReactionsEmojiPickerOpenerFactory.create(viewPageModuleParam, viewPageReactionsEmojiPickerOpenerProvider));
          // Comment events chain: the communicator feeds the default events delegate, which the
          // page comments module wraps, and that wrapper is what the annotations presenter
          // receives.
          this.defaultCommentEventsDelegateProvider = DefaultCommentEventsDelegate_Factory.create(provideCommentsCommunicatorProvider);
          this.providesPageCommentEventsDelegateProvider = PageCommentsModule_ProvidesPageCommentEventsDelegateFactory.create(pageCommentsModuleParam, defaultCommentEventsDelegateProvider);
          // The annotations presenter takes the inline comment provider, the view model scope, the
          // page comment events delegate, the experience tracker, the IO dispatcher and site
          // config.
          this.defaultHybridRendererAnnotationsPresenterProvider = DefaultHybridRendererAnnotationsPresenter_Factory.create(provideInlineCommentProvider, viewModelScopeProvider, providesPageCommentEventsDelegateProvider, confluenceComponentImpl.experienceTrackerProvider, confluenceComponentImpl.ioDispatcherProvider, accountComponentImpl.provideSiteConfigProvider);
          this.provideAnnotationsPresenterProvider = DoubleCheck.provider(InlineCommentModule_ProvideAnnotationsPresenterFactory.create(inlineCommentModuleParam, defaultHybridRendererAnnotationsPresenterProvider));
          this.provideInlineCommentThreadLauncherProvider = DoubleCheck.provider(ViewPageModule_ProvideInlineCommentThreadLauncherFactory.create(viewPageModuleParam));
          // The default interactions presenter factory is created inline; the scoped result is
          // later passed to the inline comment thread loop.
          this.provideViewPageInteractionsPresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageInteractionsPresenterFactory.create(viewPageModuleParam, DefaultViewPageInteractionsPresenter_Factory.create()));
          this.provideTapMacroEventsListenerProvider = DoubleCheck.provider(ViewPageModule_ProvideTapMacroEventsListenerFactory.create(viewPageModuleParam));
          // Adapts the shared experience tracker for macro loading; the scoped module wrapper in
          // the next statement is what the tap-to-load handler receives.
          this.defaultMacroLoadExperienceTrackerProvider = DefaultMacroLoadExperienceTracker_Factory.create(confluenceComponentImpl.experienceTrackerProvider);
          this.provideMacroLoadExperienceTrackerProvider = DoubleCheck.provider(ViewPageModule_ProvideMacroLoadExperienceTrackerFactory.create(viewPageModuleParam, defaultMacroLoadExperienceTrackerProvider));
          // Combines the tap macro listener, the fallback logger and the macro load tracker, so
          // all three fields must be set before this statement.
          this.provideTapToLoadMacroPromiseHandlerProvider = DoubleCheck.provider(ViewPageModule_ProvideTapToLoadMacroPromiseHandlerFactory.create(viewPageModuleParam, provideTapMacroEventsListenerProvider, provideMacroFallbackEventsLoggerProvider, provideMacroLoadExperienceTrackerProvider));
          // The page URL provider combines the view creation notifier, site, page id, page
          // observable and disposables.
          this.providePageUrlProvider = DoubleCheck.provider(ViewPageModule_ProvidePageUrlProviderFactory.create(viewPageModuleParam, provideViewCreationNotifierProvider, accountComponentImpl.provideSiteProvider, providePageIdProvider, provideViewPageObservableProvider, provideCompositeDisposablesProvider));
          // The edit button presenter takes the view creation notifier, metadata and loading state
          // stores, analytics, disposables, page id, page body store and the main scheduler.
          this.provideEditFabPresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideEditFabPresenterFactory.create(viewPageModuleParam, provideViewCreationNotifierProvider, provideMetadataStoreProvider, provideLoadingStateStoreProvider, provideViewPageAnalyticsProvider, provideCompositeDisposablesProvider, providePageIdProvider, providePageBodyStoreProvider, migrateComponent.provideMainSchedulerProvider));
          // Media collection chain: the account Apollo client feeds the collection client, then
          // the default provider, the module provider, the content request (with content id and
          // the account coroutine scope) and finally the module request provider, each assigned
          // before the next reads it.
          this.mediaCollectionClientProvider = MediaCollectionClient_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.defaultMediaCollectionProvider = DefaultMediaCollectionProvider_Factory.create(mediaCollectionClientProvider);
          this.provideMediaCollectionProvider = MediaCollectionModule_ProvideMediaCollectionProviderFactory.create(mediaCollectionModuleParam, defaultMediaCollectionProvider);
          this.contentMediaCollectionRequestProvider = ContentMediaCollectionRequest_Factory.create(provideContentIdProvider, provideMediaCollectionProvider, accountComponentImpl.coroutineScopeProvider2);
          this.provideContentMediaCollectionRequestProvider = MediaCollectionModule_ProvideContentMediaCollectionRequestFactory.create(mediaCollectionModuleParam, contentMediaCollectionRequestProvider);
          // The analytics context is built from account user tracking and is unscoped, so each
          // get() asks the module again.
          this.provideAnalyticsContextProvider = ViewPageModule_ProvideAnalyticsContextProviderFactory.create(viewPageModuleParam, accountComponentImpl.provideUserTrackingProvider);
          this.loggingMediaUploadFailedListenerProvider = LoggingMediaUploadFailedListener_Factory.create(accountComponentImpl.provideConnieUserTrackerProvider);
          this.provideLoggingMediaUploadFailedListenerProvider = ViewPageModule_ProvideLoggingMediaUploadFailedListenerFactory.create(viewPageModuleParam, loggingMediaUploadFailedListenerProvider);
          // Builder sized for one individual provider and no collection providers; the built set
          // provider calls the logging listener's provider on each get().
          SetFactory.Builder uploadFailedListenersBuilder = SetFactory.builder(1, 0);
          uploadFailedListenersBuilder.addProvider(provideLoggingMediaUploadFailedListenerProvider);
          this.setOfMediaUploadFailedListenerProvider = uploadFailedListenersBuilder.build();
          // The uploader listener receives the set provider, not the single logging listener, so
          // it sees every listener that was added to the set.
          this.defaultMediaUploaderListenerProvider = DefaultMediaUploaderListener_Factory.create(setOfMediaUploadFailedListenerProvider);
          this.provideMediaUploaderListenerProvider = ViewPageModule_ProvideMediaUploaderListenerFactory.create(viewPageModuleParam, defaultMediaUploaderListenerProvider);
          // The compact editor config comes from the module alone, with no other inputs.
          this.provideCompactEditorConfigProvider = ViewPageModule_ProvideCompactEditorConfigFactory.create(viewPageModuleParam);
          // The space id is derived from the content id and the account page metadata; the mention
          // delegate then uses it together with site config, cloud config and the view model
          // scope.
          this.defaultSpaceIdProvider = DefaultSpaceIdProvider_Factory.create(provideContentIdProvider, accountComponentImpl.providePageMetadataProvider);
          this.provideSpaceIdProvider = ViewPageModule_ProvideSpaceIdProviderFactory.create(viewPageModuleParam, defaultSpaceIdProvider);
          this.defaultMentionProviderDelegateProvider = DefaultMentionProviderDelegate_Factory.create(provideContentIdProvider, provideSpaceIdProvider, accountComponentImpl.provideSiteConfigProvider, accountComponentImpl.provideCloudConfigProvider2, viewModelScopeProvider);
          // The mention delegate is scoped here, although its default factory is not, so the
          // editor factory receives one delegate per component.
          this.provideMentionProviderDelegateProvider = DoubleCheck.provider(ViewPageModule_ProvideMentionProviderDelegateFactory.create(viewPageModuleParam, defaultMentionProviderDelegateProvider));
          // Module view of connieReactionServiceProvider; it is unscoped and goes to the editor
          // factory.
          this.provideReactionsServiceProvider = ReactionsModule_ProvideReactionsServiceFactory.create(reactionsModuleParam, connieReactionServiceProvider);
          // Wrapped in DoubleCheck before the module factory rather than after, so the emoji
          // loader from ReactionsModule shares one drawable provider per component even though the
          // module provider itself is unscoped.
          this.connieReactionEmojiDrawableProvider = DoubleCheck.provider(ConnieReactionEmojiDrawableProvider_Factory.create(accountComponentImpl.provideSiteEmojiLoaderProvider, viewModelScopeProvider));
          this.provideReactionsEmojiLoaderProvider = ReactionsModule_ProvideReactionsEmojiLoaderFactory.create(reactionsModuleParam, connieReactionEmojiDrawableProvider);
          // The editor factory gathers twelve inputs: media upload config, collection request,
          // analytics context, mini editor capabilities, site config, signed-in account, uploader
          // listener, compact config, mention delegate, reactions service, reactions emoji loader
          // and cloud config. Every page-level one among them is assigned above.
          this.defaultEditorFactoryProvider = DefaultEditorFactory_Factory.create(provideUploadMediaServicesConfigProvider, provideContentMediaCollectionRequestProvider, provideAnalyticsContextProvider, accountComponentImpl.provideMiniEditorCapabilitiesProvider, accountComponentImpl.provideSiteConfigProvider, accountComponentImpl.signedInAccountProvider, provideMediaUploaderListenerProvider, provideCompactEditorConfigProvider, provideMentionProviderDelegateProvider, provideReactionsServiceProvider, provideReactionsEmojiLoaderProvider, accountComponentImpl.provideCloudConfigProvider2);
          this.provideEditorFactoryProvider = DoubleCheck.provider(ViewPageModule_ProvideEditorFactoryFactory.create(viewPageModuleParam, defaultEditorFactoryProvider));
          // The root view provider is built from the application provider that the root level
          // exposes.
          this.provideRootViewProvider = DoubleCheck.provider(ViewPageModule_ProvideRootViewProviderFactory.create(viewPageModuleParam, migrateComponent.applicationProvider));
          // The apdex meta provider reads account fabric prefs; the tracker below combines it with
          // the page load presenter, the loading state store and the session tracker.
          this.viewPageApdexInfoMetaProvider = ViewPageApdexInfoMetaProvider_Factory.create(accountComponentImpl.provideFabricPrefsProvider);
          this.defaultViewPageApdexTrackerProvider = DefaultViewPageApdexTracker_Factory.create(providePageLoadPresenterProvider, provideLoadingStateStoreProvider, confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider, viewPageApdexInfoMetaProvider);
          this.provideViewPageApdexTrackerProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageApdexTrackerFactory.create(viewPageModuleParam, defaultViewPageApdexTrackerProvider));
          // Reads the account's emoji picker result stream; the inline comment emoji flow at the
          // end of the method reads the same stream.
          this.provideViewPageExternalReactionEventStreamProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageExternalReactionEventStreamFactory.create(viewPageModuleParam, accountComponentImpl.provideEmojiPickerResultStreamProvider));
          // Only an empty DelegateFactory here; the nav host fragment built in this block is
          // stored in provideNavHostFragmentProvider2 instead.
          this.provideNavHostFragmentProvider = new DelegateFactory<>();
          this.dIFragmentFactoryProvider = new DelegateFactory<>();
          // The fragment factory is built over the still-unset delegate, which lets fragments
          // created through it be part of the same cycle as the factory.
          this.fragmentFactoryProvider = ViewPageModule_FragmentFactoryFactory.create(viewPageModuleParam, dIFragmentFactoryProvider);
          // The nav host fragment receives the fragment factory, and the module wrapper in the
          // next statement exposes it as provideNavHostFragmentProvider2.
          this.viewPageScopeNavHostFragmentProvider = ViewPageScopeNavHostFragment_Factory.create(fragmentFactoryProvider);
          this.provideNavHostFragmentProvider2 = ViewPageModule_ProvideNavHostFragmentFactory.create(viewPageModuleParam, viewPageScopeNavHostFragmentProvider);
          // The same message delegate provider is passed as both the first and the third argument,
          // with the account view macro builder between them.
          this.viewMacroFragmentProvider = ViewMacroFragment_Factory.create(confluenceComponentImpl.provideMessageDelegateProvider, accountComponentImpl.viewMacroBuilderProvider, confluenceComponentImpl.provideMessageDelegateProvider);
          this.provideViewMacroFragmentProvider = ViewPageModule_ProvideViewMacroFragmentFactory.create(viewPageModuleParam, viewMacroFragmentProvider);
          // The bottom sheet takes the account emoji view model and result handler providers; the
          // module factory in the next statement exposes it as a Fragment.
          this.emojiPickerBottomSheetProvider = EmojiPickerBottomSheet_Factory.create(accountComponentImpl.provideEmojiViewModelProvider, accountComponentImpl.emojiPickerResultHandlerProvider);
          this.provideEmojiPickerFragmentProvider = ViewPageModule_ProvideEmojiPickerFragmentFactory.create(viewPageModuleParam, emojiPickerBottomSheetProvider);
          // Page analytics draws on page metadata, the analytics client, user context, content id
          // and the IO dispatcher; the scoped wrapper in the next statement is what the viewers
          // list fragment receives.
          this.defaultPageAnalyticsProvider = DefaultPageAnalyticsProvider_Factory.create(accountComponentImpl.providePageMetadataProvider, accountComponentImpl.provideApolloPageAnalyticsClientProvider, accountComponentImpl.provideUserContextProvider, provideContentIdProvider, confluenceComponentImpl.ioDispatcherProvider);
          this.provideDefaultPageAnalyticsProvider = DoubleCheck.provider(PageAnalyticsModule_ProvideDefaultPageAnalyticsProviderFactory.create(pageAnalyticsModuleParam, defaultPageAnalyticsProvider));
          // The adapter provider comes from the module alone and is unscoped.
          this.providePageViewersAdapterProvider = PageAnalyticsModule_ProvidePageViewersAdapterFactory.create(pageAnalyticsModuleParam);
          this.defaultPageAnalyticsEventsLoggerProvider = DefaultPageAnalyticsEventsLogger_Factory.create(confluenceComponentImpl.experienceTrackerProvider, accountComponentImpl.provideConnieUserTrackerProvider);
          this.providePageAnalyticsEventsLoggerProvider = PageAnalyticsModule_ProvidePageAnalyticsEventsLoggerFactory.create(pageAnalyticsModuleParam, defaultPageAnalyticsEventsLoggerProvider);
          // The viewers list fragment combines the scoped analytics provider, the adapter, the
          // events logger and the logout error handler.
          this.pageViewersListFragmentProvider = PageViewersListFragment_Factory.create(provideDefaultPageAnalyticsProvider, providePageViewersAdapterProvider, providePageAnalyticsEventsLoggerProvider, accountComponentImpl.logoutErrorHandlerProvider);
          this.providePageViewersListFragmentProvider = PageAnalyticsModule_ProvidePageViewersListFragmentFactory.create(pageAnalyticsModuleParam, pageViewersListFragmentProvider);
          // The inline comment updater depends only on site config, and the thread loop below
          // receives its module wrapper.
          this.defaultInlineCommentUpdaterProvider = DefaultInlineCommentUpdater_Factory.create(accountComponentImpl.provideSiteConfigProvider);
          this.provideInlineCommentUpdaterProvider = InlineCommentModule_ProvideInlineCommentUpdaterFactory.create(inlineCommentModuleParam, defaultInlineCommentUpdaterProvider);
          // The load handler uses mobiusErrorHandlerProvider; the submit-reply handler uses
          // logoutErrorHandlerProvider instead.
          this.loadInlineCommentEffectHandlerProvider = LoadInlineCommentEffectHandler_Factory.create(provideInlineCommentProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
          this.provideLoadInlineCommentEffectHandlerProvider = InlineCommentModule_ProvideLoadInlineCommentEffectHandlerFactory.create(inlineCommentModuleParam, loadInlineCommentEffectHandlerProvider);
          // The navigate-thread handler's only input is the scoped annotations presenter.
          this.navigateCommentThreadEffectHandlerProvider = NavigateCommentThreadEffectHandler_Factory.create(provideAnnotationsPresenterProvider);
          this.provideNavigateThreadEffectHandlerProvider = InlineCommentModule_ProvideNavigateThreadEffectHandlerFactory.create(inlineCommentModuleParam, navigateCommentThreadEffectHandlerProvider);
          this.submitCommentReplyEffectHandlerProvider = SubmitCommentReplyEffectHandler_Factory.create(provideInlineCommentProvider, accountComponentImpl.logoutErrorHandlerProvider);
          this.provideSubmitCommentReplyEffectHandlerProvider = InlineCommentModule_ProvideSubmitCommentReplyEffectHandlerFactory.create(inlineCommentModuleParam, submitCommentReplyEffectHandlerProvider);
          // The comment network provider combines like and data providers, page id, the body
          // format switch and both schedulers; it is scoped in the next statement before the like
          // handler reads it.
          this.defaultCommentNetworkProvider = DefaultCommentNetworkProvider_Factory.create(accountComponentImpl.provideCommentsLikeProvider, accountComponentImpl.provideCommentsDataProvider, providePageIdProvider, accountComponentImpl.provideRenderingPageBodyFormatCapabilitySwitchProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider);
          this.provideCommentNetworkProvider = DoubleCheck.provider(CommentsModule_ProvideCommentNetworkProviderFactory.create(commentsModuleParam, defaultCommentNetworkProvider));
          // Built on the scoped comment network provider, so each like handler shares the
          // component's one network provider.
          this.likeInlineCommentEffectHandlerProvider = LikeInlineCommentEffectHandler_Factory.create(provideCommentNetworkProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
          this.provideLikeInlineCommentEffectHandlerProvider = InlineCommentModule_ProvideLikeInlineCommentEffectHandlerFactory.create(inlineCommentModuleParam, likeInlineCommentEffectHandlerProvider);
          // The resolve handler takes the inline comment provider, the scoped annotations
          // presenter and customErrorMobiusErrorHandlerProvider2, unlike the load and like
          // handlers.
          this.resolveInlineCommentEffectHandlerProvider2 = com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.ResolveInlineCommentEffectHandler_Factory.create(provideInlineCommentProvider, provideAnnotationsPresenterProvider, confluenceComponentImpl.customErrorMobiusErrorHandlerProvider2);
          this.provideResolveInlineCommentEffectHandlerProvider2 = InlineCommentModule_ProvideResolveInlineCommentEffectHandlerFactory.create(inlineCommentModuleParam, resolveInlineCommentEffectHandlerProvider2);
          // Effect handlers of the inline comment loop, keyed by the effect type they handle.
          MapFactory.Builder effectHandlersBuilder = MapFactory.builder(5);
          // Builder presized for five entries, matching the five puts; each key is an effect class
          // and each value a handler provider, so an effect type not put here finds no handler in
          // the map.
          effectHandlersBuilder.put(InlineCommentEffect.LoadInlineComment.class, provideLoadInlineCommentEffectHandlerProvider);
          effectHandlersBuilder.put(InlineCommentEffect.NavigateCommentThread.class, provideNavigateThreadEffectHandlerProvider);
          effectHandlersBuilder.put(InlineCommentEffect.SubmitReply.class, provideSubmitCommentReplyEffectHandlerProvider);
          effectHandlersBuilder.put(InlineCommentEffect.RequestLikeToggleFor.class, provideLikeInlineCommentEffectHandlerProvider);
          effectHandlersBuilder.put(InlineCommentEffect.ResolveInlineComment.class, provideResolveInlineCommentEffectHandlerProvider2);
          // The built map provider calls each handler provider on every get(), and none of them is
          // scoped, so handlers are not shared across gets.
          this.mapOfClassOfAndEffectHandlerOfAndInlineCommentEventProvider = effectHandlersBuilder.build();
          // The emoji flow reads the same account emoji picker result stream as the external
          // reaction event stream.
          this.provideExternalEmojiPickedEventFlowProvider2 = InlineCommentModule_ProvideExternalEmojiPickedEventFlowFactory.create(inlineCommentModuleParam, accountComponentImpl.provideEmojiPickerResultStreamProvider);
          // Last in the method because it consumes the effect handler map built just above, along
          // with the updater, the interactions presenter, the communicator, the trackers and the
          // emoji flow; it is unscoped, so each get() asks the module for a loop again.
          this.provideInlineCommentThreadLoopProvider = InlineCommentModule_ProvideInlineCommentThreadLoopFactory.create(inlineCommentModuleParam, provideInlineCommentUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndInlineCommentEventProvider, accountComponentImpl.provideConnieUserTrackerProvider, provideViewPageInteractionsPresenterProvider, provideCommentsCommunicatorProvider, confluenceComponentImpl.experienceTrackerProvider, provideExternalEmojiPickedEventFlowProvider2);
        }
      }
    }
  }

}

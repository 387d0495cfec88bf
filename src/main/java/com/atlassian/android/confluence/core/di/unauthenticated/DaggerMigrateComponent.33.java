/*
 * Builds a four-level chain of dependency graphs: the root DaggerMigrateComponent,
 * ConfluenceComponentImpl, AccountComponentImpl, and ViewPageComponentI for one page view. Each
 * inner level stores references to the levels above it and reaches their providers and helper
 * methods through those references. ViewPageComponentI holds javax.inject Provider fields and
 * module instances supplied at construction. Its private methods build a new object on every call
 * by combining values from those providers with dependencies from the account and confluence
 * levels. Several methods pass a default implementation into a module factory method, which
 * decides the object that is returned.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerOpener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaUploadFailedListener;
import com.atlassian.android.confluence.core.common.internal.media.UploadMediaMediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule;
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.comments.di.CommentsModule;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.SubmitCommentReplyEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadLauncher;
import com.atlassian.android.confluence.core.feature.pagecomments.adapter.PageCommentsAdapterFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvidesPageCommentEventsDelegateFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ReplyCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ResolveInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.SharePageEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.SubmitCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.UpdateCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.event.ReactionEventSourceProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentEventsDelegate;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentEventsDelegate;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.ReplyInlineCommentNormalizer;
import com.atlassian.android.confluence.core.feature.reactions.DefaultPageReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.PageReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.ReactionsDetailOpener;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvidePageReactionAriProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageBodyCacheProvider;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageInlineCommentDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageApdexInfoMetaProvider;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageLoadingStateAnalyticsDispatcher;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.ViewPageTrackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ui.ViewPageUiEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.usecase.ViewPageGetAnalyticsAttributeUseCase;
import com.atlassian.android.confluence.core.feature.viewpage.di.HybridModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.PageAnalyticsModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideContentIdProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageErrorEventsLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageScopeNavHostFragment;
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.DefaultViewPageErrorEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.ViewPageErrorEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.ViewPageFooterAdapterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.performance.PageRenderPerformanceMonitor;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageExternalReactionEvent;
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageReactionsDetailOpener;
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageReactionsEmojiPickerOpener;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.ShareModule;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroFragment;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.MetadataObservable;
import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageInteractionsPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHandlers;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider;

import io.reactivex.Observable;
import java.util.Set;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * The root graph. It extends MigrateComponent and is the object passed down to every nested level
 * through the migrateComponent fields.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Self-reference given to the nested implementations, so they can reach the root without an
   * implicit outer-instance pointer.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Static nested class, so it has no implicit link to a DaggerMigrateComponent instance; the root
   * must be passed in and kept in the field below.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Self-reference passed to AccountComponentImpl, so the view-page level can read
     * confluence-level providers such as provideMessageDelegateProvider.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * The constructor is private, so only code inside DaggerMigrateComponent can create this
     * level.
     */
    private ConfluenceComponentImpl(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

    /**
     * Account-level graph. The view-page code reads its provider fields
     * (provideConnieUserTrackerProvider, provideSiteConfigProvider, provideQuickReactionProvider)
     * and calls its helpers ariBuilder, siteSettingsProvider, pageMetadataProvider and
     * enableReactionsBoolean.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Self-reference handed to ViewPageComponentI together with the two ancestor references.
       */
      private final AccountComponentImpl accountComponentImpl = this;

      /**
       * Both ancestors must be supplied because this static nested class cannot reach enclosing
       * instances on its own.
       */
      private AccountComponentImpl(DaggerMigrateComponent migrateComponent,
          ConfluenceComponentImpl confluenceComponentImpl) {
        this.migrateComponent = migrateComponent;
        this.confluenceComponentImpl = confluenceComponentImpl;
      }

      /**
       * Implements the ViewPageComponent interface instead of extending a class like the two
       * levels above. One instance serves one page view, built from its modules, a ViewPageRequest
       * and a CoroutineScope.
       */
      private static final class ViewPageComponentI implements ViewPageComponent {
        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private final ViewPageComponentI viewPageComponentI = this;

        /**
         * The Provider fields are not final. The private factory methods below call get() on them,
         * so these methods give a NullPointerException if they run while a field they read is
         * still unset.
         */
        private Provider<DefaultPageReactionAriProvider> defaultPageReactionAriProvider;

        private Provider<HybridRendererAnnotationsPresenter> provideAnnotationsPresenterProvider;

        private Provider<CommentDeepLinkProvider> provideCommentDeepLinkProvider;

        private Provider<CommentsCommunicator> provideCommentsCommunicatorProvider;

        private Provider<InlineCommentThreadLauncher> provideInlineCommentThreadLauncherProvider;

        private Provider<LoadingStateStore> provideLoadingStateStoreProvider;

        private Provider<MetadataObservable> provideMetadataObservableProvider;

        private Provider<PageIdProvider> providePageIdProvider;

        private Provider<ReactionsDetailOpener> provideReactionsDetailOpenerProvider;

        private Provider<EmojiPickerOpener> provideReactionsEmojiPickerOpenerProvider;

        private Provider<ScrollPositionManager> provideScrollPositionManagerProvider;

        private Provider<ViewPageBodyCacheProvider> provideViewPageCacheProvider;

        private Provider<Flow<ViewPageExternalReactionEvent>> provideViewPageExternalReactionEventStreamProvider;

        private Provider<ViewPageGetAnalyticsAttributeUseCase> provideViewPageGetAnalyticsAttributeUseCaseProvider;

        private Provider<ViewPageInteractionsPresenter> provideViewPageInteractionsPresenterProvider;

        private Provider<ViewPageLoadingStateAnalyticsDispatcher> provideViewPageLoadingStateAnalyticsDispatcherProvider;

        private Provider<NavigationHandlers> provideViewPageNavigationHandlersProvider;

        private Provider<ViewPageNetworkProvider> provideViewPageNetworkProvider;

        private Provider<Observable<PageMetadata>> provideViewPageObservableProvider;

        private Provider<ViewPageTrackEventsLogger> provideViewPageTrackEventsLoggerProvider;

        private Provider<ViewPageUiEventsLogger> provideViewPageUiEventsLoggerProvider;

        private Provider<CommentEventsDelegate> providesPageCommentEventsDelegateProvider;

        private Provider<ReactionEventSourceProvider> reactionEventSourceProvider;

        private Provider<ReplyCommentEffectHandler> replyCommentEffectHandlerProvider;

        private Provider<ReplyInlineCommentNormalizer> replyInlineCommentNormalizerProvider;

        /**
         * Kept next to the final request field. requestProvider hands the request out through the
         * Provider interface, and request is passed to module and factory code directly.
         */
        private Provider<ViewPageRequest> requestProvider;

        /**
         * Handler type from the pagecomments package, imported under its simple name.
         */
        private Provider<ResolveInlineCommentEffectHandler> resolveInlineCommentEffectHandlerProvider;

        /**
         * A different class with the same simple name, from the inlinecomments package. It needs
         * the fully qualified name because the import above already uses
         * ResolveInlineCommentEffectHandler.
         */
        private Provider<com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.ResolveInlineCommentEffectHandler> resolveInlineCommentEffectHandlerProvider2;

        /**
         * Supplies a whole Set of listeners as one value, so consumers get every registered
         * MediaUploadFailedListener together.
         */
        private Provider<Set<MediaUploadFailedListener>> setOfMediaUploadFailedListenerProvider;

        private Provider<Set<ViewCreationNotifier.ViewCreationListener>> setOfViewCreationListenerProvider;

        private Provider<SharePageEffectHandler> sharePageEffectHandlerProvider;

        private Provider<SubmitCommentEffectHandler> submitCommentEffectHandlerProvider;

        private Provider<SubmitCommentReplyEffectHandler> submitCommentReplyEffectHandlerProvider;

        private Provider<UpdateCommentEffectHandler> updateCommentEffectHandlerProvider;

        private Provider<UploadMediaMediaSessionLoader> uploadMediaMediaSessionLoaderProvider;

        private Provider<ViewMacroFragment> viewMacroFragmentProvider;

        /**
         * Provider view of the same CoroutineScope that is stored in the final viewModelScope
         * field.
         */
        private Provider<CoroutineScope> viewModelScopeProvider;

        private Provider<ViewPageApdexInfoMetaProvider> viewPageApdexInfoMetaProvider;

        private Provider<ViewPageReactionsDetailOpener> viewPageReactionsDetailOpenerProvider;

        private Provider<ViewPageReactionsEmojiPickerOpener> viewPageReactionsEmojiPickerOpenerProvider;

        private Provider<ViewPageScopeNavHostFragment> viewPageScopeNavHostFragmentProvider;

        /**
         * Set once from the constructor argument and never reassigned here.
         */
        private final CoroutineScope viewModelScope;

        /**
         * Module instances that the helper methods below pass to module factory methods are kept
         * as fields. Modules used only while wiring, such as commentsModule or shareModule, are
         * passed to the initialize steps and not stored.
         */
        private final ReactionsModule reactionsModule;

        private final ViewPageRequest request;

        private final ViewPageModule viewPageModule;

        private final PageCommentsModule pageCommentsModule;

        private final MediaSessionModule mediaSessionModule;

        private final HybridModule hybridModule;

        /**
         * Takes the three enclosing graphs, twelve modules and two per-view values: the
         * ViewPageRequest and the view-model CoroutineScope.
         */
        private ViewPageComponentI(
          DaggerMigrateComponent migrateComponent, ConfluenceComponentImpl confluenceComponentImpl,
          AccountComponentImpl accountComponentImpl, CommentsModule commentsModuleParam,
          ViewPageModule viewPageModuleParam, MediaSessionModule mediaSessionModuleParam,
          MediaCollectionModule mediaCollectionModuleParam,
          PageAnalyticsModule pageAnalyticsModuleParam, HybridModule hybridModuleParam,
          ShareModule shareModuleParam, InlineCommentModule inlineCommentModuleParam,
          PageCommentsModule pageCommentsModuleParam, ReactionsModule reactionsModuleParam,
          ViewPageRequest requestParam, CoroutineScope viewModelScopeParam) {
          // Ancestor references are stored first, so wiring code that reads account or confluence
          // providers can reach them.
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
          // Module, request and scope fields are all assigned before any initialize step runs, so
          // those steps see them filled in.
          this.reactionsModule = reactionsModuleParam;
          this.request = requestParam;
          this.viewPageModule = viewPageModuleParam;
          this.pageCommentsModule = pageCommentsModuleParam;
          this.mediaSessionModule = mediaSessionModuleParam;
          this.hybridModule = hybridModuleParam;
          this.viewModelScope = viewModelScopeParam;
          // The three initialize steps run in a fixed order with the same arguments. A later step
          // may depend on provider fields set by an earlier one, so reordering these calls can
          // leave fields null when they are read.
          initialize(commentsModuleParam, viewPageModuleParam, mediaSessionModuleParam, mediaCollectionModuleParam, pageAnalyticsModuleParam, hybridModuleParam, shareModuleParam, inlineCommentModuleParam, pageCommentsModuleParam, reactionsModuleParam, requestParam, viewModelScopeParam);
          initialize2(commentsModuleParam, viewPageModuleParam, mediaSessionModuleParam, mediaCollectionModuleParam, pageAnalyticsModuleParam, hybridModuleParam, shareModuleParam, inlineCommentModuleParam, pageCommentsModuleParam, reactionsModuleParam, requestParam, viewModelScopeParam);
          initialize3(commentsModuleParam, viewPageModuleParam, mediaSessionModuleParam, mediaCollectionModuleParam, pageAnalyticsModuleParam, hybridModuleParam, shareModuleParam, inlineCommentModuleParam, pageCommentsModuleParam, reactionsModuleParam, requestParam, viewModelScopeParam);
        }

        /**
         * Returns a new logger on each call. The cast narrows the value from the account-level
         * tracker provider to ConnieUserTracker, and a value of another type there throws
         * ClassCastException.
         */
        private DefaultViewPageErrorEventsLogger defaultViewPageErrorEventsLogger() {
          return new DefaultViewPageErrorEventsLogger((ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
        }

        /**
         * Builds a fresh DefaultViewPageErrorEventsLogger on each call and hands it with
         * viewPageModule to the module factory. The module decides whether that default is
         * returned as the ViewPageErrorEventsLogger.
         */
        private ViewPageErrorEventsLogger viewPageErrorEventsLogger() {
          return ViewPageModule_ProvideViewPageErrorEventsLoggerFactory.provideViewPageErrorEventsLogger(viewPageModule, defaultViewPageErrorEventsLogger());
        }

        /**
         * Argument order must match the PageCommentsAdapterFactory constructor: communicator,
         * deep-link provider, ARI builder, reactions detail opener, emoji picker opener, site
         * config, site settings, quick reactions. Every get() runs at call time, so each factory
         * sees the providers' current results.
         */
        private PageCommentsAdapterFactory pageCommentsAdapterFactory() {
          return new PageCommentsAdapterFactory(provideCommentsCommunicatorProvider.get(), provideCommentDeepLinkProvider.get(), accountComponentImpl.ariBuilder(), provideReactionsDetailOpenerProvider.get(), provideReactionsEmojiPickerOpenerProvider.get(), (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get(), accountComponentImpl.siteSettingsProvider(), (QuickReactionsProvider) accountComponentImpl.provideQuickReactionProvider.get());
        }

        /**
         * The default comment-events delegate wraps the communicator that
         * pageCommentsAdapterFactory also uses.
         */
        private DefaultCommentEventsDelegate defaultCommentEventsDelegate() {
          return new DefaultCommentEventsDelegate(provideCommentsCommunicatorProvider.get());
        }

        /**
         * Passes a new default delegate and pageCommentsModule to the module factory, whose result
         * is the CommentEventsDelegate used by viewPageInlineCommentDelegate.
         */
        private CommentEventsDelegate commentEventsDelegate() {
          return PageCommentsModule_ProvidesPageCommentEventsDelegateFactory.providesPageCommentEventsDelegate(pageCommentsModule, defaultCommentEventsDelegate());
        }

        /**
         * Gathers seven collaborators. The message delegate comes from the confluence level,
         * commentEventsDelegate() is built fresh per call, and the remaining five come from this
         * level's providers.
         */
        private ViewPageInlineCommentDelegate viewPageInlineCommentDelegate() {
          return new ViewPageInlineCommentDelegate((MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get(), provideAnnotationsPresenterProvider.get(), provideInlineCommentThreadLauncherProvider.get(), provideScrollPositionManagerProvider.get(), commentEventsDelegate(), provideMetadataObservableProvider.get(), provideViewPageInteractionsPresenterProvider.get());
        }

        /**
         * Monitor built on the loading-state store, so render timing reads the same store that
         * provideLoadingStateStoreProvider supplies.
         */
        private PageRenderPerformanceMonitor pageRenderPerformanceMonitor() {
          return new PageRenderPerformanceMonitor(provideLoadingStateStoreProvider.get());
        }

        /**
         * Derives the content id provider from the page id provider through viewPageModule. The
         * footer adapter factory uses it as its first argument.
         */
        private ContentIdProvider contentIdProvider() {
          return ViewPageModule_ProvideContentIdProviderFactory.provideContentIdProvider(viewPageModule, providePageIdProvider.get());
        }

        /**
         * Same pattern as the error logger: the default ARI provider from
         * defaultPageReactionAriProvider goes through reactionsModule, which returns the
         * PageReactionAriProvider.
         */
        private PageReactionAriProvider pageReactionAriProvider() {
          return ReactionsModule_ProvidePageReactionAriProviderFactory.providePageReactionAriProvider(reactionsModule, defaultPageReactionAriProvider.get());
        }

        /**
         * Mixes values from this level (content id, reaction ARI, reaction openers, external
         * reaction stream) with account-level values (page metadata, site settings, quick
         * reactions, reactions enabled flag). Each call builds new content id and ARI providers
         * through the helpers above.
         */
        private ViewPageFooterAdapterFactory viewPageFooterAdapterFactory() {
          return new ViewPageFooterAdapterFactory(contentIdProvider(), accountComponentImpl.pageMetadataProvider(), pageReactionAriProvider(), provideReactionsDetailOpenerProvider.get(), provideReactionsEmojiPickerOpenerProvider.get(), provideViewPageExternalReactionEventStreamProvider.get(), accountComponentImpl.siteSettingsProvider(), (QuickReactionsProvider) accountComponentImpl.provideQuickReactionProvider.get(), accountComponentImpl.enableReactionsBoolean());
        }
      }
    }
  }
}

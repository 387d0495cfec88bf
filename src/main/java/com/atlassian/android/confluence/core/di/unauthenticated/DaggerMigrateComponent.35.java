/*
 * Wires the per-page object graph for a page view screen with Dagger, using a chain of nested
 * component classes. The innermost page-view component builds its own providers on top of those
 * held by the account, app and outermost components. Its initialize method takes the module
 * instances, a ViewPageRequest and a CoroutineScope, wraps the last two as constant providers, and
 * assigns every provider field in dependency order. Each factory is therefore created only after
 * the providers it receives exist. Most per-page objects are wrapped in DoubleCheck so the
 * component keeps one instance each, while the rest build a fresh object on every get. The comment
 * effect handlers end up in a map keyed by effect class, which feeds the comments loop behind the
 * comments communicator.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule;
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.comments.di.CommentsModule;
import com.atlassian.android.confluence.core.feature.deeplink.DefaultCommentScrollResolver;
import com.atlassian.android.confluence.core.feature.deeplink.DefaultCommentScrollResolver_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.data.network.DefaultInlineCommentClient;
import com.atlassian.android.confluence.core.feature.inlinecomments.data.network.DefaultInlineCommentClient_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.data.network.InlineCommentClient;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideApolloInlineCommentClientFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideInlineCommentProviderFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.DefaultInlineCommentProvider;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.DefaultInlineCommentProvider_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.MetadataLastUpdatedDateProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.DefaultCommentDeepLinkProvider_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideApdexEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideCommentDeepLinkProviderFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideCommentsCommunicatorFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideConvertChildToParentCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideCreateInlineCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideDeleteCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideExternalEmojiPickedEventFlowFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideLikeCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideLikePageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideLikePageRollbackEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideLoadCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvidePageCommentLoopDelegateFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvidePageCommentProviderFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvidePageCommentUpdaterFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvidePageCommentsMobiusLoopFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideResolveInlineCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideSharePagePageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideSubmitCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideSubmitReplyEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideUpdateCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ApdexEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ApdexEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ConvertChildToParentCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ConvertChildToParentCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.CreateInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.CreateInlineCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.DeleteCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.DeleteCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikeCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikeCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikePageEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikePageEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikePageRollbackEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikePageRollbackEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LoadCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LoadCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ReplyCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ResolveInlineCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.SharePageEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.SubmitCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.UpdateCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.event.CommentReactionEvent;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.core.feature.pagecomments.event.ReactionEventSourceProvider_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentsCommunicator;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentsCommunicator_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.DefaultPageCommentProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.DefaultPageCommentProvider_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.CreateCommentNormalizer;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.CreateCommentNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentCacheObserver;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentCacheObserver_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentConverter_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentFlightFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentFlightFactory_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentNetworkRequester;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentOrderResolver;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentOrderResolver_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.ReplyInlineCommentNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.updater.DefaultPageCommentsUpdater;
import com.atlassian.android.confluence.core.feature.pagecomments.updater.DefaultPageCommentsUpdater_Factory;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionService;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionService_Factory;
import com.atlassian.android.confluence.core.feature.reactions.DefaultPageReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.DefaultPageReactionAriProvider_Factory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvidePageReactionAriProviderFactory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvideReactionContentClientFactory;
import com.atlassian.android.confluence.core.feature.reactions.network.ApolloReactionContentClient;
import com.atlassian.android.confluence.core.feature.reactions.network.ApolloReactionContentClient_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.DefaultViewPageBodyCacheProvider;
import com.atlassian.android.confluence.core.feature.viewpage.DefaultViewPageBodyCacheProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.di.HybridModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.PageAnalyticsModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideApolloTaskClientFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideCompositeDisposablesFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideContentIdProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideDbPageLikerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideHybridScrollRequestDispatcherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideLastUpdatedDateProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideLastVisitedLocalUpdaterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideLoadingStateObservableFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideLoadingStateStoreFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMenuViewDelegateFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMetadataEventLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMetadataObservableFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMetadataStoreFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageBodyStoreFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageBodyStreamerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageIdProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageLoadExperienceTrackerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageLoadPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideScrollPositionManagerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTableBodyStoreFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTableLaunchPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTaskProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewCreationNotifierFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewDelegateFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewDestructionNotifierFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageAnalyticsFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageCacheProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageGetAnalyticsAttributeUseCaseFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageLoadingStateAnalyticsDispatcherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageNetworkProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageObservableFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageTrackEventsLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageUiEventsLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.DefaultPageMetadataEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.DefaultPageMetadataEventLogger_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.DefaultPageLoadExperienceTracker;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.DefaultPageLoadExperienceTracker_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.InitialPageLoadPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.InitialPageLoadPresenter_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.LastVisitedLocalUpdater;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.LastVisitedLocalUpdater_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenterStrategyLoader;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenterStrategyLoader_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.ShareModule;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.ShareModule_ProvideShareLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.ShareModule_ProvideSharePresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.task.data.network.ApolloTaskClient;
import com.atlassian.android.confluence.core.feature.viewpage.task.data.network.DefaultApolloTaskClient;
import com.atlassian.android.confluence.core.feature.viewpage.task.data.network.DefaultApolloTaskClient_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.DefaultTaskProvider;
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.DefaultTaskProvider_Factory;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.LoadingStateObservable;
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.HybridRendererScrollRequestDispatcher;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;
import java.util.Map;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Outermost component of the chain. The page-view wiring reads the IO and main scheduler providers
 * from it through the migrateComponent references held by the nested classes.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
	/**
	 * Refers to this same instance under the field name that the nested component classes also use
	 * for their own copy, so code at every level reaches the outer component the same way.
	 */
	private final DaggerMigrateComponent migrateComponent = this;
	/**
	 * Application-level component nested as a static class, so it has no implicit link to an
	 * enclosing instance and keeps the outer component in an explicit field. The page-view wiring
	 * draws shared services from it: the IO dispatcher, error dispatcher, Mobius error handlers,
	 * flight control, experience tracker, message delegate and the application-scoped disposable.
	 */
	private static final class ConfluenceComponentImpl extends ConfluenceComponent {
		private final ConfluenceComponentImpl confluenceComponentImpl = this;
		private final DaggerMigrateComponent migrateComponent;
		/**
		 * Account-level component, also static, so both outer levels are held in explicit fields.
		 * The page-view wiring takes its data-layer providers from here: the Apollo client, the
		 * comment and space DAOs, site and site config, page body and metadata providers, page
		 * actions and likes, the reaction store and mutation client, and the signed-in account.
		 */
		private static final class AccountComponentImpl extends AccountComponent {
			private final AccountComponentImpl accountComponentImpl = this;
			private final DaggerMigrateComponent migrateComponent;
			private final ConfluenceComponentImpl confluenceComponentImpl;
			/**
			 * Per-page component whose provider fields are all assigned inside initialize. Until
			 * that method has run they are null, so any factory created from them before that
			 * point would capture null instead of a provider.
			 */
			private static final class ViewPageComponentI implements ViewPageComponent {
				/**
				 * Supplies the flow of emoji-picked events for comment reactions, adapted from the
				 * account-level emoji picker result stream. It is one of the inputs to the
				 * comments Mobius loop.
				 */
				private Provider<Flow<CommentReactionEvent.ExternalEmojiPicked>> provideExternalEmojiPickedEventFlowProvider;
				/**
				 * Scoped through DoubleCheck, so every consumer of CommentsCommunicator in this
				 * component gets the same communicator, built once over the page comment loop
				 * delegate.
				 */
				private Provider<CommentsCommunicator> provideCommentsCommunicatorProvider;
				/**
				 * Derives the content id from the scoped page id provider. It is not scoped
				 * itself, so each get goes back through the module method.
				 */
				private Provider<ContentIdProvider> provideContentIdProvider;
				private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideConvertChildToParentCommentEffectHandlerProvider;
				private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideCreateInlineCommentEffectHandlerProvider;
				private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideDeleteCommentEffectHandlerProvider;
				private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideApdexEffectHandlerProvider;
				/**
				 * Map from each page comment effect class to the provider of its handler. It is
				 * built once in initialize and handed to the comments loop factory.
				 */
				private Provider<Map<Class<? extends PageCommentEffect>, EffectHandler<? extends PageCommentEffect, PageCommentEvent>>> mapOfClassOfAndEffectHandlerOfAndPageCommentEventProvider;
				private Provider<HybridRendererScrollRequestDispatcher> provideHybridScrollRequestDispatcherProvider;
				/**
				 * Assigned last in initialize because it needs the inline comment provider, the
				 * scroll request dispatcher and the deep link provider to exist first.
				 */
				private Provider<DefaultCommentScrollResolver> defaultCommentScrollResolverProvider;
				private Provider<DefaultCommentsCommunicator> defaultCommentsCommunicatorProvider;
				private Provider<InlineCommentProvider> provideInlineCommentProvider;
				/**
				 * Unscoped provider of the concrete comment provider. The scoped binding built on
				 * top of it is the instance the effect handlers actually share.
				 */
				private Provider<DefaultPageCommentProvider> defaultPageCommentProvider;
				private Provider<CreateCommentNormalizer> createCommentNormalizerProvider;
				private Provider<PageCommentOrderResolver> pageCommentOrderResolverProvider;
				private Provider<LoadCommentEffectHandler> loadCommentEffectHandlerProvider;
				private Provider<LikeCommentEffectHandler> likeCommentEffectHandlerProvider;
				private Provider<DefaultPageMetadataEventLogger> defaultPageMetadataEventLoggerProvider;
				private Provider<PageLoadPresenterStrategyLoader> pageLoadPresenterStrategyLoaderProvider;
				private Provider<DeleteCommentEffectHandler> deleteCommentEffectHandlerProvider;
				private Provider<DefaultInlineCommentClient> defaultInlineCommentClientProvider;
				private Provider<MetadataLastUpdatedDateProvider> provideLastUpdatedDateProvider;
				private Provider<InlineCommentClient> provideApolloInlineCommentClientProvider;
				private Provider<DefaultInlineCommentProvider> defaultInlineCommentProvider;
				private Provider<PageCommentFlightFactory> pageCommentFlightFactoryProvider;
				private Provider<PageCommentNetworkRequester> pageCommentNetworkRequesterProvider;
				private Provider<PageCommentCacheObserver> pageCommentCacheObserverProvider;
				private Provider<LastVisitedLocalUpdater> lastVisitedLocalUpdaterProvider;
				/**
				 * One CompositeDisposables per component. The page id provider, metadata store,
				 * page body store, share presenter, page load presenters, table launch presenter
				 * and loading-state analytics dispatcher all receive this same instance.
				 */
				private Provider<CompositeDisposables> provideCompositeDisposablesProvider;
				private Provider<ApolloTaskClient> provideApolloTaskClientProvider;
				private Provider<ConvertChildToParentCommentEffectHandler> convertChildToParentCommentEffectHandlerProvider;
				private Provider<DefaultPageCommentsUpdater> defaultPageCommentsUpdaterProvider;
				private Provider<DefaultTaskProvider> defaultTaskProvider;
				private Provider<ApdexEffectHandler> apdexEffectHandlerProvider;
				private Provider<LoadingStateObservable> provideLoadingStateObservableProvider;
				private Provider<DefaultApolloTaskClient> defaultApolloTaskClientProvider;
				private Provider<InitialPageLoadPresenter> initialPageLoadPresenterProvider;
				private Provider<LikePageEffectHandler> likePageEffectHandlerProvider;
				/**
				 * Scoped page liker built from the account's page actions. The like and rollback
				 * effect handlers receive the same liker, so a rollback operates on the same
				 * object that recorded the like.
				 */
				private Provider<LikeContract.DbPageLiker> provideDbPageLikerProvider;
				private Provider<LikePageRollbackEffectHandler> likePageRollbackEffectHandlerProvider;
				private Provider<CreateInlineCommentEffectHandler> createInlineCommentEffectHandlerProvider;
				private Provider<CommentDeepLinkProvider> provideCommentDeepLinkProvider;
				private Provider<ApolloReactionContentClient> apolloReactionContentClientProvider;
				/**
				 * Scoped reaction service bound to the view model scope. It combines the reaction
				 * store, the content client and the mutation client, and reports failures through
				 * the error dispatcher.
				 */
				private Provider<ConnieReactionService> connieReactionServiceProvider;
				private Provider<DefaultPageReactionAriProvider> defaultPageReactionAriProvider;
				private Provider<DefaultViewPageBodyCacheProvider> defaultViewPageBodyCacheProvider;
				private Provider<DefaultPageLoadExperienceTracker> defaultPageLoadExperienceTrackerProvider;

				/**
				 * Assigns every provider field from the given modules and runtime values. The
				 * order of statements is a rule, not style: each create call stores the provider
				 * references it is passed at that moment. Moving a statement above the one that
				 * assigns one of its inputs would store null, and the failure would only show on
				 * the first get. The request and the view model scope are the only runtime values.
				 * Everything else comes from the modules or from the account, app and outer
				 * components.
				 */
				private void initialize(final CommentsModule commentsModuleParam,
						final ViewPageModule viewPageModuleParam,
						final MediaSessionModule mediaSessionModuleParam,
						final MediaCollectionModule mediaCollectionModuleParam,
						final PageAnalyticsModule pageAnalyticsModuleParam,
						final HybridModule hybridModuleParam, final ShareModule shareModuleParam,
						final InlineCommentModule inlineCommentModuleParam,
						final PageCommentsModule pageCommentsModuleParam,
						final ReactionsModule reactionsModuleParam,
						final ViewPageRequest requestParam, final CoroutineScope viewModelScopeParam) {
					// Wraps the request so every get returns this same object. The last-visited
					// updater, page id provider, metadata store and table launch presenter all
					// read the request through this provider.
					this.requestProvider = InstanceFactory.<ViewPageRequest>create(requestParam);
					// Constant provider for the caller's scope. The last-visited updater, the
					// reaction service and the comment scroll resolver receive it, so their
					// coroutine work is tied to that scope's lifetime.
					this.viewModelScopeProvider = InstanceFactory.<CoroutineScope>create(viewModelScopeParam);
					// Unscoped updater built from the space DAO, the page metadata store, the
					// request, the view model scope and the IO dispatcher. It is reached only
					// through the module binding on the next line, which feeds the view-creation
					// listener set.
					this.lastVisitedLocalUpdaterProvider = LastVisitedLocalUpdater_Factory.create(accountComponentImpl.spaceEntityDaoProvider, accountComponentImpl.provideDbPageMetadataStoreProvider, requestProvider, viewModelScopeProvider, confluenceComponentImpl.ioDispatcherProvider);
					this.provideLastVisitedLocalUpdaterProvider = ViewPageModule_ProvideLastVisitedLocalUpdaterFactory.create(viewPageModuleParam, lastVisitedLocalUpdaterProvider);
					// The builder is sized for one individual provider and zero collection
					// providers, matching the single addProvider call below. Adding another
					// listener means raising the first count to 2 as well.
					SetFactory.Builder setBuilder = SetFactory.builder(1, 0);
					setBuilder.addProvider(provideLastVisitedLocalUpdaterProvider);
					// The resulting set holds only the last-visited updater. Each get on this set
					// provider asks that binding for its value again.
					this.setOfViewCreationListenerProvider = setBuilder.build();
					// One view-creation notifier per component, fed with the listener set. The
					// loading state store, metadata store, page body store, share presenter, page
					// load presenter and loading-state analytics dispatcher all receive this same
					// notifier.
					this.provideViewCreationNotifierProvider = DoubleCheck.provider(ViewPageModule_ProvideViewCreationNotifierFactory.create(viewPageModuleParam, setOfViewCreationListenerProvider));
					// The loading state store depends only on the notifier, so it must be assigned
					// after it. The page id provider, share presenter, page load presenters and
					// analytics dispatcher then share this one store.
					this.provideLoadingStateStoreProvider = DoubleCheck.provider(ViewPageModule_ProvideLoadingStateStoreFactory.create(viewPageModuleParam, provideViewCreationNotifierProvider));
					this.provideCompositeDisposablesProvider = DoubleCheck.provider(ViewPageModule_ProvideCompositeDisposablesFactory.create(viewPageModuleParam));
					// Scoped page id provider. It resolves the page from the request with the
					// account's request factory, reports progress to the loading state store and
					// errors to the error dispatcher, and runs on the IO and main schedulers.
					// Content id, network, body store, share, table and analytics providers all
					// build on it.
					this.providePageIdProvider = DoubleCheck.provider(ViewPageModule_ProvidePageIdProviderFactory.create(viewPageModuleParam, requestProvider, accountComponentImpl.provideViewPageRequestFactoryProvider, provideLoadingStateStoreProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, provideCompositeDisposablesProvider, confluenceComponentImpl.provideErrorDispatcherProvider));
					// The task chain runs in four steps: the concrete Apollo task client, its
					// module binding as ApolloTaskClient, the default task provider over that
					// binding, and the module binding of the task provider. None of them is
					// scoped, so each get rebuilds the chain.
					this.defaultApolloTaskClientProvider = DefaultApolloTaskClient_Factory.create(accountComponentImpl.provideApolloClientProvider);
					this.provideApolloTaskClientProvider = ViewPageModule_ProvideApolloTaskClientFactory.create(viewPageModuleParam, defaultApolloTaskClientProvider);
					this.defaultTaskProvider = DefaultTaskProvider_Factory.create(provideApolloTaskClientProvider);
					this.provideTaskProvider = ViewPageModule_ProvideTaskProviderFactory.create(viewPageModuleParam, defaultTaskProvider);
					// Scoped network provider for the page, joining body, metadata, actions,
					// likes, space watch and task data with the page id. The page view observable,
					// the page load strategy loader and, through the observable, the metadata
					// store all depend on this single instance.
					this.provideViewPageNetworkProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageNetworkProviderFactory.create(viewPageModuleParam, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, accountComponentImpl.providePageBodyProvider, accountComponentImpl.providePageMetadataProvider, accountComponentImpl.providePageActionsProvider, accountComponentImpl.providePageLikesProvider, accountComponentImpl.provideSpaceWatchUnwatchProvider, providePageIdProvider, accountComponentImpl.provideMetadataProvider, provideTaskProvider));
					this.provideViewPageObservableProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageObservableFactory.create(viewPageModuleParam, provideViewPageNetworkProvider));
					// Scoped metadata store. It combines the request, the view-creation notifier,
					// the page view observable, the shared disposables, the account's page
					// metadata provider and the signed-in account. Its observable form on the next
					// line feeds the comments loop.
					this.provideMetadataStoreProvider = DoubleCheck.provider(ViewPageModule_ProvideMetadataStoreFactory.create(viewPageModuleParam, requestProvider, provideViewCreationNotifierProvider, provideViewPageObservableProvider, provideCompositeDisposablesProvider, accountComponentImpl.providePageMetadataProvider, accountComponentImpl.signedInAccountProvider));
					this.provideMetadataObservableProvider = DoubleCheck.provider(ViewPageModule_ProvideMetadataObservableFactory.create(viewPageModuleParam, provideMetadataStoreProvider));
					this.provideLoadingStateObservableProvider = DoubleCheck.provider(ViewPageModule_ProvideLoadingStateObservableFactory.create(viewPageModuleParam, provideLoadingStateStoreProvider));
					// The default deep link factory takes no dependencies. It is scoped through
					// the module binding, so the comments loop and the comment scroll resolver
					// share one deep link provider.
					this.provideCommentDeepLinkProvider = DoubleCheck.provider(PageCommentsModule_ProvideCommentDeepLinkProviderFactory.create(pageCommentsModuleParam, DefaultCommentDeepLinkProvider_Factory.create()));
					this.provideContentIdProvider = ViewPageModule_ProvideContentIdProviderFactory.create(viewPageModuleParam, providePageIdProvider);
					// The next statements assemble the comment data layer. A cache observer reads
					// the comment DAO for the current content id. A single order resolver is
					// handed to both the create and reply-inline normalizers. A network requester
					// and a flight factory both use the Apollo client and the content id.
					this.pageCommentCacheObserverProvider = PageCommentCacheObserver_Factory.create(accountComponentImpl.commentEntityDaoProvider, provideContentIdProvider);
					this.pageCommentOrderResolverProvider = PageCommentOrderResolver_Factory.create(accountComponentImpl.commentEntityDaoProvider);
					this.createCommentNormalizerProvider = CreateCommentNormalizer_Factory.create(accountComponentImpl.commentEntityDaoProvider, pageCommentOrderResolverProvider, accountComponentImpl.provideSiteProvider);
					this.replyInlineCommentNormalizerProvider = ReplyInlineCommentNormalizer_Factory.create(pageCommentOrderResolverProvider, accountComponentImpl.provideSiteProvider);
					this.pageCommentNetworkRequesterProvider = PageCommentNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider, provideContentIdProvider, accountComponentImpl.provideRenderingPageBodyFormatCapabilitySwitchProvider);
					this.pageCommentFlightFactoryProvider = PageCommentFlightFactory_Factory.create(accountComponentImpl.provideApolloClientProvider, accountComponentImpl.commentEntityDaoProvider, provideContentIdProvider);
					// The default comment provider joins flight control, the cache observer, the
					// upserter cache updater, a dependency-free converter, the three normalizers,
					// the network requester, the flight factory and the comment DAO. It is not
					// scoped here; scoping happens in the binding that follows.
					this.defaultPageCommentProvider = DefaultPageCommentProvider_Factory.create(confluenceComponentImpl.flightControlProvider, pageCommentCacheObserverProvider, accountComponentImpl.upserterCacheUpdaterProvider, PageCommentConverter_Factory.create(), accountComponentImpl.commentsNormalizerProvider, createCommentNormalizerProvider, replyInlineCommentNormalizerProvider, pageCommentNetworkRequesterProvider, pageCommentFlightFactoryProvider, accountComponentImpl.commentEntityDaoProvider, provideContentIdProvider);
					// Scoped comment provider. Every comment effect handler built below receives
					// this same instance, as do the comments loop and any other user of
					// PageCommentProvider in this component.
					this.providePageCommentProvider = DoubleCheck.provider(PageCommentsModule_ProvidePageCommentProviderFactory.create(pageCommentsModuleParam, defaultPageCommentProvider));
					// The comments updater depends on site configuration and the account's
					// enable-reactions flag. It is unscoped and is passed to the comments loop
					// through its module binding.
					this.defaultPageCommentsUpdaterProvider = DefaultPageCommentsUpdater_Factory.create(accountComponentImpl.provideSiteConfigProvider, accountComponentImpl.provideEnableReactionsProvider);
					this.providePageCommentUpdaterProvider = PageCommentsModule_ProvidePageCommentUpdaterFactory.create(pageCommentsModuleParam, defaultPageCommentsUpdaterProvider);
					// Each comment effect handler is wired in two steps: the concrete handler
					// factory first, then the module method that exposes it as an EffectHandler
					// for the effect map. The load and like-comment handlers also take the IO
					// dispatcher and the shared Mobius error handler.
					this.loadCommentEffectHandlerProvider = LoadCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.mobiusErrorHandlerProvider, confluenceComponentImpl.ioDispatcherProvider);
					this.provideLoadCommentEffectHandlerProvider = PageCommentsModule_ProvideLoadCommentEffectHandlerFactory.create(pageCommentsModuleParam, loadCommentEffectHandlerProvider);
					this.likeCommentEffectHandlerProvider = LikeCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.mobiusErrorHandlerProvider, confluenceComponentImpl.ioDispatcherProvider);
					this.provideLikeCommentEffectHandlerProvider = PageCommentsModule_ProvideLikeCommentEffectHandlerFactory.create(pageCommentsModuleParam, likeCommentEffectHandlerProvider);
					// Scoped liker over page actions. Both the like handler and the rollback
					// handler below receive it, so it must be assigned before either of them.
					this.provideDbPageLikerProvider = DoubleCheck.provider(ViewPageModule_ProvideDbPageLikerFactory.create(viewPageModuleParam, accountComponentImpl.providePageActionsProvider));
					// Unscoped streamer over the authenticated Room database. It is consumed only
					// by the scoped page body store on the next line.
					this.providePageBodyStreamerProvider = ViewPageModule_ProvidePageBodyStreamerFactory.create(viewPageModuleParam, accountComponentImpl.provideAuthenticatedRoomDatabaseProvider);
					// Scoped page body store. It combines the page id, error dispatcher, body
					// streamer, shared disposables, view-creation notifier and both schedulers.
					// The like handler, share presenter and analytics attribute use case all read
					// the same store.
					this.providePageBodyStoreProvider = DoubleCheck.provider(ViewPageModule_ProvidePageBodyStoreFactory.create(viewPageModuleParam, providePageIdProvider, confluenceComponentImpl.provideErrorDispatcherProvider, providePageBodyStreamerProvider, provideCompositeDisposablesProvider, provideViewCreationNotifierProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider));
					// The like-page handler needs the liker, the account's page likes provider and
					// the page body store. All three must already be assigned at this point.
					this.likePageEffectHandlerProvider = LikePageEffectHandler_Factory.create(provideDbPageLikerProvider, accountComponentImpl.providePageLikesProvider, providePageBodyStoreProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
					this.provideLikePageEffectHandlerProvider = PageCommentsModule_ProvideLikePageEffectHandlerFactory.create(pageCommentsModuleParam, likePageEffectHandlerProvider);
					this.likePageRollbackEffectHandlerProvider = LikePageRollbackEffectHandler_Factory.create(provideDbPageLikerProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
					this.provideLikePageRollbackEffectHandlerProvider = PageCommentsModule_ProvideLikePageRollbackEffectHandlerFactory.create(pageCommentsModuleParam, likePageRollbackEffectHandlerProvider);
					// The menu and view delegates depend on nothing but the module. Both are
					// scoped, so the share launcher and share presenter see the same delegates.
					this.provideMenuViewDelegateProvider = DoubleCheck.provider(ViewPageModule_ProvideMenuViewDelegateFactory.create(viewPageModuleParam));
					this.provideViewDelegateProvider = DoubleCheck.provider(ViewPageModule_ProvideViewDelegateFactory.create(viewPageModuleParam));
					this.provideShareLauncherProvider = DoubleCheck.provider(ShareModule_ProvideShareLauncherFactory.create(shareModuleParam, provideViewDelegateProvider));
					// Scoped share presenter built from twelve inputs, including the site, the
					// share event logger, and the loading, metadata and page body stores. This is
					// why sharing is wired only after those stores exist.
					this.provideSharePresenterProvider = DoubleCheck.provider(ShareModule_ProvideSharePresenterFactory.create(shareModuleParam, accountComponentImpl.provideSiteProvider, provideCompositeDisposablesProvider, confluenceComponentImpl.provideErrorDispatcherProvider, accountComponentImpl.provideShareEventLoggerProvider, providePageIdProvider, provideLoadingStateStoreProvider, provideViewCreationNotifierProvider, provideMenuViewDelegateProvider, provideMetadataStoreProvider, providePageBodyStoreProvider, provideShareLauncherProvider));
					// The share effect handler wraps the scoped share presenter, so every share
					// effect goes through that one presenter.
					this.sharePageEffectHandlerProvider = SharePageEffectHandler_Factory.create(provideSharePresenterProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
					this.provideSharePagePageEffectHandlerProvider = PageCommentsModule_ProvideSharePagePageEffectHandlerFactory.create(pageCommentsModuleParam, sharePageEffectHandlerProvider);
					// Delete, convert-child-to-parent and resolve-inline handlers take only the
					// comment provider and the shared Mobius error handler. Unlike the load and
					// like-comment handlers, they receive no dispatcher here.
					this.deleteCommentEffectHandlerProvider = DeleteCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
					this.provideDeleteCommentEffectHandlerProvider = PageCommentsModule_ProvideDeleteCommentEffectHandlerFactory.create(pageCommentsModuleParam, deleteCommentEffectHandlerProvider);
					this.convertChildToParentCommentEffectHandlerProvider = ConvertChildToParentCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
					this.provideConvertChildToParentCommentEffectHandlerProvider = PageCommentsModule_ProvideConvertChildToParentCommentEffectHandlerFactory.create(pageCommentsModuleParam, convertChildToParentCommentEffectHandlerProvider);
					this.resolveInlineCommentEffectHandlerProvider = ResolveInlineCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
					this.provideResolveInlineCommentEffectHandlerProvider = PageCommentsModule_ProvideResolveInlineCommentEffectHandlerFactory.create(pageCommentsModuleParam, resolveInlineCommentEffectHandlerProvider);
					// Submit, reply and update handlers take the IO dispatcher and the second
					// custom Mobius error handler, not the shared one used by delete, convert and
					// resolve. Their errors therefore go through a different handler.
					this.submitCommentEffectHandlerProvider = SubmitCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.ioDispatcherProvider, confluenceComponentImpl.customErrorMobiusErrorHandlerProvider2);
					this.provideSubmitCommentEffectHandlerProvider = PageCommentsModule_ProvideSubmitCommentEffectHandlerFactory.create(pageCommentsModuleParam, submitCommentEffectHandlerProvider);
					this.replyCommentEffectHandlerProvider = ReplyCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.ioDispatcherProvider, confluenceComponentImpl.customErrorMobiusErrorHandlerProvider2);
					this.provideSubmitReplyEffectHandlerProvider = PageCommentsModule_ProvideSubmitReplyEffectHandlerFactory.create(pageCommentsModuleParam, replyCommentEffectHandlerProvider);
					this.updateCommentEffectHandlerProvider = UpdateCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.ioDispatcherProvider, confluenceComponentImpl.customErrorMobiusErrorHandlerProvider2);
					this.provideUpdateCommentEffectHandlerProvider = PageCommentsModule_ProvideUpdateCommentEffectHandlerFactory.create(pageCommentsModuleParam, updateCommentEffectHandlerProvider);
					// The apdex handler depends only on the app-level apdex session tracker and
					// not on the comment provider.
					this.apdexEffectHandlerProvider = ApdexEffectHandler_Factory.create(confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider);
					this.provideApdexEffectHandlerProvider = PageCommentsModule_ProvideApdexEffectHandlerFactory.create(pageCommentsModuleParam, apdexEffectHandlerProvider);
					// The inline comment chain runs from the Apollo-backed client and its module
					// binding to the default inline comment provider. That provider combines the
					// content id, the client, a scoped last-updated-date provider and the site.
					this.defaultInlineCommentClientProvider = DefaultInlineCommentClient_Factory.create(accountComponentImpl.provideApolloClientProvider);
					this.provideApolloInlineCommentClientProvider = InlineCommentModule_ProvideApolloInlineCommentClientFactory.create(inlineCommentModuleParam, defaultInlineCommentClientProvider);
					// Scoped last-updated-date provider derived from the account's default
					// metadata provider. Inline comment work reads its dates from this one
					// instance.
					this.provideLastUpdatedDateProvider = DoubleCheck.provider(ViewPageModule_ProvideLastUpdatedDateProviderFactory.create(viewPageModuleParam, accountComponentImpl.defaultMetadataProvider));
					this.defaultInlineCommentProvider = DefaultInlineCommentProvider_Factory.create(provideContentIdProvider, provideApolloInlineCommentClientProvider, provideLastUpdatedDateProvider, accountComponentImpl.provideSiteProvider);
					// Scoped inline comment provider. The create-inline handler and the comment
					// scroll resolver both receive this same instance.
					this.provideInlineCommentProvider = DoubleCheck.provider(InlineCommentModule_ProvideInlineCommentProviderFactory.create(inlineCommentModuleParam, defaultInlineCommentProvider));
					this.createInlineCommentEffectHandlerProvider = CreateInlineCommentEffectHandler_Factory.create(provideInlineCommentProvider, confluenceComponentImpl.ioDispatcherProvider, confluenceComponentImpl.customErrorMobiusErrorHandlerProvider2);
					this.provideCreateInlineCommentEffectHandlerProvider = PageCommentsModule_ProvideCreateInlineCommentEffectHandlerFactory.create(pageCommentsModuleParam, createInlineCommentEffectHandlerProvider);
					// One effect handler per page comment effect type
					MapFactory.Builder mapBuilder = MapFactory.builder(13);
					// The builder was sized for 13 entries, and exactly 13 puts follow, one per
					// effect class. Each get on the built map asks every value provider for a
					// handler. Because none of the handler providers is scoped, each map holds
					// newly built handlers that still share the scoped comment provider, liker and
					// share presenter.
					mapBuilder.put(PageCommentEffect.GetComments.class, provideLoadCommentEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.LikeComment.class, provideLikeCommentEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.LikePage.class, provideLikePageEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.RollbackPageLike.class, provideLikePageRollbackEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.SharePage.class, provideSharePagePageEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.DeleteComment.class, provideDeleteCommentEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.ConvertChildToParentComment.class, provideConvertChildToParentCommentEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.ResolveInlineComment.class, provideResolveInlineCommentEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.SubmitComment.class, provideSubmitCommentEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.SubmitReply.class, provideSubmitReplyEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.UpdateComment.class, provideUpdateCommentEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.ApdexEffect.class, provideApdexEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.CreateInlineComment.class, provideCreateInlineCommentEffectHandlerProvider);
					// From here on the map is fixed for the life of the component. An effect class
					// that was not put above has no handler in this wiring.
					this.mapOfClassOfAndEffectHandlerOfAndPageCommentEventProvider = mapBuilder.build();
					// Adapts the account's emoji picker result stream into the flow of external
					// emoji picked events that the comments loop consumes.
					this.provideExternalEmojiPickedEventFlowProvider = PageCommentsModule_ProvideExternalEmojiPickedEventFlowFactory.create(pageCommentsModuleParam, accountComponentImpl.provideEmojiPickerResultStreamProvider);
					// Scoped provider of the page reaction id, derived from the account's reaction
					// id provider and the content id. Its module binding feeds the reaction event
					// source.
					this.defaultPageReactionAriProvider = DoubleCheck.provider(DefaultPageReactionAriProvider_Factory.create(accountComponentImpl.provideReactionAriProvider, provideContentIdProvider));
					this.providePageReactionAriProvider = ReactionsModule_ProvidePageReactionAriProviderFactory.create(reactionsModuleParam, defaultPageReactionAriProvider);
					// The reaction event source combines the page reaction id, the reaction store
					// and the enable-reactions flag. It is unscoped and goes straight into the
					// comments loop.
					this.reactionEventSourceProvider = ReactionEventSourceProvider_Factory.create(providePageReactionAriProvider, accountComponentImpl.provideReactionStoreProvider, accountComponentImpl.provideEnableReactionsProvider);
					// The comments loop is built from 11 inputs: metadata and loading observables,
					// the deep link provider, the comment provider and updater, the handler map,
					// the emoji flow, the user tracker, the experience tracker, the content id and
					// the reaction source. Every one of them must be assigned before this line.
					this.providePageCommentsMobiusLoopProvider = PageCommentsModule_ProvidePageCommentsMobiusLoopFactory.create(pageCommentsModuleParam, provideMetadataObservableProvider, provideLoadingStateObservableProvider, provideCommentDeepLinkProvider, providePageCommentProvider, providePageCommentUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndPageCommentEventProvider, provideExternalEmojiPickedEventFlowProvider, accountComponentImpl.provideConnieUserTrackerProvider, confluenceComponentImpl.experienceTrackerProvider, provideContentIdProvider, reactionEventSourceProvider);
					// Neither the loop provider nor the delegate provider is scoped, so a direct
					// get on either builds a fresh loop. Only the communicator binding below is
					// scoped.
					this.providePageCommentLoopDelegateProvider = PageCommentsModule_ProvidePageCommentLoopDelegateFactory.create(pageCommentsModuleParam, providePageCommentsMobiusLoopProvider);
					this.defaultCommentsCommunicatorProvider = DefaultCommentsCommunicator_Factory.create(providePageCommentLoopDelegateProvider);
					// Scoped communicator over the loop delegate. Through this binding there is
					// one communicator per component.
					this.provideCommentsCommunicatorProvider = DoubleCheck.provider(PageCommentsModule_ProvideCommentsCommunicatorFactory.create(pageCommentsModuleParam, defaultCommentsCommunicatorProvider));
					// The Apollo reaction content client and its module binding are unscoped. They
					// feed only the scoped reaction service, which also needs the view model scope
					// assigned earlier.
					this.apolloReactionContentClientProvider = ApolloReactionContentClient_Factory.create(accountComponentImpl.provideApolloClientProvider);
					this.provideReactionContentClientProvider = ReactionsModule_ProvideReactionContentClientFactory.create(reactionsModuleParam, apolloReactionContentClientProvider);
					this.connieReactionServiceProvider = DoubleCheck.provider(ConnieReactionService_Factory.create(viewModelScopeProvider, accountComponentImpl.provideReactionStoreProvider, provideReactionContentClientProvider, accountComponentImpl.provideReactionMutationClientProvider, confluenceComponentImpl.provideErrorDispatcherProvider));
					// The scroll position manager is scoped and has no inputs. The hybrid scroll
					// request dispatcher uses it together with the signed-in account, and the
					// comment scroll resolver receives the same dispatcher.
					this.provideScrollPositionManagerProvider = DoubleCheck.provider(ViewPageModule_ProvideScrollPositionManagerFactory.create(viewPageModuleParam));
					this.provideHybridScrollRequestDispatcherProvider = DoubleCheck.provider(ViewPageModule_ProvideHybridScrollRequestDispatcherFactory.create(viewPageModuleParam, provideScrollPositionManagerProvider, accountComponentImpl.signedInAccountProvider));
					// Scoped view destruction notifier with no inputs. Unlike the creation
					// notifier, it has no listener set wired here.
					this.provideViewDestructionNotifierProvider = DoubleCheck.provider(ViewPageModule_ProvideViewDestructionNotifierFactory.create(viewPageModuleParam));
					// The body cache provider combines page body data, the page id, the
					// delete-local-page use case, the IO dispatcher and the main scheduler. It is
					// scoped through its module binding, so the initial page load presenter and
					// the strategy loader share it.
					this.defaultViewPageBodyCacheProvider = DefaultViewPageBodyCacheProvider_Factory.create(accountComponentImpl.providePageBodyProvider, providePageIdProvider, accountComponentImpl.provideDeleteLocalPageUseCaseProvider, confluenceComponentImpl.ioDispatcherProvider, migrateComponent.provideMainSchedulerProvider);
					this.provideViewPageCacheProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageCacheProviderFactory.create(viewPageModuleParam, defaultViewPageBodyCacheProvider));
					// Scoped use case that builds analytics attributes from the metadata store,
					// the page id and the page body store. The track-events logger and the
					// UI-events logger share it.
					this.provideViewPageGetAnalyticsAttributeUseCaseProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageGetAnalyticsAttributeUseCaseFactory.create(viewPageModuleParam, provideMetadataStoreProvider, providePageIdProvider, providePageBodyStoreProvider));
					// The track-events logger runs on the IO scheduler and uses the
					// application-scoped disposable instead of the page's shared disposables.
					this.provideViewPageTrackEventsLoggerProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageTrackEventsLoggerFactory.create(viewPageModuleParam, provideViewPageGetAnalyticsAttributeUseCaseProvider, accountComponentImpl.provideConnieUserTrackerProvider, confluenceComponentImpl.provideApplicationScopedDisposableProvider, migrateComponent.provideIoSchedulerProvider));
					this.defaultPageLoadExperienceTrackerProvider = DefaultPageLoadExperienceTracker_Factory.create(confluenceComponentImpl.experienceTrackerProvider);
					this.providePageLoadExperienceTrackerProvider = DoubleCheck.provider(ViewPageModule_ProvidePageLoadExperienceTrackerFactory.create(viewPageModuleParam, defaultPageLoadExperienceTrackerProvider));
					// Unscoped initial page load presenter. It combines the shared disposables,
					// the cache provider, the loading store, the error dispatcher, the message
					// delegate, the track-events logger and the experience tracker. It is passed
					// as a provider to the strategy loader below.
					this.initialPageLoadPresenterProvider = InitialPageLoadPresenter_Factory.create(provideCompositeDisposablesProvider, provideViewPageCacheProvider, provideLoadingStateStoreProvider, confluenceComponentImpl.provideErrorDispatcherProvider, confluenceComponentImpl.provideMessageDelegateProvider, provideViewPageTrackEventsLoggerProvider, providePageLoadExperienceTrackerProvider);
					this.defaultPageMetadataEventLoggerProvider = DefaultPageMetadataEventLogger_Factory.create(accountComponentImpl.provideUiEventLoggerProvider, confluenceComponentImpl.experienceTrackerProvider, accountComponentImpl.provideConnieUserTrackerProvider);
					this.provideMetadataEventLoggerProvider = DoubleCheck.provider(ViewPageModule_ProvideMetadataEventLoggerFactory.create(viewPageModuleParam, defaultPageMetadataEventLoggerProvider));
					// The strategy loader receives both the network provider and the cache
					// provider, the format capability switch, the initial presenter, the metadata
					// event logger and the experience tracker. The page load presenter on the next
					// line is built from this loader and the view-creation notifier and is scoped.
					this.pageLoadPresenterStrategyLoaderProvider = PageLoadPresenterStrategyLoader_Factory.create(provideViewPageNetworkProvider, provideViewPageCacheProvider, provideLoadingStateStoreProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideCompositeDisposablesProvider, accountComponentImpl.provideRenderingPageBodyFormatCapabilitySwitchProvider, initialPageLoadPresenterProvider, provideMetadataEventLoggerProvider, providePageLoadExperienceTrackerProvider);
					this.providePageLoadPresenterProvider = DoubleCheck.provider(ViewPageModule_ProvidePageLoadPresenterFactory.create(viewPageModuleParam, pageLoadPresenterStrategyLoaderProvider, provideViewCreationNotifierProvider));
					// Scoped table body store with no inputs. The table launch presenter on the
					// next line shares it with the table provider, page id, request, schedulers
					// and disposables.
					this.provideTableBodyStoreProvider = DoubleCheck.provider(ViewPageModule_ProvideTableBodyStoreFactory.create(viewPageModuleParam));
					this.provideTableLaunchPresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideTableLaunchPresenterFactory.create(viewPageModuleParam, accountComponentImpl.provideTableProvider, provideTableBodyStoreProvider, providePageIdProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideCompositeDisposablesProvider, requestProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider));
					// The UI-events logger mirrors the track-events logger, with the same
					// attribute use case, user tracker, application-scoped disposable and IO
					// scheduler. The view page analytics provider then combines both loggers.
					this.provideViewPageUiEventsLoggerProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageUiEventsLoggerFactory.create(viewPageModuleParam, provideViewPageGetAnalyticsAttributeUseCaseProvider, accountComponentImpl.provideConnieUserTrackerProvider, confluenceComponentImpl.provideApplicationScopedDisposableProvider, migrateComponent.provideIoSchedulerProvider));
					this.provideViewPageAnalyticsProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageAnalyticsFactory.create(viewPageModuleParam, accountComponentImpl.provideConnieUserTrackerProvider, provideViewPageTrackEventsLoggerProvider, provideViewPageUiEventsLoggerProvider));
					// Scoped dispatcher that reports loading-state analytics. It ties the
					// view-creation notifier, the view page analytics, the loading store, the
					// error dispatcher and the shared disposables together.
					this.provideViewPageLoadingStateAnalyticsDispatcherProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageLoadingStateAnalyticsDispatcherFactory.create(viewPageModuleParam, provideViewCreationNotifierProvider, provideViewPageAnalyticsProvider, provideLoadingStateStoreProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideCompositeDisposablesProvider));
					// Final assignment. The comment scroll resolver needs the scoped inline
					// comment provider, the view model scope, the scroll request dispatcher, the
					// format capability switch and the deep link provider, all of which are
					// assigned above it.
					this.defaultCommentScrollResolverProvider = DefaultCommentScrollResolver_Factory.create(provideInlineCommentProvider, viewModelScopeProvider, provideHybridScrollRequestDispatcherProvider, accountComponentImpl.provideRenderingPageBodyFormatCapabilitySwitchProvider, provideCommentDeepLinkProvider);
				}
			}
		}
	}
}

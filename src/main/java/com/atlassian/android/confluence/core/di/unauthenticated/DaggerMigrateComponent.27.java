/*
 * Wires the notification list screen into a chain of nested scopes: a root component, a Confluence
 * component inside it, an account component inside that, and per-screen notification and full-page
 * editor components at the innermost level. Each inner class keeps a reference to every enclosing
 * scope and reads their provider fields directly, so a dependency held higher up is reused rather
 * than rebuilt. The notification builder creates a notification component, whose constructor sets
 * up all its providers once. Its inject methods then pull values from those providers into a host
 * fragment, a presenter or a view. Providers wrapped in DoubleCheck hand out one cached instance
 * per notification component, while unwrapped ones build a fresh object on each get.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultEditorFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMediaUploaderListener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMentionProviderDelegate;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaCollectionRequest;
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfiguration;
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfiguration_Factory;
import com.atlassian.android.confluence.core.common.internal.media.DownloadTokenMediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.DownloadTokenMediaSessionLoader_Factory;
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionAuthRequestHandler;
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.UploadMediaMediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.UploadMediaMediaSessionLoader_Factory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideUploadMediaServicesConfigFactory;
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.common.internal.media.provider.DefaultMediaCollectionProvider;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListAdapter;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListPresenter;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListView;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListView_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.DefaultNativeRendererProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.DefaultNativeRendererProvider_Factory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.DefaultRendererFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.DefaultRendererFactory_Factory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NativeRendererProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentFetcher;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationPageIdProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.RendererFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.DefaultNotificationEventProvider_Factory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationComponent;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationEventProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ContentIdProviderFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideAnalyticsContextProviderFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideCompositeDisposablesFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideNativeRendererProviderFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideNotificationCommentFetcherFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideNotificationCommentProviderFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideNotificationEventProviderFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideNotificationPageIdProviderFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideRendererFactoryFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostFragment;
import com.atlassian.android.confluence.core.common.ui.page.editor.collab.CollabConfigFactory;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment;
import com.atlassian.android.confluence.core.di.DIFragmentFactory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorComponent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.DefaultFullPageEditorUpdater;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.CollabEditStateResolver;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseExistingPageUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseNewUnpublishedPageUseCase;
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperienceLogger;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionEmojiDrawableProvider;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionService;
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment;
import com.atlassian.android.confluence.core.feature.reactions.network.ApolloReactionContentClient;
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Root of the scope chain; nested components read its scheduler and context provider fields
 * through the reference they are given.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * The nested classes are static and cannot reach an outer this, so the root is passed to them
   * explicitly; this field names that reference.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Second scope in the chain; it keeps the root so that deeper scopes can be handed both
   * references.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    private final DaggerMigrateComponent migrateComponent;

    /**
     * Stores the root only; its own provider fields, such as the error and message delegate
     * providers read by the notification component, are used through this instance.
     */
    private ConfluenceComponentImpl(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

    /**
     * Account-wide scope whose provider fields supply comments data, site config, media sessions,
     * user tracking and notification analytics to the notification component below.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      private final AccountComponentImpl accountComponentImpl = this;

      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Both ancestors are stored so that every component built from this account can reach all
       * three levels without walking a parent chain.
       */
      private AccountComponentImpl(DaggerMigrateComponent migrateComponent,
          ConfluenceComponentImpl confluenceComponentImpl) {
        this.migrateComponent = migrateComponent;
        this.confluenceComponentImpl = confluenceComponentImpl;
      }

      /**
       * Per-screen scope for the notification list; its providers are set up once in the
       * constructor and then shared by the inject methods and by notificationRendererProvider.
       */
      private static final class NotificationComponentI implements NotificationComponent {
        /**
         * Unscoped: each get asks the module for a content id source built on the cached page id
         * provider; both media auth handlers take it.
         */
        private Provider<ContentIdProvider> contentIdProvider;

        private Provider<DefaultMediaServicesConfiguration> defaultMediaServicesConfigurationProvider;

        private Provider<DefaultNativeRendererProvider> defaultNativeRendererProvider;

        private Provider<DefaultRendererFactory> defaultRendererFactoryProvider;

        private Provider<DownloadTokenMediaSessionLoader> downloadTokenMediaSessionLoaderProvider;

        private Provider<AnalyticsContextProvider> provideAnalyticsContextProvider;

        /**
         * Cached, so the comment provider and the presenter receive the same CompositeDisposables
         * instance and share one disposal set.
         */
        private Provider<CompositeDisposables> provideCompositeDisposablesProvider;

        /**
         * Upload and download each have their own loader and auth handler chain, built from
         * different loader classes over the same account media session provider.
         */
        private Provider<MediaSessionLoader> provideDownloadMediaMediaSessionLoaderProvider;

        private Provider<MediaSessionAuthRequestHandler> provideDownloadMediaSessionAuthHandlerProvider;

        private Provider<MediaSessionAuthRequestHandler> provideMediaSessionAuthRequestHandlerProvider;

        private Provider<NativeRendererProvider> provideNativeRendererProvider;

        private Provider<NotificationCommentFetcher> provideNotificationCommentFetcherProvider;

        private Provider<NotificationCommentProvider> provideNotificationCommentProvider;

        private Provider<NotificationEventProvider> provideNotificationEventProvider;

        private Provider<NotificationPageIdProvider> provideNotificationPageIdProvider;

        private Provider<RendererFactory> provideRendererFactoryProvider;

        private Provider<MediaSessionLoader> provideUploadMediaMediaSessionLoaderProvider;

        /**
         * Upload config built from both auth handlers; it is the only media configuration passed
         * to the native renderer provider.
         */
        private Provider<MediaServicesConfiguration> provideUploadMediaServicesConfigProvider;

        private Provider<UploadMediaMediaSessionLoader> uploadMediaMediaSessionLoaderProvider;

        private final NotificationComponentI notificationComponentI = this;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * The ancestor references must be assigned before initialize runs, because initialize
         * reads their provider fields; swapping the order would pass nulls into the factories.
         */
        private NotificationComponentI(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl,
            NotificationModule notificationModule, MediaSessionModule mediaSessionModule) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
          initialize(notificationModule, mediaSessionModule);
        }

        /**
         * Builds a new adapter on every call, but both arguments come from cached providers, so
         * every adapter from one component shares one comment provider and one renderer provider.
         */
        private NotificationListAdapter notificationListAdapter() {
          return new NotificationListAdapter(provideNotificationCommentProvider.get(),
              provideNativeRendererProvider.get());
        }

        // Providers are created in dependency order: each one is built before the providers that take it.
        private void initialize(NotificationModule notificationModule, MediaSessionModule mediaSessionModule) {
          // Built first because the comment provider below takes it, and the presenter later
          // receives the same cached instance.
          this.provideCompositeDisposablesProvider = DoubleCheck.provider(
              NotificationModule_ProvideCompositeDisposablesFactory.create(notificationModule));
          // The default event provider factory takes no inputs; the module decides what is
          // exposed. Caching it means the comment fetcher and the presenter see the same event
          // provider.
          this.provideNotificationEventProvider = DoubleCheck.provider(
              NotificationModule_ProvideNotificationEventProviderFactory.create(notificationModule,
              DefaultNotificationEventProvider_Factory.create()));
          // The fetcher combines this component's event provider with account analytics, page body
          // and comments data, the Confluence error dispatcher, and the root's io and main
          // schedulers.
          this.provideNotificationCommentFetcherProvider = DoubleCheck.provider(
              NotificationModule_ProvideNotificationCommentFetcherFactory.create(notificationModule,
              provideNotificationEventProvider,
              accountComponentImpl.provideNotificationAnalyticsDelegateProvider,
              accountComponentImpl.providePageBodyProvider,
              accountComponentImpl.provideCommentsDataProvider,
              confluenceComponentImpl.provideErrorDispatcherProvider,
              migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider));
          // Reuses the cached CompositeDisposables, so subscriptions made by the comment provider
          // are held in the same set the presenter gets.
          this.provideNotificationCommentProvider = DoubleCheck.provider(
              NotificationModule_ProvideNotificationCommentProviderFactory.create(notificationModule,
              accountComponentImpl.provideNotificationProvider,
              accountComponentImpl.provideCommentsDataProvider, provideCompositeDisposablesProvider,
              migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider));
          // Not cached: each get asks the module again, using the account's user tracking
          // provider.
          this.provideAnalyticsContextProvider = NotificationModule_ProvideAnalyticsContextProviderFactory.create(
              notificationModule, accountComponentImpl.provideUserTrackingProvider);
          // Unscoped, so each get builds a new renderer factory from cloud config, analytics
          // context, site config and the two emoji providers.
          this.defaultRendererFactoryProvider = DefaultRendererFactory_Factory.create(
              accountComponentImpl.provideCloudConfigProvider2,
              provideAnalyticsContextProvider, accountComponentImpl.provideSiteConfigProvider,
              accountComponentImpl.provideEmojiViewModelProvider,
              accountComponentImpl.provideEmojiGetterProvider);
          // Passes the concrete factory through the module to expose it as the RendererFactory
          // interface; it is still unscoped.
          this.provideRendererFactoryProvider = NotificationModule_ProvideRendererFactoryFactory.create(
              notificationModule, defaultRendererFactoryProvider);
          // Cached so the content id provider and the native renderer provider share one page id
          // holder.
          this.provideNotificationPageIdProvider = DoubleCheck.provider(
              NotificationModule_ProvideNotificationPageIdProviderFactory.create(notificationModule));
          this.contentIdProvider = NotificationModule_ContentIdProviderFactory.create(notificationModule,
              provideNotificationPageIdProvider);
          // Upload chain step one: a loader over the account media session provider, then exposed
          // as a MediaSessionLoader by the module.
          this.uploadMediaMediaSessionLoaderProvider = UploadMediaMediaSessionLoader_Factory.create(
              accountComponentImpl.provideMediaSessionProvider);
          this.provideUploadMediaMediaSessionLoaderProvider = MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory.create(
              mediaSessionModule, uploadMediaMediaSessionLoaderProvider);
          // The upload auth handler pairs the content id source with the upload loader and runs in
          // the account's coroutine scope.
          this.provideMediaSessionAuthRequestHandlerProvider = MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory.create(
              mediaSessionModule, contentIdProvider, provideUploadMediaMediaSessionLoaderProvider,
              accountComponentImpl.coroutineScopeProvider2);
          // Mirrors the upload chain with the download token loader; the two chains share only the
          // content id source and the coroutine scope.
          this.downloadTokenMediaSessionLoaderProvider = DownloadTokenMediaSessionLoader_Factory.create(
              accountComponentImpl.provideMediaSessionProvider);
          this.provideDownloadMediaMediaSessionLoaderProvider = MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory.create(
              mediaSessionModule, downloadTokenMediaSessionLoaderProvider);
          this.provideDownloadMediaSessionAuthHandlerProvider = MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory.create(
              mediaSessionModule, contentIdProvider, provideDownloadMediaMediaSessionLoaderProvider,
              accountComponentImpl.coroutineScopeProvider2);
          // Combines the root's Android context, user tracking, and both auth handlers, so one
          // configuration covers upload and download authorisation.
          this.defaultMediaServicesConfigurationProvider = DefaultMediaServicesConfiguration_Factory.create(
              migrateComponent.provideContextProvider,
              accountComponentImpl.provideUserTrackingProvider,
              provideMediaSessionAuthRequestHandlerProvider,
              provideDownloadMediaSessionAuthHandlerProvider);
          this.provideUploadMediaServicesConfigProvider = MediaSessionModule_ProvideUploadMediaServicesConfigFactory.create(
              mediaSessionModule, defaultMediaServicesConfigurationProvider);
          // Takes the account predicate, the renderer factory, the cached page id provider and the
          // upload media config; every input above feeds into this provider.
          this.defaultNativeRendererProvider = DefaultNativeRendererProvider_Factory.create(
              accountComponentImpl.provideAccountPredicateProvider,
              provideRendererFactoryProvider, provideNotificationPageIdProvider,
              provideUploadMediaServicesConfigProvider);
          // Cached last as the top of the chain; the adapter and notificationRendererProvider both
          // get this one instance. With the cache, the renderer provider is built once per
          // component, on the first get.
          this.provideNativeRendererProvider = DoubleCheck.provider(
              NotificationModule_ProvideNativeRendererProviderFactory.create(notificationModule,
              defaultNativeRendererProvider));
        }

        /**
         * Each public inject forwards to a private method that sets fields on the given instance
         * and returns it.
         */
        @Override
        public void inject(NotificationListHostFragment fragment) {
          injectNotificationListHostFragment(fragment);
        }

        @Override
        public void inject(NotificationListPresenter presenter) {
          injectNotificationListPresenter(presenter);
        }

        @Override
        public void inject(NotificationListView view) {
          injectNotificationListView(view);
        }

        /**
         * Returns the same cached instance that notificationListAdapter passes to each adapter.
         */
        @Override
        public NativeRendererProvider notificationRendererProvider() {
          return provideNativeRendererProvider.get();
        }

        /**
         * Only the message delegate from the base fragment members is set; nothing specific to
         * notifications is injected into the host fragment.
         */
        private NotificationListHostFragment injectNotificationListHostFragment(NotificationListHostFragment instance) {
          BaseMvpFragment_MembersInjector.injectMessageDelegate(instance, (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
          return instance;
        }

        /**
         * Members are set from the base presenter outward: base MVP fields first, then the
         * authenticated tracker, then the notification fields.
         */
        private NotificationListPresenter injectNotificationListPresenter(NotificationListPresenter instance) {
          BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, (Scheduler) migrateComponent.provideIoSchedulerProvider.get());
          BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, (Scheduler) migrateComponent.provideMainSchedulerProvider.get());
          BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, (Scheduler) migrateComponent.provideComputationSchedulerProvider.get());
          BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
          // The disposer comes from a method call on the Confluence component rather than a
          // provider field, and the composite disposable disposer is built from its base module on
          // each injection.
          BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
          BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance,
              BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
          BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
          // Same CompositeDisposables instance as the comment provider, since both read the cached
          // provider.
          NotificationListPresenter_MembersInjector.injectCompositeDisposables(instance, provideCompositeDisposablesProvider.get());
          NotificationListPresenter_MembersInjector.injectNotificationEventProvider(instance, provideNotificationEventProvider.get());
          // The notification provider comes from the account scope, not this one, so it is shared
          // with every other notification component built from the same account.
          NotificationListPresenter_MembersInjector.injectNotificationProvider(instance, (NotificationProvider) accountComponentImpl.provideNotificationProvider.get());
          NotificationListPresenter_MembersInjector.injectNotificationCommentFetcher(instance, provideNotificationCommentFetcherProvider.get());
          NotificationListPresenter_MembersInjector.injectSiteConfig(instance, (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get());
          // Filter mode flow and filter state accessor come from account methods; the view
          // receives the accessor too.
          NotificationListPresenter_MembersInjector.injectFilterModeFlowProvider(instance, accountComponentImpl.notificationFilterStateFlowProvider());
          NotificationListPresenter_MembersInjector.injectNotificationFilterStateAccessor(instance, accountComponentImpl.notificationFilterStateAccessor());
          NotificationListPresenter_MembersInjector.injectNotificationAnalyticsDelegate(instance, (NotificationAnalyticsDelegate) accountComponentImpl.provideNotificationAnalyticsDelegateProvider.get());
          return instance;
        }

        /**
         * Each view injection calls notificationListAdapter, so every injected view gets its own
         * adapter with shared inner providers.
         */
        private NotificationListView injectNotificationListView(NotificationListView instance) {
          NotificationListView_MembersInjector.injectHomeScreenTabApdexTracker(instance, accountComponentImpl.homeScreenTabApdexTracker());
          // Same cached account analytics delegate that the presenter and the comment fetcher
          // receive.
          NotificationListView_MembersInjector.injectNotificationAnalyticsDelegate(instance, (NotificationAnalyticsDelegate) accountComponentImpl.provideNotificationAnalyticsDelegateProvider.get());
          NotificationListView_MembersInjector.injectNotificationListAdapter(instance, notificationListAdapter());
          NotificationListView_MembersInjector.injectNotificationFilterStateAccessor(instance, accountComponentImpl.notificationFilterStateAccessor());
          NotificationListView_MembersInjector.injectNotificationExperienceLogger(instance, (NotificationExperienceLogger) accountComponentImpl.provideNotificationExperienceLoggerProvider.get());
          return instance;
        }
      }

      /**
       * Builder returned by the account scope; it carries all three ancestor references into each
       * component it builds.
       */
      private static final class NotificationComponentBuilder implements NotificationComponent.Builder {
        private NotificationModule notificationModule;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private NotificationComponentBuilder(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        /**
         * checkNotNull throws NullPointerException on a null module, so a null is rejected here
         * rather than replaced by the default in build.
         */
        @Override
        public NotificationComponentBuilder module(NotificationModule module) {
          this.notificationModule = Preconditions.checkNotNull(module);
          return this;
        }

        /**
         * When no module was set, a default NotificationModule is created; the MediaSessionModule
         * is always new. Each build returns a separate component whose cached instances are not
         * shared with components from earlier builds.
         */
        @Override
        public NotificationComponent build() {
          if (notificationModule == null) {
            this.notificationModule = new NotificationModule();
          }
          return new NotificationComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl,
              notificationModule, new MediaSessionModule());
        }
      }

      /**
       * Holds one provider field per dependency of the full-page editor scope, covering editor
       * creation, page initialisation, reactions, media collection and upload, mentions and
       * collaborative editing.
       */
      private static final class FullPageEditorComponentI implements FullPageEditorComponent {
        private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

        private Provider<ApolloReactionContentClient> apolloReactionContentClientProvider;

        private Provider<CollabConfigFactory> collabConfigFactoryProvider;

        private Provider<CollabEditStateResolver> collabEditStateResolverProvider;

        private Provider<ConnieReactionDetailsDialogFragment> connieReactionDetailsDialogFragmentProvider;

        private Provider<ConnieReactionEmojiDrawableProvider> connieReactionEmojiDrawableProvider;

        private Provider<ConnieReactionService> connieReactionServiceProvider;

        private Provider<ContentMediaCollectionRequest> contentMediaCollectionRequestProvider;

        private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

        private Provider<DefaultEditorFactory> defaultEditorFactoryProvider;

        private Provider<DefaultFullPageEditorUpdater> defaultFullPageEditorUpdaterProvider;

        private Provider<DefaultInitialiseExistingPageUseCase> defaultInitialiseExistingPageUseCaseProvider;

        private Provider<DefaultInitialiseNewUnpublishedPageUseCase> defaultInitialiseNewUnpublishedPageUseCaseProvider;

        private Provider<DefaultMediaCollectionProvider> defaultMediaCollectionProvider;

        /**
         * Same type as the notification component's configuration provider but a separate field,
         * so each component keeps its own provider for it.
         */
        private Provider<DefaultMediaServicesConfiguration> defaultMediaServicesConfigurationProvider;

        private Provider<DefaultMediaUploaderListener> defaultMediaUploaderListenerProvider;

        private Provider<DefaultMentionProviderDelegate> defaultMentionProviderDelegateProvider;
      }
    }
  }
}

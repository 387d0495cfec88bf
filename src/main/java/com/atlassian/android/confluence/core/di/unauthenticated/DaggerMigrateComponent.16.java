/*
 * Wires the objects that the signed-in account's screens, push handling and background work depend
 * on, through three nested component levels: a root, a Confluence level and an account level. Each
 * level keeps references to the levels above it and reads shared bindings, such as schedulers, the
 * error dispatcher and account storage, straight from their provider fields. Account-level
 * accessors either call get() on a provider field, build a fresh object from a mix of bindings
 * across all three levels, or pass a default implementation through a module's provide method.
 * Child builders receive all three level references so the components they create can reach every
 * binding.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import com.atlassian.android.confluence.MobilekitUserServices;
import com.atlassian.android.confluence.MobilekitUserServices_LogoutUseCaseFactory;
import com.atlassian.android.confluence.MobilekitUserServices_SignedInAccountProviderFactory;
import com.atlassian.android.confluence.core.app.AccountScopeClosedHandler;
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.analytics.SessionBasedAnalyticsTracker;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.db.UserClient;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.external.sentry.SentryExtras;
import com.atlassian.android.confluence.core.common.internal.account.AccountInitializedAnalyticsTracker;
import com.atlassian.android.confluence.core.common.internal.account.AccountPostInitializer;
import com.atlassian.android.confluence.core.common.internal.account.AuthAccountProfileUpdater;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.internal.account.data.db.AccountClient;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomCleaner;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_ProvideAuthenticatedRoomCleanerFactory;
import com.atlassian.android.confluence.core.common.internal.deeplink.DeepLinkDispatchDelegate;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.AuthenticatedDeeplinkModule;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.AuthenticatedDeeplinkModule_ProvideAuthenticatedDeepLinkDispatchDelegateFactory;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule_ProvideUserContextProviderFactory;
import com.atlassian.android.confluence.core.common.internal.user.provider.UserContextProvider;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationComponent;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostPresenter;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostPresenter_Factory;
import com.atlassian.android.confluence.core.common.ui.location.DraftInitialLocationProviderFactory;
import com.atlassian.android.confluence.core.common.ui.location.DraftLocationSelectionHandlerFactory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideFullPageEditorComponentFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideNotificationActionHandlerFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideViewTableComponentFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvideViewPageComponentFactoryFactory;
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule_ProvidePageDeleterFactory;
import com.atlassian.android.confluence.core.feature.delete.service.PageDeleter;
import com.atlassian.android.confluence.core.feature.editors.EditorActivity;
import com.atlassian.android.confluence.core.feature.editors.EditorActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorComponent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorComponentFactory;
import com.atlassian.android.confluence.core.feature.home.HomePresenter;
import com.atlassian.android.confluence.core.feature.home.di.HomeComponent;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.TemporarySavedListComponent;
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperienceLogger;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.PushTrackEventLogger;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsComponent;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule;
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;
import com.atlassian.android.confluence.core.feature.search.SearchActivity;
import com.atlassian.android.confluence.core.feature.search.SearchPresenter;
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponentFactory;
import com.atlassian.android.confluence.core.feature.viewpage.intent.ViewPageIntentParser;
import com.atlassian.android.confluence.core.feature.viewpage.share.broadcastreceivers.ShareBroadcastReceiver;
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.AtlassianShareActivity;
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.AtlassianSharePresenter;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableComponent;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableComponentFactory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroComponent;
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider;
import com.atlassian.android.confluence.core.notification.NotificationActionHandler;
import com.atlassian.android.confluence.core.notification.channels.ChannelHelper;
import com.atlassian.android.confluence.core.push.AccountScopedPushReceiverService;
import com.atlassian.android.confluence.core.push.CurrentUserPushNotificationsRegisterUseCase;
import com.atlassian.android.confluence.core.push.NotificationDismissedReceiver;
import com.atlassian.android.confluence.core.push.PushExperienceDelegate;
import com.atlassian.android.confluence.core.push.PushRegistrationErrorLogger;
import com.atlassian.android.confluence.core.push.RegistrationServiceDelegate;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule_ProvideCurrentUserPushNotificationsRegisterUseCaseFactory;
import com.atlassian.android.confluence.core.push.provider.RegistrationCleaner;
import com.atlassian.android.confluence.core.push.provider.RegistrationProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import com.atlassian.mobilekit.module.engagekit.EngageKit;
import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Root of the component tree; the nested implementations read its scheduler, account-client and
 * user-database providers when they build objects.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Self-reference handed to the nested implementations so that they can reach root-level
   * providers through one named field.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Middle level of the tree; it is a static nested class, so it has no implicit outer instance
   * and must hold the root in an explicit field.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Confluence-level tracker provider, separate from the account-level field of the same type
     * that the notification presenter uses.
     */
    private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

    /**
     * Self-reference passed down with the root reference whenever account-level code creates child
     * builders.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Explicit link to the root, needed because a static nested class cannot reach its enclosing
     * instance.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Account level, the innermost implementation; its accessors combine its own providers with
     * the Confluence and root fields reached through the stored parent references.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * The account-level provider fields below are read with get() at each use instead of being
       * held as instances, so how often a value is created is left to each provider.
       */
      private Provider<EngageKit> provideEngageKitProvider;

      private Provider<SessionBasedAnalyticsTracker> provideSessionBasedAnalyticsTrackerProvider;

      private Provider<SiteConfig> provideSiteConfigProvider;

      private Provider<Site> provideSiteProvider;

      private Provider<AuthenticatedRoomDatabase> provideAuthenticatedRoomDatabaseProvider;

      private Provider<TreeProvider> provideTreeProvider;

      private Provider<NotificationProvider> provideNotificationProvider;

      private Provider<RegistrationProvider> providePushNotificationProvider;

      private Provider<RegistrationServiceDelegate> provideRegistrationServiceDelegateProvider;

      private Provider<PushTrackEventLogger> providePushTrackEventLoggerProvider;

      /**
       * Typed with the full package name because it is the Confluence notification manager type,
       * not another type with the same simple name.
       */
      private Provider<com.atlassian.android.confluence.core.notification.NotificationManager> provideNotificationManagerProvider2;

      /**
       * Account-level tracker; getNotificationListHostPresenter reads this field, not the
       * Confluence-level one.
       */
      private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

      private Provider<NotificationAnalyticsDelegate> provideNotificationAnalyticsDelegateProvider;

      private Provider<AuthAccountProfileUpdater> provideAuthAccountUpdaterProvider;

      /**
       * Passed to AccountPostInitializer together with the profile updater from the previous
       * field.
       */
      private Provider<AccountInitializedAnalyticsTracker> applicationInitializedTrackerProvider;

      private Provider<NotificationExperienceLogger> provideNotificationExperienceLoggerProvider;

      /**
       * Self-reference passed as the third argument to every child builder created by the builder
       * methods below.
       */
      private final AccountComponentImpl accountComponentImpl = this;

      /**
       * Link to the middle level; reads such as provideErrorDispatcherProvider and baseModule go
       * through it.
       */
      private final ConfluenceComponentImpl confluenceComponentImpl;

      private final DaggerMigrateComponent migrateComponent;

      /**
       * The account this component serves; account() returns it unchanged and
       * AccountPostInitializer receives the same object.
       */
      private final ConnieAccount connieAccount;

      /**
       * The module fields below are never called on directly except pageTreeModule; each is passed
       * as the first argument to a static provide method.
       */
      private final PageAccountModule pageAccountModule;

      private final AuthenticatedRoomModule authenticatedRoomModule;

      /**
       * Source for both the signed-in account provider and the logout use case, each obtained
       * through a static factory method.
       */
      private final MobilekitUserServices mobilekitUserServices;

      private final AccountModule accountModule;

      private final DeletePageModule deletePageModule;

      private final UserContextModule userContextModule;

      private final AuthenticatedPushNotificationModule authenticatedPushNotificationModule;

      private final PageTreeModule pageTreeModule;

      private final AuthenticatedDeeplinkModule authenticatedDeeplinkModule;

      /**
       * Each builder method returns a new builder on every call, carrying the root, Confluence and
       * account references so that the child component can resolve bindings from all three levels.
       */
      @Override
      public ViewPageComponent.Builder viewPageBuilder() {
        return new ViewPageComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public FullPageEditorComponent.Builder fullPageEditorBuilder() {
        return new FullPageEditorComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public NotificationComponent.Builder notificationBuilder() {
        return new NotificationComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public ViewTableComponent.Builder viewTableBuilder() {
        return new ViewTableComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public ViewMacroComponent.Builder viewMacroBuilder() {
        return new ViewMacroComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public TreeComponent.Builder treeBuilder() {
        return new TreeComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public HomeComponent.Builder homeBuilder() {
        return new HomeComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public RestrictionsComponent.Builder restrictionsBuilder() {
        return new RestrictionsComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public TemporarySavedListComponent.Builder temporarySavedListComponentBuilder() {
        return new TemporarySavedListComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      /**
       * The public inject overloads forward to private helpers; the only helper shown,
       * injectEditorActivity, sets the members of the object passed in rather than creating a new
       * one.
       */
      @Override
      public void inject(EditorActivity activity) {
        injectEditorActivity(activity);
      }

      @Override
      public void inject(SearchActivity activity) {
        injectSearchActivity(activity);
      }

      @Override
      public void inject(AtlassianShareActivity activity) {
        injectAtlassianShareActivity(activity);
      }

      @Override
      public void inject(HomePresenter presenter) {
        injectHomePresenter(presenter);
      }

      @Override
      public void inject(SearchPresenter presenter) {
        injectSearchPresenter(presenter);
      }

      @Override
      public void inject(AtlassianSharePresenter presenter) {
        injectAtlassianSharePresenter(presenter);
      }

      @Override
      public void inject(ShareBroadcastReceiver receiver) {
        injectShareBroadcastReceiver(receiver);
      }

      @Override
      public void inject(NotificationDismissedReceiver receiver) {
        injectNotificationDismissedReceiver(receiver);
      }

      /**
       * Sets three members: the apdex tracker and message delegate come from Confluence-level
       * providers, and the error handler is built at account level by lceErrorHandler.
       */
      private EditorActivity injectEditorActivity(EditorActivity instance) {
        // The cast narrows what the Confluence-level provider returns to the exact type the
        // injector method accepts; the message delegate read below is cast the same way.
        EditorActivity_MembersInjector.injectConfluenceApdexTracker(instance, (ConfluenceSessionApdexTracker) confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider.get());
        EditorActivity_MembersInjector.injectErrorHandler(instance, lceErrorHandler());
        EditorActivity_MembersInjector.injectMessageDelegate(instance, (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
        // Returns the same instance it was given, so a caller can inject and use the object in one
        // expression.
        return instance;
      }

      @Override
      public ConnieAccount account() {
        return connieAccount;
      }

      /**
       * Calls get() on each invocation, so whether callers share one tracker depends on the
       * provider, not on this method.
       */
      @Override
      public SessionBasedAnalyticsTracker sessionTracker() {
        return provideSessionBasedAnalyticsTrackerProvider.get();
      }

      @Override
      public EngageKit engageKit() {
        return provideEngageKitProvider.get();
      }

      /**
       * Reads the same provider as getAuthenticatedRoomDb, so the two accessors return whatever
       * that single binding supplies.
       */
      @Override
      public AuthenticatedRoomDatabase getAuthenticatedRoomDatabase() {
        return provideAuthenticatedRoomDatabaseProvider.get();
      }

      /**
       * Creates a new handler on every call, pairing the account logout use case with the site
       * cleanup use case.
       */
      @Override
      public AccountScopeClosedHandler getAccountScopeClosedHandler() {
        return new AccountScopeClosedHandler(accountLogoutUseCase(), siteCleanupUseCase());
      }

      /**
       * Builds the default handler first and passes it with the module to the module's provide
       * method, whose return value is the handler callers receive.
       */
      @Override
      public NotificationActionHandler getNotificationActonHandler() {
        return AccountModule_ProvideNotificationActionHandlerFactory.provideNotificationActionHandler(accountModule, defaultNotificationActionHandler());
      }

      @Override
      public ViewPageComponentFactory getViewPageComponentFactory() {
        // Only the module is needed here; the view-page factory takes no other bindings.
        return PageAccountModule_ProvideViewPageComponentFactoryFactory.provideViewPageComponentFactory(pageAccountModule);
      }

      @Override
      public ViewTableComponentFactory getViewTableComponentFactory() {
        return AccountModule_ProvideViewTableComponentFactoryFactory.provideViewTableComponentFactory(accountModule);
      }

      @Override
      public FullPageEditorComponentFactory getFullPageEditorComponentFactory() {
        // Follows the same pattern as the notification handler: a default factory is passed
        // through the account module's provide method.
        return AccountModule_ProvideFullPageEditorComponentFactoryFactory.provideFullPageEditorComponentFactory(accountModule, defaultFullPageEditorComponentFactory());
      }

      @Override
      public PageDeleter getPageDeleter() {
        // The default deleter goes through the delete-page module, so the module's method
        // determines which deleter callers get.
        return DeletePageModule_ProvidePageDeleterFactory.providePageDeleter(deletePageModule, defaultPageDeleter());
      }

      @Override
      public SignedInAuthAccountProvider getSignedInAuthAccountProvider() {
        // Uses the same factory call and module that AccountPostInitializer uses for its signed-in
        // account provider argument.
        return MobilekitUserServices_SignedInAccountProviderFactory.signedInAccountProvider(mobilekitUserServices);
      }

      @Override
      public UserContextProvider getUserContextProvider() {
        // Combines an Apollo-based client and a database DAO under the user-context module, giving
        // the provider both a remote and a local source.
        return UserContextModule_ProvideUserContextProviderFactory.provideUserContextProvider(userContextModule, apolloUserContextClient(), userContextEntityDao());
      }

      @Override
      public Site getSite() {
        return provideSiteProvider.get();
      }

      @Override
      public ViewPageIntentParser getViewPageIntentParser() {
        // Delegates to the Confluence level, so this parser does not depend on any account-level
        // binding.
        return confluenceComponentImpl.viewPageIntentParser();
      }

      /**
       * Creates a new service on every call from six dependencies: the site, push tracking logger,
       * notification manager and registration provider from account scope, and the push experience
       * delegate and error dispatcher from the Confluence level.
       */
      @Override
      public AccountScopedPushReceiverService getPushReceiverService() {
        return new AccountScopedPushReceiverService(provideSiteProvider.get(), (PushExperienceDelegate) confluenceComponentImpl.providePushExperienceDelegateProvider.get(), providePushTrackEventLoggerProvider.get(), provideNotificationManagerProvider2.get(), providePushNotificationProvider.get(), (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
      }

      @Override
      public CurrentUserPushNotificationsRegisterUseCase getPushNotificationsRegisterUseCase() {
        // Gives the register use case the account's registration provider together with the
        // Confluence-level cleaner, so registration and cleanup are wired in one place.
        return AuthenticatedPushNotificationModule_ProvideCurrentUserPushNotificationsRegisterUseCaseFactory.provideCurrentUserPushNotificationsRegisterUseCase(authenticatedPushNotificationModule, providePushNotificationProvider.get(), (RegistrationCleaner) confluenceComponentImpl.providePushNotificationCleanerProvider.get());
      }

      @Override
      public PushRegistrationErrorLogger getPushRegistrationErrorLogger() {
        // A new logger on every call, backed by the Confluence-level preference store.
        return new PushRegistrationErrorLogger((PreferenceStore) confluenceComponentImpl.providePreferenceStoreProvider.get());
      }

      @Override
      public RegistrationServiceDelegate getRegistrationServiceDelegate() {
        return provideRegistrationServiceDelegateProvider.get();
      }

      /**
       * Builds a fresh initializer on every call from bindings at all three levels: session
       * tracking, registration, work scheduling, purging and site settings from account scope;
       * feedback, channels and Sentry extras from the Confluence level; the account client and
       * user database factory from the root.
       */
      @Override
      public AccountPostInitializer getAccountPostInitializer() {
        // Arguments are matched to the constructor by position, so adding or reordering a
        // constructor parameter means changing this argument list in the same order.
        return new AccountPostInitializer(provideSessionBasedAnalyticsTrackerProvider.get(), provideRegistrationServiceDelegateProvider.get(), fetchUserContextWorkScheduler(), userExpiredDatabasePurger(), (FeedbackModuleDelegate) confluenceComponentImpl.provideFeedbackModuleDelegateProvider.get(), MobilekitUserServices_SignedInAccountProviderFactory.signedInAccountProvider(mobilekitUserServices), provideSiteProvider.get(), (ChannelHelper) confluenceComponentImpl.provideChannelHelperProvider.get(), provideAuthAccountUpdaterProvider.get(), applicationInitializedTrackerProvider.get(), connieAccount, (SentryExtras) confluenceComponentImpl.provideSentryExtrasProvider.get(), MobilekitUserServices_LogoutUseCaseFactory.logoutUseCase(mobilekitUserServices), enforceLoginAccountHelper(), (AccountClient) migrateComponent.provideAccountClientProvider.get(), (UserClient) migrateComponent.provideUserDbFactoryProvider.get(), siteSettingsProvider());
      }

      @Override
      public AuthenticatedRoomDatabase getAuthenticatedRoomDb() {
        // Second accessor for the same database provider as getAuthenticatedRoomDatabase.
        return provideAuthenticatedRoomDatabaseProvider.get();
      }

      @Override
      public boolean allowPageTreeDragAndDrop() {
        // Computed on each call from the current site config, so the answer follows whatever that
        // provider returns at the time of the call.
        return pageTreeModule.providePageTreeDragAndDrop(provideSiteConfigProvider.get());
      }

      @Override
      public AuthenticatedRoomCleaner getAuthenticatedRoomCleaner() {
        // The cleaner receives the database from the same provider the database accessors use.
        return AuthenticatedRoomModule_ProvideAuthenticatedRoomCleanerFactory.provideAuthenticatedRoomCleaner(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      @Override
      public DeepLinkDispatchDelegate authenticatedDeepLinkDispatchDelegate() {
        // The default delegate from authenticatedDeepLinkDispatchDelegate2 passes through the
        // deeplink module, which yields the delegate callers receive.
        return AuthenticatedDeeplinkModule_ProvideAuthenticatedDeepLinkDispatchDelegateFactory.provideAuthenticatedDeepLinkDispatchDelegate(authenticatedDeeplinkModule, authenticatedDeepLinkDispatchDelegate2());
      }

      @Override
      public DraftInitialLocationProviderFactory getDraftInitialLocationProviderFactory(
          ) {
        // The IO dispatcher comes from the Confluence level's base module, so draft location
        // lookups run on the same dispatcher as other users of that binding.
        return new DraftInitialLocationProviderFactory(draftProvider(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule));
      }

      @Override
      public DraftLocationSelectionHandlerFactory getDraftLocationSelectionHandlerFactory(
          ) {
        // Shares draftProvider and the IO dispatcher with the initial-location factory and adds
        // the tree provider, page mover and metadata provider needed to act on a selection.
        return new DraftLocationSelectionHandlerFactory(draftProvider(), provideTreeProvider.get(), movePageProvider(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule), metadataProvider());
      }

      @Override
      public NotificationListHostPresenter getNotificationListHostPresenter() {
        // Constructs the presenter with newInstance and then applies member injection to the
        // result; the IO, main and computation schedulers come from the root, the error dispatcher
        // and disposers from the Confluence level, and the notification sources and trackers from
        // account scope.
        return injectNotificationListHostPresenter(NotificationListHostPresenter_Factory.newInstance(provideNotificationProvider.get(), provideNotificationAnalyticsDelegateProvider.get(), provideConnieUserTrackerProvider.get(), notificationFilterStateAccessor(), provideNotificationExperienceLoggerProvider.get(), (Scheduler) migrateComponent.provideIoSchedulerProvider.get(), (Scheduler) migrateComponent.provideMainSchedulerProvider.get(), (Scheduler) migrateComponent.provideComputationSchedulerProvider.get(), (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get(), confluenceComponentImpl.lifecycleEventSubscriptionDisposer(), BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule)));
      }
    }
  }
}

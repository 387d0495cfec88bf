/*
 * Holds a three-level dependency graph for the Confluence Android app: DaggerMigrateComponent
 * contains ConfluenceComponentImpl, which contains AccountComponentImpl. The account level keeps
 * one javax.inject.Provider field per dependency it can hand out, from Room DAOs and network
 * clients up to screen fragments and the Mobius loop factories behind those screens. It also keeps
 * final references to its modules, its ConnieAccount and both enclosing components. Both nested
 * classes are static, so the only links to the outer levels are those explicit final fields.
 * Consumers call get() on a Provider field to obtain an instance.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import androidx.fragment.app.Fragment;
import com.atlassian.android.confluence.MobilekitUserServices;
import com.atlassian.android.confluence.core.common.analytics.UiEventLogger;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule;
import com.atlassian.android.confluence.core.common.config.RemoteSiteConfig;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.external.android.webview.SiteCookieManager;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.internal.account.user.UserProvider;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedDataModule;
import com.atlassian.android.confluence.core.common.internal.data.db.TransactionHelper;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSession;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSessionCache;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.UpdatePageInputFactory;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule;
import com.atlassian.android.confluence.core.common.internal.store.Store;
import com.atlassian.android.confluence.core.common.internal.user.data.db.UserContextEntityDao;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule;
import com.atlassian.android.confluence.core.common.internal.user.model.UserContext;
import com.atlassian.android.confluence.core.common.internal.user.provider.UserContextProvider;
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceNotificationSettingProvider;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceSettingLifeCycleObserver;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.SettingsProvider;
import com.atlassian.android.confluence.core.feature.account.settings.SettingsFragment;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect;
import com.atlassian.android.confluence.core.feature.account.settings.effect.ShowFeedbackScreenEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SwitchSiteEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateFabricRendererPreferenceEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateLocalAuthEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateShakeToFeedbackPreferenceEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.ThemeSettingsEventSource;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsState;
import com.atlassian.android.confluence.core.feature.account.theme.ThemeFragment;
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect;
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeViewEffect;
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent;
import com.atlassian.android.confluence.core.feature.account.theme.model.ThemeState;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.TemporarySavedListComponent;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule;
import com.atlassian.android.confluence.core.feature.onboarding.network.SpacesCountClient;
import com.atlassian.android.confluence.core.feature.onboarding.network.SuggestedSpacesMixedFlavorsClient;
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.SuggestedSpacesMixedFlavorsProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.SuggestedSpacesProvider;
import com.atlassian.android.confluence.core.feature.onboarding.store.OnboardingStore;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.RandomDescriptionChooser;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesState;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesViewEffect;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropEffect;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropViewEffect;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropEvent;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropState;
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler.SaveRestrictionsEffectHandler;
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;
import com.atlassian.android.confluence.core.feature.profile.data.network.ApolloUserProfileClient;
import com.atlassian.android.confluence.core.feature.reactions.ReactionPageLikeProvider;
import com.atlassian.android.confluence.core.feature.reactions.RoomReactionStore;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule;
import com.atlassian.android.confluence.core.feature.sitesettings.SiteLikeStatusApolloClient;
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment;
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateApiInterface;
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateApolloClient;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.RestSpaceCreateProvider;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.RoomSpaceEntityInserter;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceCreateProvider;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceEntityInserter;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceLocalUpdater;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEffect;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateState;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateViewEffect;
import com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler.SpaceRequestValidator;
import com.atlassian.android.confluence.core.feature.spaces.provider.RoomWatchUnwatchProvider;
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceProvider;
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceWatchUnwatchProvider;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivityLauncher;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.ViewPageRequestFactory;
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.ShareEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule;
import com.atlassian.android.confluence.core.feature.viewpage.table.provider.TableProvider;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroComponent;
import com.atlassian.android.confluence.core.model.provider.content.uploads.UploadInfoProvider;
import com.atlassian.android.confluence.core.push.PushRegistrationErrorLogger;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.android.confluence.shared.data.room.dao.CompositeUpserter;
import com.atlassian.android.confluence.shared.data.room.dao.ReactedUserDao;
import com.atlassian.android.confluence.shared.data.room.dao.ReactionDao;
import com.atlassian.android.confluence.shared.data.room.dao.RecentlyViewedPageUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceNameUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceUpdateForTreeDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;
import com.atlassian.confluence.core.feature.contentsync.SubscriptionJoiner;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceApolloInterceptor;
import com.atlassian.mobilekit.elements.share.ShareConfig;
import com.atlassian.mobilekit.elements.share.provider.ShareUserProvider;
import com.atlassian.mobilekit.module.configs.api.Configs;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;
import com.atlassian.mobilekit.restkit.HeadersProvider;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

import okhttp3.OkHttpClient;

/**
 * Top level of the graph and the concrete MigrateComponent. Because it is final, it cannot be
 * subclassed, so it cannot be extended to override how dependencies are supplied.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Being a static nested class, it holds no hidden reference to a DaggerMigrateComponent
   * instance. Any link it needs to the outer level has to be an ordinary field.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {

    /**
     * Account-scoped level nested inside ConfluenceComponentImpl. It is static too, which is why
     * migrateComponent and confluenceComponentImpl appear below as explicit fields rather than as
     * implicit outer references.
     */
    private static final class AccountComponentImpl extends AccountComponent{
      /**
       * The provided value is a function, not a ready loop factory. A caller first supplies a
       * Consumer that receives SettingsViewEffect values, and only then gets back the
       * MobiusLoop.Factory for SettingsState, SettingsEvent and SettingsEffect. The other four
       * loop fields of this shape (space create, suggested spaces, theme and value prop) follow
       * the same order.
       */
      private Provider<Function<Consumer<SettingsViewEffect>, MobiusLoop.Factory<SettingsState, SettingsEvent, SettingsEffect>>> provideSettingsLoopProvider;
      private Provider<SettingsProvider> provideSettingsProvider;
      private Provider<ShareConfig> provideShareConfigProvider;
      private Provider<ShareEventLogger> provideShareEventLoggerProvider;
      private Provider<ShareUserProvider> provideShareUserProvider;
      private Provider<SiteConfig> provideSiteConfigProvider;
      /**
       * Despite its name, this field yields a SiteSettingsProvider, while
       * provideSiteConfigProvider just above yields a SiteConfig. Pick by the declared type, not
       * by the name.
       */
      private Provider<SiteSettingsProvider> provideSiteConfigurationProvider;
      private Provider<SiteCookieManager> provideSiteCookieManagerProvider;
      private Provider<SiteEmojiLoader> provideSiteEmojiLoaderProvider;
      private Provider<Site> provideSiteProvider;
      /**
       * SpaceCreateApiInterface here and SpaceCreateApolloClient on the next line are separate
       * types with separate providers. Switching a consumer from one to the other changes which
       * client type it receives.
       */
      private Provider<SpaceCreateApiInterface> provideSpaceApiProvider;
      private Provider<SpaceCreateApolloClient> provideSpaceCreateClientProvider;
      private Provider<Function<Consumer<SpaceCreateViewEffect>, MobiusLoop.Factory<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>>> provideSpaceCreateLoopProvider;
      /**
       * Typed as SpaceCreateProvider. restSpaceCreateProvider further down is held separately with
       * the type RestSpaceCreateProvider, so a consumer gets whichever of the two types it
       * declares.
       */
      private Provider<SpaceCreateProvider> provideSpaceCreateProvider;
      /**
       * Typed as SpaceEntityInserter, while roomSpaceEntityInserterProvider is typed as
       * RoomSpaceEntityInserter. The watch and unwatch pair (SpaceWatchUnwatchProvider and
       * RoomWatchUnwatchProvider) is split the same way.
       */
      private Provider<SpaceEntityInserter> provideSpaceEntityInserterProvider;
      private Provider<SpaceProvider> provideSpaceProvider;
      private Provider<SpaceWatchUnwatchProvider> provideSpaceWatchUnwatchProvider;
      private Provider<SpacesCountClient> provideSpacesCountClientProvider;
      private Provider<OnboardingStore> provideStoreProvider;
      private Provider<SubscriptionJoiner> provideSubscriptionJoinerProvider;
      /**
       * Typed as the androidx base Fragment class. suggestedSpacesFragmentProvider yields the
       * concrete SuggestedSpacesFragment, so code that needs members of that class must use the
       * concrete field.
       */
      private Provider<Fragment> provideSuggestedSpacesFragmentProvider;
      private Provider<Function<Consumer<SuggestedSpacesViewEffect>, MobiusLoop.Factory<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>>> provideSuggestedSpacesLoopBuilderProvider;
      private Provider<SuggestedSpacesMixedFlavorsClient> provideSuggestedSpacesMultipleFlavorsClientProvider;
      private Provider<SuggestedSpacesProvider> provideSuggestedSpacesProvider;
      /**
       * Supplies the Mobius Update for the suggested spaces screen, the function that turns a
       * state and an event into the next state and effects. It is kept apart from the loop builder
       * on provideSuggestedSpacesLoopBuilderProvider.
       */
      private Provider<Update<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>> provideSuggestedSpacesUpdaterProvider;
      private Provider<TableProvider> provideTableProvider;
      private Provider<Fragment> provideThemeFragmentProvider;
      /**
       * Takes a Consumer of ThemeViewEffect and returns the theme loop factory. The matching
       * Update lives on provideThemeUpdaterProvider.
       */
      private Provider<Function<Consumer<ThemeViewEffect>, MobiusLoop.Factory<ThemeState, ThemeEvent, ThemeEffect>>> provideThemeLoopBuilderProvider;
      private Provider<Update<ThemeState, ThemeEvent, ThemeEffect>> provideThemeUpdaterProvider;
      private Provider<TransactionHelper> provideTransactionHelperProvider;
      private Provider<TreeProvider> provideTreeProvider;
      /**
       * The name mentions a tree updater, but the provided type is SpaceLocalUpdater.
       */
      private Provider<SpaceLocalUpdater> provideTreeUpdaterProvider;
      private Provider<UiEventLogger> provideUiEventLoggerProvider;
      private Provider<UpdatePageInputFactory> provideUpdatePageInputFactoryProvider;
      /**
       * The numeric suffixes on the updater fields carry no meaning. This one serves space create,
       * provideUpdaterProvider2 serves value prop and provideUpdaterProvider3 serves settings.
       * Only the type parameters tell them apart, so mixing them up fails at compile time rather
       * than at run time.
       */
      private Provider<Update<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>> provideUpdaterProvider;
      private Provider<Update<ValuePropState, ValuePropEvent, ValuePropEffect>> provideUpdaterProvider2;
      private Provider<Update<SettingsState, SettingsEvent, SettingsEffect>> provideUpdaterProvider3;
      private Provider<UploadInfoProvider> provideUploadInfoProvider;
      /**
       * Holds a ContentMediaSessionCache whose element type is fixed to
       * ContentMediaSession.UploadContentMediaSession. Other session kinds cannot be stored
       * through this field.
       */
      private Provider<ContentMediaSessionCache<ContentMediaSession.UploadContentMediaSession>> provideUploadTokenMediaSessionCacheProvider;
      private Provider<UserContextEntityDao> provideUserContextEntityDaoProvider;
      private Provider<UserContextProvider> provideUserContextProvider;
      /**
       * Supplies a Store of UserContext. It sits beside provideUserContextEntityDaoProvider and
       * provideUserContextProvider, which hand out the DAO and the provider for the same
       * UserContext data as separate objects.
       */
      private Provider<Store<UserContext>> provideUserContextStoreProvider;
      private Provider<ApolloUserProfileClient> provideUserProfileClientProvider;
      private Provider<UserProvider> provideUserProvider;
      /**
       * Both this field and siteAnalyticsProvider have the type AtlassianUserTracking. Swapping
       * one for the other still compiles, so choose by field name.
       */
      private Provider<AtlassianUserTracking> provideUserTrackingProvider;
      /**
       * Supplies the SpaceRequestValidator used on the space create side. Its type differs from
       * every other field, so it cannot be confused with one.
       */
      private Provider<SpaceRequestValidator> provideValidatorProvider;
      private Provider<Function<Consumer<ValuePropViewEffect>, MobiusLoop.Factory<ValuePropState, ValuePropEvent, ValuePropEffect>>> provideValuePropLoopProvider;
      private Provider<ViewPageActivityLauncher> provideViewPageActivityLauncherProvider;
      private Provider<ViewPageRequestFactory> provideViewPageRequestFactoryProvider;
      private Provider<Fragment> provideWelcomeFragmentProvider;
      /**
       * This field and providesAuthenticatedAppInfoHeadersProvider share the type HeadersProvider.
       * Only the field chosen decides which header set a client receives.
       */
      private Provider<HeadersProvider> providesAppInfoHeadersProvider;
      private Provider<HeadersProvider> providesAuthenticatedAppInfoHeadersProvider;
      /**
       * The lifecycle observer and providesDeviceNotificationSettingsProvider below supply
       * different types. A consumer needing the device notification setting state must use the
       * latter.
       */
      private Provider<DeviceSettingLifeCycleObserver> providesDeviceNotificationLifeCycleObserverProvider;
      private Provider<DeviceNotificationSettingProvider> providesDeviceNotificationSettingsProvider;
      private Provider<PushRegistrationErrorLogger> pushRegistrationErrorLoggerProvider;
      private Provider<RandomDescriptionChooser> randomDescriptionChooserProvider;
      /**
       * Yields a Function0 that returns a kotlin Random, not a Random itself. Callers must invoke
       * the function to get a generator. RandomDescriptionChooser is supplied by the field just
       * above.
       */
      private Provider<Function0<Random>> randomMakerProvider;
      /**
       * The reacted-user DAO, the reaction DAO and roomReactionStoreProvider are separate
       * providers. The store is exposed as its own type rather than through either DAO.
       */
      private Provider<ReactedUserDao> reactedUserDaoProvider;
      private Provider<ReactionDao> reactionDaoProvider;
      private Provider<ReactionPageLikeProvider> reactionPageLikeProvider;
      private Provider<RecentlyViewedPageUpdateDao> recentlyViewedPageUpdateDaoProvider;
      private Provider<RemoteSiteConfig> remoteSiteConfigProvider;
      private Provider<RestSpaceCreateProvider> restSpaceCreateProvider;
      /**
       * Only the concrete RestrictionsFragment type is held for this screen. Unlike several other
       * screens, it has no companion Fragment-typed provider field.
       */
      private Provider<RestrictionsFragment> restrictionsFragmentProvider;
      private Provider<RoomReactionStore> roomReactionStoreProvider;
      private Provider<RoomSpaceEntityInserter> roomSpaceEntityInserterProvider;
      private Provider<RoomWatchUnwatchProvider> roomWatchUnwatchProvider;
      private Provider<SaveRestrictionsEffectHandler> saveRestrictionsEffectHandlerProvider;
      /**
       * Supplies a SentryPerformanceApolloInterceptor, an interceptor type for Apollo requests.
       */
      private Provider<SentryPerformanceApolloInterceptor> sentryPerformanceMonitoringProvider;
      /**
       * This screen has two providers: this one typed as SettingsFragment and
       * settingsFragmentProvider2 typed as plain Fragment. Code that needs SettingsFragment
       * members must use this one.
       */
      private Provider<SettingsFragment> settingsFragmentProvider;
      private Provider<Fragment> settingsFragmentProvider2;
      private Provider<ShowFeedbackScreenEffectHandler> showFeedbackScreenEffectHandlerProvider;
      /**
       * Typed as EffectHandler of some subtype of SettingsEffect that emits SettingsEvent. The
       * wildcard lets handlers for different settings effects share one field type. Five fields
       * here have this exact type: this one, switch site, fabric renderer, local auth and shake to
       * feedback. The concrete-typed providers sit alongside them.
       */
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> showFeedbackScreenEffectHandlerProvider2;
      private Provider<SignedInAuthAccountProvider> signedInAccountProvider;
      private Provider<AtlassianUserTracking> siteAnalyticsProvider;
      private Provider<Configs> siteConfigsProvider;
      /**
       * Named for configs, but the provided type is FeatureFlagClient. siteConfigsProvider just
       * above is the field that yields Configs.
       */
      private Provider<FeatureFlagClient> siteFx3ConfigsProvider;
      private Provider<SiteLikeStatusApolloClient> siteLikeStatusApolloClientProvider;
      private Provider<SpaceCreateFragment> spaceCreateFragmentProvider;
      private Provider<Fragment> spaceCreateFragmentProvider2;
      /**
       * The three space DAOs (SpaceEntityDao, SpaceNameUpdateDao and SpaceUpdateForTreeDao) are
       * distinct types with their own providers. A consumer receives only the DAO type it
       * declares.
       */
      private Provider<SpaceEntityDao> spaceEntityDaoProvider;
      private Provider<SpaceNameUpdateDao> spaceNameUpdateDaoProvider;
      private Provider<SpaceUpdateForTreeDao> spaceUpdateForTreeDaoProvider;
      private Provider<SuggestedSpacesFragment> suggestedSpacesFragmentProvider;
      private Provider<SuggestedSpacesMixedFlavorsProvider> suggestedSpacesMixedFlavorsProvider;
      private Provider<SwitchSiteEffectHandler> switchSiteEffectHandlerProvider;
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> switchSiteEffectHandlerProvider2;
      /**
       * Yields a TemporarySavedListComponent.Builder rather than the component itself. Each
       * consumer completes the builder on its own.
       */
      private Provider<TemporarySavedListComponent.Builder> temporarySavedListComponentBuilderProvider;
      private Provider<ThemeFragment> themeFragmentProvider;
      /**
       * Supplies the ThemeSettingsEventSource, a settings-package type that is listed beside the
       * theme screen providers.
       */
      private Provider<ThemeSettingsEventSource> themeSettingsEventSourceProvider;
      private Provider<UpdateFabricRendererPreferenceEffectHandler> updateFabricRendererPreferenceEffectHandlerProvider;
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> updateFabricRendererPreferenceEffectHandlerProvider2;
      private Provider<UpdateLocalAuthEffectHandler> updateLocalAuthEffectHandlerProvider;
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> updateLocalAuthPrefEffectHandlerProvider;
      private Provider<UpdateShakeToFeedbackPreferenceEffectHandler> updateShakeToFeedbackPreferenceEffectHandlerProvider;
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> updateShakeToFeedbackPreferenceEffectHandlerProvider2;
      /**
       * UpserterCacheUpdater and the CompositeUpserter on the next line are provided separately.
       */
      private Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider;
      private Provider<CompositeUpserter> upserterProvider;
      /**
       * Supplies an OkHttpClient. It is the only field here of that type, so any consumer asking
       * for OkHttpClient at this level can only receive this one.
       */
      private Provider<OkHttpClient> userScopedNetworkingClientProvider;
      private Provider<ValuePropFragment> valuePropFragmentProvider;
      private Provider<Fragment> valuePropFragmentProvider2;
      /**
       * Like the saved list builder, this yields a ViewMacroComponent.Builder that the caller must
       * complete, not a finished component.
       */
      private Provider<ViewMacroComponent.Builder> viewMacroBuilderProvider;
      private Provider<WelcomeFragment> welcomeFragmentProvider;
      /**
       * Always refers to this same object. It is set by a field initializer, so it holds its value
       * before any constructor body statements run.
       */
      private final AccountComponentImpl accountComponentImpl = this;
      /**
       * Explicit link to the outermost component. Because the class is static, this field is the
       * only route to it from here.
       */
      private final DaggerMigrateComponent migrateComponent;
      /**
       * Explicit link to the enclosing ConfluenceComponentImpl.
       */
      private final ConfluenceComponentImpl confluenceComponentImpl;
      /**
       * Final, so one AccountComponentImpl is tied to one ConnieAccount for its whole life.
       * Serving a different account takes a different instance.
       */
      private final ConnieAccount connieAccount;
      /**
       * The module references from here to the end are final, so every constructor must assign
       * each of them exactly once, and none can be replaced afterwards.
       */
      private final SearchModule searchModule;
      private final AtlassianShareModule atlassianShareModule;
      private final DraftsModule draftsModule;
      private final ApolloClientModule apolloClientModule;
      private final RestrictionsModule restrictionsModule;
      private final PageAccountModule pageAccountModule;
      private final AuthenticatedRoomModule authenticatedRoomModule;
      private final SettingsModule settingsModule;
      /**
       * MobilekitUserServices is held directly beside the modules, not through a Provider.
       */
      private final MobilekitUserServices mobilekitUserServices;
      private final HomeAccountModule homeAccountModule;
      private final AccountModule accountModule;
      private final NotificationsModule notificationsModule;
      /**
       * BaseAuthenticatedModule is kept alongside the feature modules as one more fixed reference.
       */
      private final BaseAuthenticatedModule baseAuthenticatedModule;
      private final SiteModule siteModule;
      private final ReactionsAccountModule reactionsAccountModule;
      private final PageMetadataModule pageMetadataModule;
      private final DbClientsModule dbClientsModule;
      private final AuthenticatedDataModule authenticatedDataModule;
      private final DeletePageModule deletePageModule;
      private final UserContextModule userContextModule;
      /**
       * Last of the fixed module references. Like the others, it cannot be reassigned after
       * construction.
       */
      private final AuthenticatedPushNotificationModule authenticatedPushNotificationModule;
    }
  }
}

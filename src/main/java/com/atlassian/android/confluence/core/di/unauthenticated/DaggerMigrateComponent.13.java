/*
 * Builds the object graph for one signed-in account as three nested Dagger components:
 * DaggerMigrateComponent at the root, ConfluenceComponentImpl inside it, and AccountComponentImpl
 * inside that. initialize3 fills the account component's Provider fields. Each factory becomes a
 * lazy Provider that builds its object on get(), and selected ones are wrapped in DoubleCheck so
 * they are built once per component instance. Account-level factories reach the application,
 * database, context and schedulers through migrateComponent, and the parent's message delegate,
 * dispatchers and error handlers through confluenceComponentImpl. Each factory keeps the Provider
 * reference it is handed, so a field must be assigned before any later statement passes it on.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import androidx.navigation.ui.AppBarConfiguration;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.MobilekitSiteServices;
import com.atlassian.android.confluence.MobilekitUserServices;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloMediaSessionClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloModule;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSiteEmojiLoader;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSiteEmojiLoader_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResultHandler;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResultHandler_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiPickerResultStreamProviderFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiRepositoryFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideFabricCloudConfigFactory;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.internal.account.provider.AccountMatcher;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedDataModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomInternalModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.AuthenticatedDeeplinkModule;
import com.atlassian.android.confluence.core.common.internal.media.DefaultContentMediaSessionCache;
import com.atlassian.android.confluence.core.common.internal.media.DefaultContentMediaSessionCache_Factory;
import com.atlassian.android.confluence.core.common.internal.media.DownloadContentMediaSessionCache;
import com.atlassian.android.confluence.core.common.internal.media.DownloadContentMediaSessionCache_Factory;
import com.atlassian.android.confluence.core.common.internal.media.data.network.DefaultMediaSessionClient;
import com.atlassian.android.confluence.core.common.internal.media.data.network.DefaultMediaSessionClient_Factory;
import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaSessionClient;
import com.atlassian.android.confluence.core.common.internal.media.provider.DefaultMediaSessionProvider;
import com.atlassian.android.confluence.core.common.internal.media.provider.DefaultMediaSessionProvider_Factory;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment_Factory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideUiEventLoggerFactory;
import com.atlassian.android.confluence.core.di.authenticated.RestModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideCloudConfigFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideProfileLoaderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideSiteEmojiLoaderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideTableProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbPageBodyTableClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideAccountPredicateFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideDownloadContentMediaSessionCacheFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideMiniEditorCapabilitiesFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideUploadTokenMediaSessionCacheFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvideRenderingPageBodyFormatCapabilitySwitchFactory;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.DefaultNotificationSettingsEventLogger;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.DefaultNotificationSettingsEventLogger_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvideNotificationSettingsFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvidePushNotificationSettingsEventLoggerFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvidesDeviceNotificationLifeCycleObserverFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvidesDeviceNotificationSettingsProviderFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultDeviceNotificationSettingProvider;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultDeviceNotificationSettingProvider_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultDeviceSettingLifeCycleObserver;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultDeviceSettingLifeCycleObserver_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsFragment;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsFragment_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsPresenter;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsPresenter_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideMediaSessionProviderFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeNavigationModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeNavigationModule_AppBarConfigurationFactory;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.LegacySavesModule;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideFilterDialogFragmentFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationFilterStateSetterFactory;
import com.atlassian.android.confluence.core.feature.onboarding.OnBoardingNavigationController;
import com.atlassian.android.confluence.core.feature.onboarding.OnBoardingNavigationController_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_DescriptionMakersFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideFavAndWatchProviderFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideFavAndWatchSpacesEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideLoadSuggestedSpacesEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideOnBoardingCompletionStatusUpdaterFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideOnBoardingFragmentFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideOnBoardingUserTypeProviderFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideRandomDescriptionChooserFactoryFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideSuggestedSpacesFragmentFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideSuggestedSpacesLoopBuilderFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideSuggestedSpacesProviderFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideSuggestedSpacesUpdaterFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideWelcomeFragmentFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule_ProvideSpacesCountClientFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule_ProvideSuggestedSpacesMultipleFlavorsClientFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule_RandomMakerFactory;
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment;
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSpacesCountClient;
import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSpacesCountClient_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSuggestedSpacesMixedFlavorsClient;
import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSuggestedSpacesMixedFlavorsClient_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultFavAndWatchSpaceProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultFavAndWatchSpaceProvider_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultOnBoardingOnDeviceStatusProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultUserTypeProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultUserTypeProvider_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.DefaultSuggestedSpacesProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.DefaultSuggestedSpacesProvider_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.SuggestedSpacesMixedFlavorsProvider_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionInfo;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.RandomDescriptionChooser_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.DefaultSuggestedSpacesUpdater_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler.FavAndWatchSpaceEffectHandler;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler.FavAndWatchSpaceEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler.LoadSuggestedSpacesEffectHandler;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler.LoadSuggestedSpacesEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule_EffectHandlersFactory;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule_ProvideUpdaterFactory;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule_ProvideValuePropLoopFactory;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule_ValuePropFragmentFactory;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropEffect;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.DefaultValuePropUpdater_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropEvent;
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DefaultLegacySpaceCacheUpdater;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DefaultLegacySpaceCacheUpdater_Factory;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule_ProvideLegacySpaceCacheUpdaterFactory;
import com.atlassian.android.confluence.core.feature.profile.provider.ProfileProvider;
import com.atlassian.android.confluence.core.feature.reactions.ConnieQuickReactionsProvider_Factory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule_ProvideQuickReactionProviderFactory;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule;
import com.atlassian.android.confluence.core.feature.spacecreate.DefaultSpaceKeyGenerator_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_CreateSpaceEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideKeyGeneratorFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideSpaceApiFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideSpaceCreateClientFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideSpaceCreateLoopFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideSpaceCreateProviderFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideSpaceEntityInserterFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideTreeUpdaterFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideUpdaterFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideValidatorFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_SpaceCreateFragmentFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.network.DefaultSpaceCreateApolloClient;
import com.atlassian.android.confluence.core.feature.spacecreate.network.DefaultSpaceCreateApolloClient_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.DefaultSpaceLocalUpdater;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.DefaultSpaceLocalUpdater_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.RestSpaceCreateProvider_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.RoomSpaceEntityInserter_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.state.DefaultSpaceCreateUpdater;
import com.atlassian.android.confluence.core.feature.spacecreate.state.DefaultSpaceCreateUpdater_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEffect;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent;
import com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler.CreateSpaceEffectHandler;
import com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler.CreateSpaceEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler.DefaultSpaceRequestValidator_Factory;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule_ProvideDbTreeSpaceStoreFactory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule;
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.DefaultShareEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.DefaultShareEventLogger_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule_ProvideShareEventLoggerFactory;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule;
import com.atlassian.android.confluence.core.review.di.InAppReviewModule;
import com.atlassian.android.confluence.core.review.di.InAppReviewModule_ProvideInAppReviewPrefsFactory;
import com.atlassian.android.confluence.core.review.di.InAppReviewModule_ProvideInAppReviewProviderFactory;
import com.atlassian.android.confluence.core.review.di.InAppReviewModule_ProvideReviewManagerFactory;
import com.atlassian.android.confluence.core.review.preferences.DefaultInAppReviewPrefs;
import com.atlassian.android.confluence.core.review.preferences.DefaultInAppReviewPrefs_Factory;
import com.atlassian.android.confluence.core.review.provider.DefaultInAppReviewProvider;
import com.atlassian.android.confluence.core.review.provider.DefaultInAppReviewProvider_Factory;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.android.confluence.shared.data.room.dao.PageTitleUpdateDao;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import java.util.Map;

import javax.inject.Provider;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

/**
 * Root component of the graph. Its providers, such as provideDbProvider, applicationProvider,
 * provideContextProvider and the three scheduler providers, are shared by every nested component
 * it owns, so one database and one application reach all account graphs built beneath it.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * A self-reference kept in a named field so that every nested component addresses root providers
   * through the same name, migrateComponent, whether it is the root itself or a child holding a
   * pointer back to it.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Middle layer between the root and the per-account graph. It is a static nested class, so it
   * cannot see the root's fields implicitly and must carry an explicit reference to reach them.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Analytics tracker handed to many account-level consumers: the share and
     * notification-settings event loggers, the UI event logger, the in-app review provider, the
     * welcome and loading fragments, and all three Mobius loop builders. If it is replaced, every
     * one of these sees the change.
     */
    private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

    /**
     * Self-reference under the name that account-level code uses to reach this layer's providers,
     * for example provideMessageDelegateProvider, ioDispatcherProvider and
     * mobiusErrorHandlerProvider.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Link to the root component. Because the class is static, this final field is the only path
     * from this layer to root-level providers such as the database and schedulers.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Per-account subgraph. initialize3 receives one ConnieAccount, and the account-scoped pieces,
     * such as the page body table client, the tree space store and the account predicate, are
     * built from connieAccountProvider, so each instance serves exactly one account.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * Supplies the account this component serves. It is read by the page body table client, the
       * account predicate and the tree space store, which tie database and media lookups to that
       * account, so it must be set before initialize3 runs.
       */
      private Provider<ConnieAccount> connieAccountProvider;

      /**
       * Data-access object passed to the Room space inserter alongside the space entity DAO. It
       * has to hold a provider before the inserter factory is created, because the factory keeps
       * the reference it receives.
       */
      private Provider<PageTitleUpdateDao> pageTitleUpdateDaoProvider;

      /**
       * The authenticated HTTP client provider. The cloud config and the fabric cloud config both
       * read it, so site config and emoji fetching go through the same authenticated client setup.
       */
      private Provider<OkHttpClient> provideAuthenticatedOkHttpClientProvider;

      /**
       * Concrete media session client, stored while it is passed straight to the Apollo client
       * module. That module then exposes it as the MediaSessionClient interface held in
       * provideApolloMediaSessionClientProvider.
       */
      private Provider<DefaultMediaSessionClient> defaultMediaSessionClientProvider;

      /**
       * The single Apollo client source for this account. The media session client, the
       * space-create client, the suggested-spaces client and the spaces-count client all take it,
       * so a change here affects every GraphQL-backed feature below.
       */
      private Provider<ApolloClient> provideApolloClientProvider;

      private Provider<DefaultShareEventLogger> defaultShareEventLoggerProvider;

      /**
       * Unwrapped factory for the emoji loader. It is reached only through the DoubleCheck around
       * the account module's site emoji loader, so along that path it is built just once.
       */
      private Provider<DefaultSiteEmojiLoader> defaultSiteEmojiLoaderProvider;

      /**
       * Coroutine scope shared by the emoji loader, the local space updater and the device
       * notification setting provider. Work launched by those three objects lives in this one
       * scope.
       */
      private Provider<CoroutineScope> coroutineScopeProvider;

      private Provider<DefaultInAppReviewPrefs> defaultInAppReviewPrefsProvider;

      /**
       * A second, separate coroutine scope that only the in-app review provider uses, which keeps
       * review work out of the scope shared by the emoji, space and notification code.
       */
      private Provider<CoroutineScope> coroutineScopeProvider2;

      private Provider<DefaultInAppReviewProvider> defaultInAppReviewProvider;

      private Provider<DefaultSpaceCreateUpdater> defaultSpaceCreateUpdaterProvider;

      private Provider<DefaultSpaceLocalUpdater> defaultSpaceLocalUpdaterProvider;

      private Provider<DefaultLegacySpaceCacheUpdater> defaultLegacySpaceCacheUpdaterProvider;

      /**
       * Concrete create-space handler. It is not memoized, so each get() builds a fresh handler
       * from the space-create provider, validator, tree updater, error handler and legacy cache
       * updater.
       */
      private Provider<CreateSpaceEffectHandler> createSpaceEffectHandlerProvider;

      private Provider<FavAndWatchSpaceEffectHandler> favAndWatchSpaceEffectHandlerProvider;

      private Provider<ApolloSpacesCountClient> apolloSpacesCountClientProvider;

      private Provider<ApolloSuggestedSpacesMixedFlavorsClient> apolloSuggestedSpacesMixedFlavorsClientProvider;

      private Provider<AppBarConfiguration> appBarConfigurationProvider;

      /**
       * The same create-space handler seen through the EffectHandler type. Only this typed form
       * can be put into the effect-handler map, whose values must be EffectHandler<? extends
       * SpaceCreateEffect, SpaceCreateEvent>.
       */
      private Provider<EffectHandler<? extends SpaceCreateEffect, SpaceCreateEvent>> createSpaceEffectHandlerProvider2;

      private Provider<DefaultContentMediaSessionCache> defaultContentMediaSessionCacheProvider;

      private Provider<DefaultDeviceNotificationSettingProvider> defaultDeviceNotificationSettingProvider;

      private Provider<DefaultDeviceSettingLifeCycleObserver> defaultDeviceSettingLifeCycleObserverProvider;

      private Provider<DefaultFavAndWatchSpaceProvider> defaultFavAndWatchSpaceProvider;

      private Provider<DefaultMediaSessionProvider> defaultMediaSessionProvider;

      private Provider<DefaultNotificationSettingsEventLogger> defaultNotificationSettingsEventLoggerProvider;

      private Provider<DefaultOnBoardingOnDeviceStatusProvider> defaultOnBoardingOnDeviceStatusProvider;

      private Provider<DefaultSpaceCreateApolloClient> defaultSpaceCreateApolloClientProvider;

      private Provider<DefaultSuggestedSpacesProvider> defaultSuggestedSpacesProvider;

      private Provider<DefaultUserTypeProvider> defaultUserTypeProvider;

      /**
       * Memoized map from each Description subclass to a function that turns DescriptionInfo into
       * that description. The random description chooser reads it to build suggested-space
       * descriptions.
       */
      private Provider<Map<Class<? extends Description>, Function1<DescriptionInfo, Description>>> descriptionMakersProvider;

      private Provider<DownloadContentMediaSessionCache> downloadContentMediaSessionCacheProvider;

      /**
       * Value-prop effect handlers come as a complete map from the module itself, unlike the
       * space-create and suggested-spaces maps, which are assembled here with MapFactory.
       */
      private Provider<Map<Class<? extends ValuePropEffect>, EffectHandler<? extends ValuePropEffect, ValuePropEvent>>> effectHandlersProvider;

      private Provider<EmojiPickerResultHandler> emojiPickerResultHandlerProvider;

      private Provider<LoadSuggestedSpacesEffectHandler> loadSuggestedSpacesEffectHandlerProvider;

      /**
       * Effect-to-handler map for the space-create loop. The map holds a single entry keyed by
       * SpaceCreateEffect.CreateSpace, so it holds no handler for any other effect class.
       */
      private Provider<Map<Class<? extends SpaceCreateEffect>, EffectHandler<? extends SpaceCreateEffect, SpaceCreateEvent>>> mapOfClassOfAndEffectHandlerOfAndSpaceCreateEventProvider;

      /**
       * Effect-to-handler map for the suggested-spaces loop. It holds two entries,
       * LoadSuggestedSpaces and FavAndWatchSpace, which point at their module-provided handlers.
       */
      private Provider<Map<Class<? extends SuggestedSpacesEffect>, EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent>>> mapOfClassOfAndEffectHandlerOfAndSuggestedSpacesEventProvider;

      private Provider<NotificationFilterDialogFragment> notificationFilterDialogFragmentProvider;

      private Provider<NotificationSettingsFragment> notificationSettingsFragmentProvider;

      private Provider<NotificationSettingsPresenter> notificationSettingsPresenterProvider;

      private Provider<OnBoardingLoadingFragment> onBoardingLoadingFragmentProvider;

      /**
       * Not memoized, so the suggested-spaces, loading and value-prop fragments each get their own
       * controller. All of them wrap the one memoized completion status updater, so the completion
       * state they record is shared.
       */
      private Provider<OnBoardingNavigationController> onBoardingNavigationControllerProvider;

      private Provider<ProfileProvider> profileProvider;

      /**
       * The account matcher, memoized so media code compares against one matcher per account
       * component, built from connieAccountProvider.
       */
      private Provider<AccountMatcher> provideAccountPredicateProvider;

      /**
       * Interface-typed media session client. The media session provider needs it, together with
       * both caches, so it must be assigned before that provider is created.
       */
      private Provider<MediaSessionClient> provideApolloMediaSessionClientProvider;

      /**
       * Assigns the account component's providers in dependency order, taking every module
       * instance plus the account. Module parameters are not called here: each module factory
       * keeps the module and calls its provide method only when get() is first invoked. Several
       * providers read here, such as profileProvider, coroutineScopeProvider and
       * defaultOnBoardingOnDeviceStatusProvider, must already hold a value when this runs.
       */
      private void initialize3(final AccountModule accountModuleParam, final SiteModule siteModuleParam,
          final RestModule restModuleParam, final DbClientsModule dbClientsModuleParam,
          final BaseAuthenticatedModule baseAuthenticatedModuleParam, final MediaModule mediaModuleParam,
          final SearchModule searchModuleParam, final SpacesModule spacesModuleParam,
          final SpaceCreateModule spaceCreateModuleParam, final NotificationsModule notificationsModuleParam,
          final NotificationCommentsModule notificationCommentsModuleParam,
          final NotificationSettingsModule notificationSettingsModuleParam, final DraftsModule draftsModuleParam,
          final LegacySavesModule legacySavesModuleParam, final PageTreeModule pageTreeModuleParam,
          final DeletePageModule deletePageModuleParam, final MobilekitUserServices mobilekitUserServicesParam,
          final MobilekitSiteServices mobilekitSiteServicesParam,
          final AuthenticatedRoomModule authenticatedRoomModuleParam,
          final AuthenticatedRoomInternalModule authenticatedRoomInternalModuleParam,
          final PageMetadataModule pageMetadataModuleParam, final ApolloModule apolloModuleParam,
          final ApolloClientModule apolloClientModuleParam, final UserContextModule userContextModuleParam,
          final HomeAccountModule homeAccountModuleParam, final HomeNavigationModule homeNavigationModuleParam,
          final OnboardingInternalModule onboardingInternalModuleParam,
          final ValuePropInternalModule valuePropInternalModuleParam,
          final OnboardingModule onboardingModuleParam,
          final AuthenticatedPushNotificationModule authenticatedPushNotificationModuleParam,
          final AtlassianShareModule atlassianShareModuleParam, final SettingsModule settingsModuleParam,
          final ThemeModule themeModuleParam, final RestrictionsModule restrictionsModuleParam,
          final LanguageModule languageModuleParam, final PageAccountModule pageAccountModuleParam,
          final AuthenticatedDeeplinkModule authenticatedDeeplinkModuleParam,
          final InAppReviewModule inAppReviewModuleParam,
          final AuthenticatedDataModule authenticatedDataModuleParam,
          final SubscriptionClientModule subscriptionClientModuleParam,
          final SiteEmojiModule siteEmojiModuleParam, final ReactionsAccountModule reactionsAccountModuleParam,
          final ConnieAccount account) {
        // The capability switch is created from fabric preferences on each get(), because it is
        // not wrapped in DoubleCheck.
        this.provideRenderingPageBodyFormatCapabilitySwitchProvider = PageAccountModule_ProvideRenderingPageBodyFormatCapabilitySwitchFactory.create(pageAccountModuleParam, provideFabricPrefsProvider);
        // The assignment inside the argument stores the concrete share logger's provider in its
        // field and also hands it to the share module, which exposes it under the logger type it
        // binds. Both are fed the same user tracker.
        this.provideShareEventLoggerProvider = AtlassianShareModule_ProvideShareEventLoggerFactory.create(atlassianShareModuleParam, defaultShareEventLoggerProvider = DefaultShareEventLogger_Factory.create(provideConnieUserTrackerProvider));
        // The picker result handler is wrapped in DoubleCheck, so every stream provider the emoji
        // module hands out draws from one handler per account component, even though the stream
        // provider itself is rebuilt on each get().
        this.provideEmojiPickerResultStreamProvider = SiteEmojiModule_ProvideEmojiPickerResultStreamProviderFactory.create(siteEmojiModuleParam, emojiPickerResultHandlerProvider = DoubleCheck.provider(EmojiPickerResultHandler_Factory.create()));
        // Memoized, so every consumer in this account component logs UI events through one logger
        // instance built on the shared tracker.
        this.provideUiEventLoggerProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideUiEventLoggerFactory.create(baseAuthenticatedModuleParam, provideConnieUserTrackerProvider));
        // The page body table client is memoized and built from the root database provider plus
        // the account. Table providers from the account module are recreated on each get() but
        // always wrap that one client.
        this.provideTableProvider = AccountModule_ProvideTableProviderFactory.create(accountModuleParam, provideDbPageBodyTableClientProvider = DoubleCheck.provider(DbClientsModule_ProvideDbPageBodyTableClientFactory.create(dbClientsModuleParam, migrateComponent.provideDbProvider, connieAccountProvider)));
        // First get() builds the matcher from the account and caches it; later calls return the
        // same instance under DoubleCheck's double-checked locking.
        this.provideAccountPredicateProvider = DoubleCheck.provider(MediaModule_ProvideAccountPredicateFactory.create(mediaModuleParam, connieAccountProvider));
        // The Apollo client module adapts the concrete client, built on the shared Apollo client,
        // to MediaSessionClient. This statement must run before the media session provider below,
        // which reads the interface field.
        this.provideApolloMediaSessionClientProvider = ApolloClientModule_ProvideApolloMediaSessionClientFactory.create(apolloClientModuleParam, defaultMediaSessionClientProvider = DefaultMediaSessionClient_Factory.create(provideApolloClientProvider));
        // The upload-token cache and the download cache below are separate objects, yet both are
        // built on provideMediaSessionStoreProvider, so they read and write the same session
        // store.
        this.provideUploadTokenMediaSessionCacheProvider = MediaModule_ProvideUploadTokenMediaSessionCacheFactory.create(mediaModuleParam, defaultContentMediaSessionCacheProvider = DefaultContentMediaSessionCache_Factory.create(provideMediaSessionStoreProvider));
        // The concrete download cache is not memoized, so a new wrapper over the shared session
        // store is made each time the module provider is asked.
        this.provideDownloadContentMediaSessionCacheProvider = MediaModule_ProvideDownloadContentMediaSessionCacheFactory.create(mediaModuleParam, downloadContentMediaSessionCacheProvider = DownloadContentMediaSessionCache_Factory.create(provideMediaSessionStoreProvider));
        // Combines the media session client and both caches assigned just above; swapping their
        // order with this statement would hand the factory unset fields. Memoized through the
        // drafts module, so one media session provider serves the account.
        this.provideMediaSessionProvider = DoubleCheck.provider(DraftsModule_ProvideMediaSessionProviderFactory.create(draftsModuleParam, defaultMediaSessionProvider = DefaultMediaSessionProvider_Factory.create(provideApolloMediaSessionClientProvider, provideUploadTokenMediaSessionCacheProvider, provideDownloadContentMediaSessionCacheProvider)));
        // The profile loader is memoized, so the profile provider and the parent's message
        // delegate are fetched just once, on the first get().
        this.provideProfileLoaderProvider = DoubleCheck.provider(AccountModule_ProvideProfileLoaderFactory.create(accountModuleParam, profileProvider, confluenceComponentImpl.provideMessageDelegateProvider));
        // The quick reaction provider takes no dependencies. The reactions module wraps it and
        // DoubleCheck caches the result per account.
        this.provideQuickReactionProvider = DoubleCheck.provider(ReactionsAccountModule_ProvideQuickReactionProviderFactory.create(reactionsAccountModuleParam, ConnieQuickReactionsProvider_Factory.create()));
        // A module-only provider with no inputs, cached so mini-editor capabilities are computed
        // once per account component.
        this.provideMiniEditorCapabilitiesProvider = DoubleCheck.provider(MediaModule_ProvideMiniEditorCapabilitiesFactory.create(mediaModuleParam));
        // Cloud config for this account comes from the site and the authenticated HTTP client, and
        // is memoized so both are read only on the first get().
        this.provideCloudConfigProvider2 = DoubleCheck.provider(AccountModule_ProvideCloudConfigFactory.create(accountModuleParam, provideSiteProvider, provideAuthenticatedOkHttpClientProvider));
        // Builds a chain from the inside out. The fabric cloud config uses the HTTP client and
        // site, the emoji repository uses that config, and the default emoji loader uses the
        // repository, the first coroutine scope, the IO dispatcher and the app context. The
        // config, the repository and the outer loader are all memoized, so the chain is built
        // once.
        this.provideSiteEmojiLoaderProvider = DoubleCheck.provider(AccountModule_ProvideSiteEmojiLoaderFactory.create(accountModuleParam, defaultSiteEmojiLoaderProvider = DefaultSiteEmojiLoader_Factory.create(provideEmojiRepositoryProvider = DoubleCheck.provider(SiteEmojiModule_ProvideEmojiRepositoryFactory.create(siteEmojiModuleParam, provideFabricCloudConfigProvider = DoubleCheck.provider(SiteEmojiModule_ProvideFabricCloudConfigFactory.create(siteEmojiModuleParam, provideAuthenticatedOkHttpClientProvider, provideSiteProvider)))), coroutineScopeProvider, confluenceComponentImpl.ioDispatcherProvider, migrateComponent.provideContextProvider)));
        // The review preferences combine the parent's preference store with the application. They
        // are not memoized, but the in-app review provider below is, so along that path they are
        // built once.
        this.provideInAppReviewPrefsProvider = InAppReviewModule_ProvideInAppReviewPrefsFactory.create(inAppReviewModuleParam, defaultInAppReviewPrefsProvider = DefaultInAppReviewPrefs_Factory.create(confluenceComponentImpl.providePreferenceStoreProvider, migrateComponent.applicationProvider));
        // The review manager is built from the application alone and is created again on each
        // get().
        this.provideReviewManagerProvider = InAppReviewModule_ProvideReviewManagerFactory.create(inAppReviewModuleParam, migrateComponent.applicationProvider);
        // Needs the prefs and review manager assigned just above, plus site config, the second
        // coroutine scope and the tracker. DoubleCheck keeps one review provider per account, so
        // its state persists across callers.
        this.provideInAppReviewProvider = DoubleCheck.provider(InAppReviewModule_ProvideInAppReviewProviderFactory.create(inAppReviewModuleParam, defaultInAppReviewProvider = DefaultInAppReviewProvider_Factory.create(provideSiteConfigProvider, provideInAppReviewPrefsProvider, coroutineScopeProvider2, provideConnieUserTrackerProvider, provideReviewManagerProvider)));
        // The updater takes the key generator, which the module derives from the default space-key
        // generator. Neither the key generator nor the updater is memoized.
        this.provideUpdaterProvider = SpaceCreateModule_ProvideUpdaterFactory.create(spaceCreateModuleParam, defaultSpaceCreateUpdaterProvider = DefaultSpaceCreateUpdater_Factory.create(provideKeyGeneratorProvider = SpaceCreateModule_ProvideKeyGeneratorFactory.create(spaceCreateModuleParam, DefaultSpaceKeyGenerator_Factory.create())));
        // The space API is memoized over Retrofit, so every REST space-create provider built here
        // shares one API instance.
        this.provideSpaceCreateProvider = SpaceCreateModule_ProvideSpaceCreateProviderFactory.create(spaceCreateModuleParam, restSpaceCreateProvider = RestSpaceCreateProvider_Factory.create(provideSpaceApiProvider = DoubleCheck.provider(SpaceCreateModule_ProvideSpaceApiFactory.create(spaceCreateModuleParam, provideRetrofitProvider))));
        // The default request validator has no dependencies. The module exposes it under the
        // validator type, and a fresh one is made on each get().
        this.provideValidatorProvider = SpaceCreateModule_ProvideValidatorFactory.create(spaceCreateModuleParam, DefaultSpaceRequestValidator_Factory.create());
        // The tree space store is memoized per account and built from the root database, the list
        // metadata store and the account. The local space updater below depends on it.
        this.provideDbTreeSpaceStoreProvider = DoubleCheck.provider(SpacesModule_ProvideDbTreeSpaceStoreFactory.create(spacesModuleParam, migrateComponent.provideDbProvider, provideDbListMetadataStoreProvider, connieAccountProvider));
        // The Room inserter writes through the authenticated database and two DAOs: space entities
        // and page title updates.
        this.provideSpaceEntityInserterProvider = SpaceCreateModule_ProvideSpaceEntityInserterFactory.create(spaceCreateModuleParam, roomSpaceEntityInserterProvider = RoomSpaceEntityInserter_Factory.create(provideAuthenticatedRoomDatabaseProvider, spaceEntityDaoProvider, pageTitleUpdateDaoProvider));
        // The space-create client is backed by the shared Apollo client.
        this.defaultSpaceCreateApolloClientProvider = DefaultSpaceCreateApolloClient_Factory.create(provideApolloClientProvider);
        this.provideSpaceCreateClientProvider = SpaceCreateModule_ProvideSpaceCreateClientFactory.create(spaceCreateModuleParam, defaultSpaceCreateApolloClientProvider);
        // Joins the tree store, entity inserter, space-create client, space DAO and first
        // coroutine scope. All of these except the DAO and scope are assigned in the statements
        // above, so this assignment must come after them.
        this.defaultSpaceLocalUpdaterProvider = DefaultSpaceLocalUpdater_Factory.create(provideDbTreeSpaceStoreProvider, provideSpaceEntityInserterProvider, provideSpaceCreateClientProvider, spaceEntityDaoProvider, coroutineScopeProvider);
        this.provideTreeUpdaterProvider = SpaceCreateModule_ProvideTreeUpdaterFactory.create(spaceCreateModuleParam, defaultSpaceLocalUpdaterProvider);
        // The legacy cache updater works on the tree page store using the parent's IO dispatcher.
        this.defaultLegacySpaceCacheUpdaterProvider = DefaultLegacySpaceCacheUpdater_Factory.create(provideDbTreePageStoreProvider, confluenceComponentImpl.ioDispatcherProvider);
        this.provideLegacySpaceCacheUpdaterProvider = PageTreeModule_ProvideLegacySpaceCacheUpdaterFactory.create(pageTreeModuleParam, defaultLegacySpaceCacheUpdaterProvider);
        // The handler gathers the space-create provider, validator, tree updater, the parent's
        // Mobius error handler and the legacy cache updater. Each of these must be set before this
        // line, since the factory holds their references.
        this.createSpaceEffectHandlerProvider = CreateSpaceEffectHandler_Factory.create(provideSpaceCreateProvider, provideValidatorProvider, provideTreeUpdaterProvider, confluenceComponentImpl.mobiusErrorHandlerProvider, provideLegacySpaceCacheUpdaterProvider);
        this.createSpaceEffectHandlerProvider2 = SpaceCreateModule_CreateSpaceEffectHandlerFactory.create(spaceCreateModuleParam, createSpaceEffectHandlerProvider);
        // builder(1) sizes the map for exactly one put. Each get() of the resulting provider
        // builds a map by calling get() on the registered handler provider, so every loop receives
        // a freshly built handler.
        this.mapOfClassOfAndEffectHandlerOfAndSpaceCreateEventProvider = MapFactory.<Class<? extends SpaceCreateEffect>, EffectHandler<? extends SpaceCreateEffect, SpaceCreateEvent>>builder(1).put(SpaceCreateEffect.CreateSpace.class, createSpaceEffectHandlerProvider2).build();
        // The loop provider combines the updater, the one-entry handler map and the tracker.
        // Nothing is memoized, so each get() assembles a new loop.
        this.provideSpaceCreateLoopProvider = SpaceCreateModule_ProvideSpaceCreateLoopFactory.create(spaceCreateModuleParam, provideUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndSpaceCreateEventProvider, provideConnieUserTrackerProvider);
        // App bar configuration from the home navigation module. Both the space-create fragment
        // and the notification settings fragment receive this same provider.
        this.appBarConfigurationProvider = HomeNavigationModule_AppBarConfigurationFactory.create(homeNavigationModuleParam);
        // The space-create fragment factory takes the loop, app bar config and message delegate.
        // The module at the next step exposes it under the fragment type it binds.
        this.spaceCreateFragmentProvider = SpaceCreateFragment_Factory.create(provideSpaceCreateLoopProvider, appBarConfigurationProvider, confluenceComponentImpl.provideMessageDelegateProvider);
        this.spaceCreateFragmentProvider2 = SpaceCreateModule_SpaceCreateFragmentFactory.create(spaceCreateModuleParam, spaceCreateFragmentProvider);
        // The filter state setter is derived from the notification filter state provider; the
        // dialog below pairs it with the state accessor.
        this.provideNotificationFilterStateSetterProvider = NotificationsModule_ProvideNotificationFilterStateSetterFactory.create(notificationsModuleParam, provideNotificationFilterStateProvider);
        // The filter dialog reads state through the accessor, writes it through the setter and
        // reports through the notification analytics delegate.
        this.notificationFilterDialogFragmentProvider = NotificationFilterDialogFragment_Factory.create(provideNotificationFilterStateAccessorProvider, provideNotificationFilterStateSetterProvider, provideNotificationAnalyticsDelegateProvider);
        this.provideFilterDialogFragmentProvider = NotificationsModule_ProvideFilterDialogFragmentFactory.create(notificationsModuleParam, notificationFilterDialogFragmentProvider);
        // The settings event logger wraps the shared user tracker and is exposed by the settings
        // module as the push notification settings logger.
        this.defaultNotificationSettingsEventLoggerProvider = DefaultNotificationSettingsEventLogger_Factory.create(provideConnieUserTrackerProvider);
        this.providePushNotificationSettingsEventLoggerProvider = NotificationSettingsModule_ProvidePushNotificationSettingsEventLoggerFactory.create(notificationSettingsModuleParam, defaultNotificationSettingsEventLoggerProvider);
        // The device notification setting provider runs on the first coroutine scope. The memoized
        // wrapper that follows makes the presenter and the lifecycle observer share one instance.
        this.defaultDeviceNotificationSettingProvider = DefaultDeviceNotificationSettingProvider_Factory.create(coroutineScopeProvider);
        this.providesDeviceNotificationSettingsProvider = DoubleCheck.provider(NotificationSettingsModule_ProvidesDeviceNotificationSettingsProviderFactory.create(notificationSettingsModuleParam, defaultDeviceNotificationSettingProvider));
        // The presenter takes settings sources, the push logger, the shared device settings
        // provider, the three root schedulers, and the parent's error dispatcher, subscription
        // lifecycle handler and disposable disposer.
        this.notificationSettingsPresenterProvider = NotificationSettingsPresenter_Factory.create(provideConnieUserTrackerProvider, provideNotificationSettingsProvider, provideSettingsProvider, providePushNotificationSettingsEventLoggerProvider, providesDeviceNotificationSettingsProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, migrateComponent.provideComputationSchedulerProvider, confluenceComponentImpl.provideErrorDispatcherProvider, confluenceComponentImpl.provideSubscriptionLifecycleHandlerProvider, confluenceComponentImpl.provideCompositeDisposableDisposerProvider);
        // The observer is built from the application and the memoized device settings provider, so
        // device setting changes it sees land in the same instance that the presenter reads.
        this.defaultDeviceSettingLifeCycleObserverProvider = DefaultDeviceSettingLifeCycleObserver_Factory.create(migrateComponent.applicationProvider, providesDeviceNotificationSettingsProvider);
        this.providesDeviceNotificationLifeCycleObserverProvider = NotificationSettingsModule_ProvidesDeviceNotificationLifeCycleObserverFactory.create(notificationSettingsModuleParam, defaultDeviceSettingLifeCycleObserverProvider);
        // The fragment receives the presenter, app bar config and lifecycle observer, and the
        // parent's message delegate provider fills two of its constructor parameters.
        this.notificationSettingsFragmentProvider = NotificationSettingsFragment_Factory.create(notificationSettingsPresenterProvider, confluenceComponentImpl.provideMessageDelegateProvider, appBarConfigurationProvider, providesDeviceNotificationLifeCycleObserverProvider, confluenceComponentImpl.provideMessageDelegateProvider);
        this.provideNotificationSettingsFragmentProvider = NotificationSettingsModule_ProvideNotificationSettingsFragmentFactory.create(notificationSettingsModuleParam, notificationSettingsFragmentProvider);
        // Memoized, so every navigation controller built from the factory that follows writes
        // completion through one updater over the on-device status provider.
        this.provideOnBoardingCompletionStatusUpdaterProvider = DoubleCheck.provider(OnboardingInternalModule_ProvideOnBoardingCompletionStatusUpdaterFactory.create(onboardingInternalModuleParam, defaultOnBoardingOnDeviceStatusProvider));
        this.onBoardingNavigationControllerProvider = OnBoardingNavigationController_Factory.create(provideOnBoardingCompletionStatusUpdaterProvider);
        // The default suggested-spaces updater has no inputs; the onboarding module exposes it
        // under the updater type for the loop builder.
        this.provideSuggestedSpacesUpdaterProvider = OnboardingInternalModule_ProvideSuggestedSpacesUpdaterFactory.create(onboardingInternalModuleParam, DefaultSuggestedSpacesUpdater_Factory.create());
        // The mixed-flavors client sits on the shared Apollo client, and the onboarding module
        // exposes it as the multiple-flavors client.
        this.apolloSuggestedSpacesMixedFlavorsClientProvider = ApolloSuggestedSpacesMixedFlavorsClient_Factory.create(provideApolloClientProvider);
        this.provideSuggestedSpacesMultipleFlavorsClientProvider = OnboardingModule_ProvideSuggestedSpacesMultipleFlavorsClientFactory.create(onboardingModuleParam, apolloSuggestedSpacesMixedFlavorsClientProvider);
        // The description makers map is memoized, so the chooser below reads the same map on every
        // call.
        this.descriptionMakersProvider = DoubleCheck.provider(OnboardingInternalModule_DescriptionMakersFactory.create(onboardingInternalModuleParam));
        // The random source is memoized, so all description choosers in this component draw from
        // one generator.
        this.randomMakerProvider = DoubleCheck.provider(OnboardingModule_RandomMakerFactory.create(onboardingModuleParam));
        // The chooser picks among the description makers using the shared random source. The
        // module then wraps it as a chooser factory for the mixed-flavors provider.
        this.randomDescriptionChooserProvider = RandomDescriptionChooser_Factory.create(descriptionMakersProvider, randomMakerProvider);
        this.provideRandomDescriptionChooserFactoryProvider = OnboardingInternalModule_ProvideRandomDescriptionChooserFactoryFactory.create(onboardingInternalModuleParam, randomDescriptionChooserProvider);
        // Suggested spaces are built from the multiple-flavors client, the current site and the
        // description chooser factory.
        this.suggestedSpacesMixedFlavorsProvider = SuggestedSpacesMixedFlavorsProvider_Factory.create(provideSuggestedSpacesMultipleFlavorsClientProvider, provideSiteProvider, provideRandomDescriptionChooserFactoryProvider);
        this.defaultSuggestedSpacesProvider = DefaultSuggestedSpacesProvider_Factory.create(suggestedSpacesMixedFlavorsProvider);
        this.provideSuggestedSpacesProvider = OnboardingInternalModule_ProvideSuggestedSpacesProviderFactory.create(onboardingInternalModuleParam, defaultSuggestedSpacesProvider);
        // Loading handler: fetches through the suggested-spaces provider and routes failures to
        // the parent's Mobius error handler.
        this.loadSuggestedSpacesEffectHandlerProvider = LoadSuggestedSpacesEffectHandler_Factory.create(provideSuggestedSpacesProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
        this.provideLoadSuggestedSpacesEffectHandlerProvider = OnboardingInternalModule_ProvideLoadSuggestedSpacesEffectHandlerFactory.create(onboardingInternalModuleParam, loadSuggestedSpacesEffectHandlerProvider);
        // Favouriting and watching spaces goes through the REST space client, wrapped as the
        // module's fav-and-watch provider.
        this.defaultFavAndWatchSpaceProvider = DefaultFavAndWatchSpaceProvider_Factory.create(provideRestSpaceClientProvider);
        this.provideFavAndWatchProvider = OnboardingInternalModule_ProvideFavAndWatchProviderFactory.create(onboardingInternalModuleParam, defaultFavAndWatchSpaceProvider);
        // Like the loading handler, this one sends failures to the shared Mobius error handler.
        this.favAndWatchSpaceEffectHandlerProvider = FavAndWatchSpaceEffectHandler_Factory.create(provideFavAndWatchProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
        this.provideFavAndWatchSpacesEffectHandlerProvider = OnboardingInternalModule_ProvideFavAndWatchSpacesEffectHandlerFactory.create(onboardingInternalModuleParam, favAndWatchSpaceEffectHandlerProvider);
        // builder(2) matches the two puts. A LoadSuggestedSpaces effect maps to the loading
        // handler and a FavAndWatchSpace effect to the fav-and-watch handler, and each get()
        // rebuilds the map by asking both providers.
        this.mapOfClassOfAndEffectHandlerOfAndSuggestedSpacesEventProvider = MapFactory.<Class<? extends SuggestedSpacesEffect>, EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent>>builder(2).put(SuggestedSpacesEffect.LoadSuggestedSpaces.class, provideLoadSuggestedSpacesEffectHandlerProvider).put(SuggestedSpacesEffect.FavAndWatchSpace.class, provideFavAndWatchSpacesEffectHandlerProvider).build();
        // The loop builder pairs the updater with the two-entry handler map and the tracker; it is
        // not memoized, so each request yields a new builder.
        this.provideSuggestedSpacesLoopBuilderProvider = OnboardingInternalModule_ProvideSuggestedSpacesLoopBuilderFactory.create(onboardingInternalModuleParam, provideSuggestedSpacesUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndSuggestedSpacesEventProvider, provideConnieUserTrackerProvider);
        // The suggested-spaces fragment gets the message delegate, its own navigation controller
        // and the loop builder.
        this.suggestedSpacesFragmentProvider = SuggestedSpacesFragment_Factory.create(confluenceComponentImpl.provideMessageDelegateProvider, onBoardingNavigationControllerProvider, provideSuggestedSpacesLoopBuilderProvider);
        this.provideSuggestedSpacesFragmentProvider = OnboardingInternalModule_ProvideSuggestedSpacesFragmentFactory.create(onboardingInternalModuleParam, suggestedSpacesFragmentProvider);
        // The spaces-count client, on the shared Apollo client, feeds the default user type
        // provider through the onboarding module's binding.
        this.apolloSpacesCountClientProvider = ApolloSpacesCountClient_Factory.create(provideApolloClientProvider);
        this.provideSpacesCountClientProvider = OnboardingModule_ProvideSpacesCountClientFactory.create(onboardingModuleParam, apolloSpacesCountClientProvider);
        this.defaultUserTypeProvider = DefaultUserTypeProvider_Factory.create(provideSpacesCountClientProvider);
        this.provideOnBoardingUserTypeProvider = OnboardingInternalModule_ProvideOnBoardingUserTypeProviderFactory.create(onboardingInternalModuleParam, defaultUserTypeProvider);
        // The loading fragment uses the user type provider and a navigation controller, and
        // reports through the Mobius error handler and tracker.
        this.onBoardingLoadingFragmentProvider = OnBoardingLoadingFragment_Factory.create(confluenceComponentImpl.provideMessageDelegateProvider, provideOnBoardingUserTypeProvider, onBoardingNavigationControllerProvider, confluenceComponentImpl.mobiusErrorHandlerProvider, provideConnieUserTrackerProvider);
        this.provideOnBoardingFragmentProvider = OnboardingInternalModule_ProvideOnBoardingFragmentFactory.create(onboardingInternalModuleParam, onBoardingLoadingFragmentProvider);
        // The welcome fragment needs only the tracker.
        this.welcomeFragmentProvider = WelcomeFragment_Factory.create(provideConnieUserTrackerProvider);
        this.provideWelcomeFragmentProvider = OnboardingInternalModule_ProvideWelcomeFragmentFactory.create(onboardingInternalModuleParam, welcomeFragmentProvider);
        // The value-prop loop uses the default updater, the module's handler map and the tracker.
        // Like the other loops here, it is rebuilt on each get().
        this.provideUpdaterProvider2 = ValuePropInternalModule_ProvideUpdaterFactory.create(valuePropInternalModuleParam, DefaultValuePropUpdater_Factory.create());
        this.effectHandlersProvider = ValuePropInternalModule_EffectHandlersFactory.create(valuePropInternalModuleParam);
        this.provideValuePropLoopProvider = ValuePropInternalModule_ProvideValuePropLoopFactory.create(valuePropInternalModuleParam, provideUpdaterProvider2, effectHandlersProvider, provideConnieUserTrackerProvider);
        // The value-prop fragment shares the message delegate and the navigation controller
        // factory with the other onboarding fragments, so completion always flows through the one
        // memoized status updater.
        this.valuePropFragmentProvider = ValuePropFragment_Factory.create(confluenceComponentImpl.provideMessageDelegateProvider, onBoardingNavigationControllerProvider, provideValuePropLoopProvider);
        this.valuePropFragmentProvider2 = ValuePropInternalModule_ValuePropFragmentFactory.create(valuePropInternalModuleParam, valuePropFragmentProvider);
      }
    }
  }
}

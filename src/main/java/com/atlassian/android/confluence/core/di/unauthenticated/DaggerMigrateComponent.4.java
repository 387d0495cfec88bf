/*
 * Holds dependency providers for a migrate component in three nested layers:
 * DaggerMigrateComponent extends MigrateComponent, its nested ConfluenceComponentImpl extends
 * ConfluenceComponent, and AccountComponentImpl, nested inside that, extends AccountComponent.
 * Every field is a javax.inject Provider, which hands out an instance of its type each time get()
 * is called rather than holding the object itself. Both nested classes are static, so the inner
 * layer keeps its own providers and shares no state with an outer instance. No field is final or
 * initialized, so each one stays null until it is assigned, and calling get() before that throws
 * NullPointerException.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import androidx.fragment.app.Fragment;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.cache.http.ApolloHttpCache;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.config.ConfigUserOverrides;
import com.atlassian.android.confluence.core.common.db.content.media.DbFileStoreMetadataDbClient;
import com.atlassian.android.confluence.core.common.db.content.media.uploads.DbUploadInfoClient;
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.atlassian.android.confluence.core.common.db.user.DbUserStore;
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResultHandler;
import com.atlassian.android.confluence.core.common.internal.account.AuthAccountProfileUpdater;
import com.atlassian.android.confluence.core.common.internal.account.engagekit.EngageKitFabricRendererTrigger;
import com.atlassian.android.confluence.core.common.internal.account.provider.AccountMatcher;
import com.atlassian.android.confluence.core.common.internal.content.data.network.ApolloContentLikesClient;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.internal.data.db.DbMigrater;
import com.atlassian.android.confluence.core.common.internal.data.db.DefaultTransactionHelper;
import com.atlassian.android.confluence.core.common.internal.data.db.MigrateToPerSiteDb;
import com.atlassian.android.confluence.core.common.internal.data.db.RoomDbNameProvider;
import com.atlassian.android.confluence.core.common.internal.media.DownloadContentMediaSessionCache;
import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaSessionClient;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.DefaultUpdatePageInputFactory;
import com.atlassian.android.confluence.core.common.internal.site.AriBuilder;
import com.atlassian.android.confluence.core.common.internal.user.data.network.ApolloSearchUserClient;
import com.atlassian.android.confluence.core.common.internal.user.data.network.ApolloUserContextClient;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationComponent;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostPresenter;
import com.atlassian.android.confluence.core.common.ui.location.DefaultSpaceBreadcrumbIconProvider;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.account.devtool.DevToolFragment;
import com.atlassian.android.confluence.core.feature.account.language.LanguageFragment;
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageEffect;
import com.atlassian.android.confluence.core.feature.account.language.effecthandler.LoadLanguageEffectHandler;
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationGroupChangeTracker;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsFragment;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsPresenter;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LoadInitialStateEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LoadProfileAndSiteImageEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LocalAuthHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LogoutEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.FeedbackSettingsEventSource;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.LanguageChangedEventSource;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.NotificationSettingsEventSource;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.ConnieSiteSwitcher;
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect;
import com.atlassian.android.confluence.core.feature.account.theme.effecthandler.LoadThemeFromPrefsEffectHandler;
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent;
import com.atlassian.android.confluence.core.feature.comments.data.network.ApolloCommentClient;
import com.atlassian.android.confluence.core.feature.comments.provider.ClearCommentProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsDataProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsLikeProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.CreateCommentProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.FlightCommentProvider;
import com.atlassian.android.confluence.core.feature.delete.provider.DeletePageProvider;
import com.atlassian.android.confluence.core.feature.delete.service.DeletePageWorkerFactory;
import com.atlassian.android.confluence.core.feature.delete.usecase.DeletePageUseCase;
import com.atlassian.android.confluence.core.feature.drafts.usecase.DeleteRemoteDraftUseCase;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloDraftClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloEditPageClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloPageClient;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabMonitor;
import com.atlassian.android.confluence.core.feature.home.IntentHomeRefresher;
import com.atlassian.android.confluence.core.feature.onboarding.OnBoardingNavigationController;
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment;
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultUserTypeProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.DefaultSuggestedSpacesProvider;
import com.atlassian.android.confluence.core.feature.onboarding.store.PrefsOnboardingStore;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionInfo;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler.FavAndWatchSpaceEffectHandler;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler.LoadSuggestedSpacesEffectHandler;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropEffect;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropEvent;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEffect;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEvent;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler.LoadRestrictionsEffectHandler;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore;
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient;
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloTreeClient;
import com.atlassian.android.confluence.core.feature.profile.provider.ProfileProvider;
import com.atlassian.android.confluence.core.feature.reactions.network.FlightReactionMutationClient;
import com.atlassian.android.confluence.core.feature.saves.data.database.DbSavedStore;
import com.atlassian.android.confluence.core.feature.saves.data.network.ApolloSavesClient;
import com.atlassian.android.confluence.core.feature.search.data.network.ApolloSearchClient;
import com.atlassian.android.confluence.core.feature.sitesettings.DefaultSiteSettingsProvider;
import com.atlassian.android.confluence.core.feature.spacecreate.network.DefaultSpaceCreateApolloClient;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.DefaultSpaceLocalUpdater;
import com.atlassian.android.confluence.core.feature.spacecreate.state.DefaultSpaceCreateUpdater;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEffect;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent;
import com.atlassian.android.confluence.core.feature.spaces.data.database.DbSpaceClient;
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore;
import com.atlassian.android.confluence.core.feature.spaces.data.network.ApolloSpaceClient;
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntityDao;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.contributors.db.DbPageContributorStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadataStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.likes.db.DbPageLikedUserStore;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.DefaultViewPageRequestFactory;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.PageAnalyticsClient;
import com.atlassian.android.confluence.core.feature.viewpage.table.data.db.DbPageTableClient;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.android.confluence.shared.data.room.dao.EditCommentUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.PageTitleUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.PagingMetadataDao;
import com.atlassian.android.confluence.shared.data.room.dao.PersonDao;
import com.atlassian.android.confluence.shared.data.room.dao.PersonMinimalDao;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;

import java.io.File;
import java.util.Map;

import javax.inject.Provider;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

/**
 * Declared final, so this is the one concrete MigrateComponent in this file; its nested
 * implementations are private and can be created only from code inside this class.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Static, so an instance holds no reference to a DaggerMigrateComponent, and private, so only
   * the enclosing class can construct it. Its three providers share names and types with fields of
   * AccountComponentImpl, but they are separate fields on separate objects, so assigning these
   * leaves the inner ones null.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Supplies a LogoutErrorHandler at this layer only; the same-named field in
     * AccountComponentImpl must be assigned on its own.
     */
    private Provider<LogoutErrorHandler> logoutErrorHandlerProvider;

    /**
     * Outer-layer provider for ConfigUserOverrides; AccountComponentImpl declares a field with
     * this exact name that this one does not affect.
     */
    private Provider<ConfigUserOverrides> provideConfigUserOverrideProvider;

    /**
     * Outer-layer ConnieUserTracker provider, mirrored by an independent same-named field in the
     * inner class.
     */
    private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

    /**
     * Static even though it sits inside ConfluenceComponentImpl, so its code has no implicit outer
     * instance, and with no field of that type here it cannot reach the outer providers; the
     * providers it uses are held in its own fields. Being private does not hide these fields from
     * the enclosing classes, since Java lets nested and enclosing classes reach each other's
     * private members.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * Typed as the general EffectHandler for SettingsEffect subtypes producing SettingsEvent,
       * which is the value type of the map in
       * mapOfClassOfAndEffectHandlerOfAndSettingsEventProvider. By contrast,
       * loadProfileAndSiteImageEffectHandlerProvider holds the concrete
       * LoadProfileAndSiteImageEffectHandler type, and the trailing 2 only keeps the two names
       * apart.
       */
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> loadProfileAndSiteImageEffectHandlerProvider2;

      /**
       * Same pairing as the field above: this general EffectHandler view sits beside
       * loadInitialStateEffectHandlerProvider, which keeps the concrete
       * LoadInitialStateEffectHandler type.
       */
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> loadInitialStateEffectHandlerProvider2;

      /**
       * A settings handler in the general EffectHandler form; its name does not pair with
       * logoutEffectHandlerProvider, so the declarations alone do not tie the two to one object.
       */
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> performLogoutEffectHandlerProvider;

      /**
       * Each get() yields a NotificationSettingsFragment; whether that is a fresh fragment or a
       * shared one depends on how this provider is built, not on the field.
       */
      private Provider<NotificationSettingsFragment> notificationSettingsFragmentProvider;

      private Provider<FavAndWatchSpaceEffectHandler> favAndWatchSpaceEffectHandlerProvider;

      private Provider<LoadSuggestedSpacesEffectHandler> loadSuggestedSpacesEffectHandlerProvider;

      private Provider<DefaultSpaceCreateUpdater> defaultSpaceCreateUpdaterProvider;

      /**
       * The field name drops the trailing Provider of its type name, so this is a Provider
       * wrapping a DefaultUserTypeProvider, and get() is needed to reach that object.
       * defaultSuggestedSpacesProvider, defaultSiteSettingsProvider,
       * defaultSpaceBreadcrumbIconProvider, flightCommentProvider and profileProvider follow the
       * same naming.
       */
      private Provider<DefaultUserTypeProvider> defaultUserTypeProvider;

      /**
       * LogoutUseCase comes from the mobilekit appchrome auth plugin package, a different type
       * from the settings logout handlers in this class.
       */
      private Provider<LogoutUseCase> logoutUseCaseProvider;

      private Provider<PrefsOnboardingStore> prefsOnboardingStoreProvider;

      /**
       * Maps each Description subclass to a Kotlin Function1 that builds a Description from a
       * DescriptionInfo; a caller looks up the maker by the wanted subclass and calls invoke on
       * it. A class with no entry makes Map.get return null, and the value type only promises a
       * Description, so getting the subclass back needs a cast.
       */
      private Provider<Map<Class<? extends Description>, Function1<DescriptionInfo, Description>>> descriptionMakersProvider;

      private Provider<DefaultSuggestedSpacesProvider> defaultSuggestedSpacesProvider;

      /**
       * Concrete restrictions handler type; the restrictions map below stores handlers only under
       * the general EffectHandler type, so an entry read back from it does not give this concrete
       * type without a cast.
       */
      private Provider<LoadRestrictionsEffectHandler> loadRestrictionsEffectHandlerProvider;

      /**
       * Held by its concrete type, whereas provideChangeThemePrefsEffectHandlerProvider just below
       * is already typed as the general EffectHandler for ThemeEffect and ThemeEvent, the value
       * type of the theme handler map.
       */
      private Provider<LoadThemeFromPrefsEffectHandler> loadThemeFromPrefsEffectHandlerProvider;

      private Provider<EffectHandler<? extends ThemeEffect, ThemeEvent>> provideChangeThemePrefsEffectHandlerProvider;

      /**
       * Maps each ValuePropEffect class to its handler. Lookups compare Class objects exactly, so
       * an effect whose runtime class is a subclass of a registered key finds no entry and Map.get
       * returns null. The wildcard types also mean the map does not tie a key to the effect type
       * its handler accepts.
       */
      private Provider<Map<Class<? extends ValuePropEffect>, EffectHandler<? extends ValuePropEffect, ValuePropEvent>>> effectHandlersProvider;

      /**
       * Same class-keyed layout for suggested-spaces effects, with handlers emitting
       * SuggestedSpacesEvent; the exact-class lookup rule of the value-prop map applies here too.
       */
      private Provider<Map<Class<? extends SuggestedSpacesEffect>, EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent>>> mapOfClassOfAndEffectHandlerOfAndSuggestedSpacesEventProvider;

      /**
       * Class-keyed restrictions handlers emitting RestrictionsEvent, under the same exact-class
       * lookup rule.
       */
      private Provider<Map<Class<? extends RestrictionsEffect>, EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>>> mapOfClassOfAndEffectHandlerOfAndRestrictionsEventProvider;

      /**
       * Class-keyed theme handlers emitting ThemeEvent;
       * provideChangeThemePrefsEffectHandlerProvider already has this map's value type.
       */
      private Provider<Map<Class<? extends ThemeEffect>, EffectHandler<? extends ThemeEffect, ThemeEvent>>> mapOfClassOfAndEffectHandlerOfAndThemeEventProvider;

      private Provider<PersonMinimalDao> personMinimalDaoProvider;

      private Provider<DefaultSpaceCreateApolloClient> defaultSpaceCreateApolloClientProvider;

      /**
       * Class-keyed space-create handlers emitting SpaceCreateEvent, under the same exact-class
       * lookup rule.
       */
      private Provider<Map<Class<? extends SpaceCreateEffect>, EffectHandler<? extends SpaceCreateEffect, SpaceCreateEvent>>> mapOfClassOfAndEffectHandlerOfAndSpaceCreateEventProvider;

      private Provider<OnBoardingLoadingFragment> onBoardingLoadingFragmentProvider;

      /**
       * Written with its full package because the simple name LanguageChangedEventSource is
       * already imported from the settings eventsource package. The two are different classes, so
       * this field and languageChangedEventSourceProvider are not interchangeable despite sharing
       * a simple name.
       */
      private Provider<com.atlassian.android.confluence.core.feature.account.language.eventsource.LanguageChangedEventSource> languageChangedEventSourceProvider2;

      /**
       * Uses the imported settings-package LanguageChangedEventSource, not the language-package
       * class of the field above.
       */
      private Provider<LanguageChangedEventSource> languageChangedEventSourceProvider;

      private Provider<OnBoardingNavigationController> onBoardingNavigationControllerProvider;

      private Provider<LanguageFragment> languageFragmentProvider;

      private Provider<LoadLanguageEffectHandler> loadLanguageEffectHandlerProvider;

      /**
       * Class-keyed language handlers emitting LanguageEvent; loadLanguageEffectHandlerProvider
       * just above holds a concrete handler type rather than this map's value type.
       */
      private Provider<Map<Class<? extends LanguageEffect>, EffectHandler<? extends LanguageEffect, LanguageEvent>>> mapOfClassOfAndEffectHandlerOfAndLanguageEventProvider;

      private Provider<DefaultSiteSettingsProvider> defaultSiteSettingsProvider;

      /**
       * A Provider of a DefaultSpaceBreadcrumbIconProvider; see defaultUserTypeProvider for the
       * naming rule.
       */
      private Provider<DefaultSpaceBreadcrumbIconProvider> defaultSpaceBreadcrumbIconProvider;

      /**
       * Typed as the concrete DevToolFragment; devToolFragmentProvider2 below is a provider typed
       * as the base androidx Fragment.
       */
      private Provider<DevToolFragment> devToolFragmentProvider;

      private Provider<DefaultSpaceLocalUpdater> defaultSpaceLocalUpdaterProvider;

      private Provider<DefaultTransactionHelper> defaultTransactionHelperProvider;

      private Provider<DefaultUpdatePageInputFactory> defaultUpdatePageInputFactoryProvider;

      private Provider<DefaultViewPageRequestFactory> defaultViewPageRequestFactoryProvider;

      /**
       * Typed as the base androidx Fragment, so callers get only the Fragment API unless they
       * cast; only the name links it to the DevToolFragment provider above.
       */
      private Provider<Fragment> devToolFragmentProvider2;

      private Provider<DownloadContentMediaSessionCache> downloadContentMediaSessionCacheProvider;

      private Provider<EditCommentUpdateDao> editCommentUpdateDaoProvider;

      private Provider<EmojiPickerResultHandler> emojiPickerResultHandlerProvider;

      private Provider<EngageKitFabricRendererTrigger> engageKitFabricRendererTriggerProvider;

      private Provider<FeedbackSettingsEventSource> feedbackSettingsEventSourceProvider;

      private Provider<FlightCommentProvider> flightCommentProvider;

      private Provider<FlightReactionMutationClient> flightReactionMutationClientProvider;

      private Provider<HomeScreenTabMonitor> homeScreenTabMonitorProvider;

      private Provider<IntentHomeRefresher> intentHomeRefresherProvider;

      /**
       * Concrete-type counterpart to loadInitialStateEffectHandlerProvider2 near the top of this
       * class.
       */
      private Provider<LoadInitialStateEffectHandler> loadInitialStateEffectHandlerProvider;

      /**
       * Concrete-type counterpart to loadProfileAndSiteImageEffectHandlerProvider2.
       */
      private Provider<LoadProfileAndSiteImageEffectHandler> loadProfileAndSiteImageEffectHandlerProvider;

      /**
       * Shares the Provider<String> type with provideAppVersionProvider, so the compiler cannot
       * catch one being used in place of the other; only the field names tell them apart.
       */
      private Provider<String> localAccountIdProvider;

      private Provider<LocalAuthHandler> localAuthHandlerProvider;

      private Provider<LogoutEffectHandler> logoutEffectHandlerProvider;

      /**
       * Repeats the outer ConfluenceComponentImpl field of the same name, as do
       * provideConfigUserOverrideProvider and provideConnieUserTrackerProvider below; because this
       * class is static, each copy must be assigned separately.
       */
      private Provider<LogoutErrorHandler> logoutErrorHandlerProvider;

      /**
       * Class-keyed settings handlers emitting SettingsEvent; the three EffectHandler-typed
       * settings providers at the top of this class match its value type exactly.
       */
      private Provider<Map<Class<? extends SettingsEffect>, EffectHandler<? extends SettingsEffect, SettingsEvent>>> mapOfClassOfAndEffectHandlerOfAndSettingsEventProvider;

      private Provider<MigrateToPerSiteDb> migrateToPerSiteDbProvider;

      /**
       * Supplies a NotificationComponent.Builder rather than a built component, so a notification
       * component is built only when a caller asks the builder for one.
       */
      private Provider<NotificationComponent.Builder> notificationBuilderProvider;

      private Provider<NotificationFilterDialogFragment> notificationFilterDialogFragmentProvider;

      private Provider<NotificationGroupChangeTracker> notificationGroupChangeTrackerProvider;

      private Provider<NotificationListHostPresenter> notificationListHostPresenterProvider;

      private Provider<NotificationSettingsEventSource> notificationSettingsEventSourceProvider;

      private Provider<NotificationSettingsPresenter> notificationSettingsPresenterProvider;

      private Provider<PageBodyEntityDao> pageBodyEntityDaoProvider;

      private Provider<PageEntityDao> pageEntityDaoProvider;

      private Provider<PageTitleUpdateDao> pageTitleUpdateDaoProvider;

      private Provider<PagingMetadataDao> pagingMetaDataDaoProvider;

      private Provider<PersonDao> personDaoProvider;

      private Provider<ProfileProvider> profileProvider;

      /**
       * Named after a predicate but typed as AccountMatcher; code using it relies on the type.
       */
      private Provider<AccountMatcher> provideAccountPredicateProvider;

      /**
       * The Apollo GraphQL client itself, distinct by type from the per-feature Apollo client
       * providers that follow.
       */
      private Provider<ApolloClient> provideApolloClientProvider;

      private Provider<ApolloCommentClient> provideApolloCommentClientProvider;

      private Provider<ApolloContentLikesClient> provideApolloContentLikesClientProvider;

      private Provider<ApolloDraftClient> provideApolloDraftClientProvider;

      private Provider<ApolloEditPageClient> provideApolloEditPageClientProvider;

      /**
       * ApolloHttpCache from the Apollo cache.http package; its type differs from ApolloClient, so
       * each is supplied by its own provider.
       */
      private Provider<ApolloHttpCache> provideApolloHttpCacheProvider;

      /**
       * Named for Apollo but typed as MediaSessionClient; the type is what users of this field
       * depend on.
       */
      private Provider<MediaSessionClient> provideApolloMediaSessionClientProvider;

      private Provider<ApolloMultiLevelPageTreeClient> provideApolloMultiLevelTreeClientProvider;

      private Provider<PageAnalyticsClient> provideApolloPageAnalyticsClientProvider;

      private Provider<ApolloPageClient> provideApolloPageClientProvider;

      private Provider<ApolloSavesClient> provideApolloSavedClientProvider;

      private Provider<ApolloSearchClient> provideApolloSearchClientProvider;

      private Provider<ApolloSearchUserClient> provideApolloSearchUserClientProvider;

      private Provider<ApolloSpaceClient> provideApolloSpaceClientProvider;

      private Provider<ApolloTreeClient> provideApolloTreeClientProvider;

      private Provider<ApolloUserContextClient> provideApolloUserContextClientProvider;

      /**
       * The second Provider<String> in this class; see localAccountIdProvider for the caution
       * about the shared type.
       */
      private Provider<String> provideAppVersionProvider;

      private Provider<AriBuilder> provideAriBuilderProvider;

      private Provider<AuthAccountProfileUpdater> provideAuthAccountUpdaterProvider;

      /**
       * Supplies an okhttp3 OkHttpClient, the HTTP client type from the OkHttp library.
       */
      private Provider<OkHttpClient> provideAuthenticatedOkHttpClientProvider;

      /**
       * Supplies the AuthenticatedRoomDatabase; provideAuthenticatedRoomDbNameProvider just below
       * supplies a RoomDbNameProvider, a separate binding by type.
       */
      private Provider<AuthenticatedRoomDatabase> provideAuthenticatedRoomDatabaseProvider;

      private Provider<RoomDbNameProvider> provideAuthenticatedRoomDbNameProvider;

      /**
       * Supplies a java.io.File for a cache directory; the type says nothing about whether that
       * directory exists yet.
       */
      private Provider<File> provideCacheDirProvider;

      private Provider<ClearCommentProvider> provideClearCommentProvider;

      /**
       * First of three Provider<CloudConfig> fields. They share one type and differ only by
       * numeric suffix, so swapping them still compiles, and the field name is the only guide to
       * which binding each holds.
       */
      private Provider<CloudConfig> provideCloudConfigProvider;

      /**
       * Second CloudConfig provider; see provideCloudConfigProvider for the shared-type caution.
       */
      private Provider<CloudConfig> provideCloudConfigProvider2;

      /**
       * Third CloudConfig provider, under the same caution.
       */
      private Provider<CloudConfig> provideCloudConfigProvider3;

      private Provider<NotificationsClient> provideCloudNotificationClientProvider;

      /**
       * Yields a boxed Boolean, so unboxing a null result into a primitive throws
       * NullPointerException. It shares its type with
       * provideCollabEditImmediateRestrictionsProvider, and only the names tell the two apart.
       */
      private Provider<Boolean> provideCollabEditEnabledProvider;

      private Provider<Boolean> provideCollabEditImmediateRestrictionsProvider;

      private Provider<CommentsDataProvider> provideCommentsDataProvider;

      private Provider<CommentsLikeProvider> provideCommentsLikeProvider;

      /**
       * Repeats the outer ConfluenceComponentImpl field of the same name; the two are independent.
       */
      private Provider<ConfigUserOverrides> provideConfigUserOverrideProvider;

      private Provider<ConnieSiteSwitcher> provideConnieSiteSwitcherProvider;

      /**
       * Same as the outer provideConnieUserTrackerProvider by name and type, but a separate field
       * that needs its own assignment.
       */
      private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

      private Provider<CreateCommentProvider> provideCreateCommentProvider;

      /**
       * The name refers to content, but the type is DbSpaceClient; code using it relies on the
       * type.
       */
      private Provider<DbSpaceClient> provideDbContentClientProvider;

      private Provider<DbFileStoreMetadataDbClient> provideDbFileStoreMetadataDbClientProvider;

      private Provider<DbListMetadataStore> provideDbListMetadataStoreProvider;

      private Provider<DbMigrater> provideDbMigraterProvider;

      /**
       * Typed as DbPageTableClient despite the page-body wording in the name.
       */
      private Provider<DbPageTableClient> provideDbPageBodyTableClientProvider;

      private Provider<DbPageContributorStore> provideDbPageContributorStoreProvider;

      private Provider<DbPageLikedUserStore> provideDbPageLikedUserStoreProvider;

      private Provider<DbPageMetadataStore> provideDbPageMetadataStoreProvider;

      private Provider<DbSavedStore> provideDbSavedStoreProvider;

      private Provider<DbTreePageStore> provideDbTreePageStoreProvider;

      /**
       * Holds a TreeSpaceStore, unlike the Db-prefixed store types around it.
       */
      private Provider<TreeSpaceStore> provideDbTreeSpaceStoreProvider;

      private Provider<DbUploadInfoClient> provideDbUploadInfoClientProvider;

      private Provider<DbUserStore> provideDbUserStoreProvider;

      /**
       * Supplies a DeletePageWorkerFactory, not a worker itself.
       */
      private Provider<DeletePageWorkerFactory> provideDefaultDeletePageWorkerFactoryProvider;

      /**
       * Named for local deletion but typed as the general DeletePageUseCase.
       */
      private Provider<DeletePageUseCase> provideDeleteLocalPageUseCaseProvider;

      /**
       * A DeletePageProvider, wrapped in a Provider like every field in this class.
       */
      private Provider<DeletePageProvider> provideDeletePageProvider;

      /**
       * DeleteRemoteDraftUseCase is a different type from DeletePageUseCase, so the compiler
       * rejects passing one where the other is expected.
       */
      private Provider<DeleteRemoteDraftUseCase> provideDeleteRemoteDraftUseCaseProvider;
    }

  }
}

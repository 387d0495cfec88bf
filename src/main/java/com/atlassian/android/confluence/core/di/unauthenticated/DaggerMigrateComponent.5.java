/*
 * Lays out a nesting of dependency holders: DaggerMigrateComponent extends MigrateComponent and
 * contains ConfluenceComponentImpl, a ConfluenceComponent, which in turn contains
 * AccountComponentImpl, an AccountComponent. Each field is a javax.inject.Provider, so a consumer
 * asks the field for an instance through get() rather than holding the instance itself, and the
 * field's generic type fixes what it hands out. Both nested classes are private and static, so no
 * code outside DaggerMigrateComponent can name them, and neither keeps an implicit link to an
 * enclosing instance. Every field is private and non-final and reads as null until something
 * assigns it.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import android.app.NotificationManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.atlassian.android.confluence.core.common.analytics.FeatureExposedEventsTracker;
import com.atlassian.android.confluence.core.common.analytics.SessionBasedAnalyticsTracker;
import com.atlassian.android.confluence.core.common.db.settings.SettingsEntityDao;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResultStreamProvider;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSession;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSessionCache;
import com.atlassian.android.confluence.core.common.internal.media.provider.MediaSessionProvider;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.RestPublishPageFactory;
import com.atlassian.android.confluence.core.common.internal.store.BaseStore;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterState;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateFlowProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateSetter;
import com.atlassian.android.confluence.core.common.ui.location.LocationPickerLauncher;
import com.atlassian.android.confluence.core.common.ui.location.SpaceBreadcrumbIconProvider;
import com.atlassian.android.confluence.core.common.ui.page.DraftDeletionHelper;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageRequestFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditorActivityLauncher;
import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreDelegate;
import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreMetadataCache;
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs;
import com.atlassian.android.confluence.core.feature.account.language.DeviceLanguageFlowProvider;
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageEffect;
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageViewEffect;
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent;
import com.atlassian.android.confluence.core.feature.account.language.model.LanguageState;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.NotificationSettingsEventLogger;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.NotificationSettingsUseCase;
import com.atlassian.android.confluence.core.feature.account.notification.settings.network.RestNotificationSettingsClient;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationSettingsProvider;
import com.atlassian.android.confluence.core.feature.account.settings.HomeRefresher;
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect;
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent;
import com.atlassian.android.confluence.core.feature.drafts.data.database.DbDraftMetadataClient;
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAndRestrictionsDao;
import com.atlassian.android.confluence.core.feature.drafts.data.network.DraftMetadataApiInterface;
import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftClient;
import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftMetadataClient;
import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider;
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayState;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker;
import com.atlassian.android.confluence.core.feature.home.analytics.HomeEventsLogger;
import com.atlassian.android.confluence.core.feature.home.onboarding.OnBoardingProgressObserver;
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperienceLogger;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.PushTrackEventLogger;
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationMatchProvider;
import com.atlassian.android.confluence.core.feature.notifications.provider.NotificationsStateStore;
import com.atlassian.android.confluence.core.feature.onboarding.provider.FavAndWatchSpaceProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingCompletionStatusUpdater;
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingOnDeviceStatusProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingUserTypeProvider;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionChooser;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsScreenLauncher;
import com.atlassian.android.confluence.core.feature.pagerestrictions.network.PageRestrictionsClient;
import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.PageRestrictionsProvider;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEffect;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEvent;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsState;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsViewEffect;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater;
import com.atlassian.android.confluence.core.feature.reactions.ReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.ReactionStore;
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionMutationClient;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedBodyCache;
import com.atlassian.android.confluence.core.feature.saves.provider.SavedProvider;
import com.atlassian.android.confluence.core.feature.search.analytics.SearchEventsLogger;
import com.atlassian.android.confluence.core.feature.search.analytics.SearchSession;
import com.atlassian.android.confluence.core.feature.search.lifecycle.SearchSessionLifeCycleObserver;
import com.atlassian.android.confluence.core.feature.search.provider.SearchProvider;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceKeyGenerator;
import com.atlassian.android.confluence.core.feature.spaces.data.network.RestSpaceClient;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.PageActionsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyFormatUpdater;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.RemotePageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.data.network.PageActionsClient;
import com.atlassian.android.confluence.core.feature.viewpage.media.data.network.RestFileStoreClient;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.PageMetadataStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.PageMetadataClient;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider;
import com.atlassian.android.confluence.core.model.provider.content.file.FileProvider;
import com.atlassian.android.confluence.core.model.provider.content.filestore.FileStoreInfoProvider;
import com.atlassian.android.confluence.core.model.provider.content.metadata.DraftMetadataProvider;
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftPublishProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftReader;
import com.atlassian.android.confluence.core.push.PushRegistrationAnalytics;
import com.atlassian.android.confluence.core.push.PushRegistrationWorkScheduler;
import com.atlassian.android.confluence.core.push.RegistrationServiceDelegate;
import com.atlassian.android.confluence.core.push.data.network.register.RestPushNotificationClient;
import com.atlassian.android.confluence.core.push.provider.RegistrationProvider;
import com.atlassian.android.confluence.core.review.preferences.InAppReviewPrefs;
import com.atlassian.android.confluence.core.review.provider.InAppReviewProvider;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract;
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch;
import com.atlassian.mobilekit.editor.mini.MiniEditorConfigurationCapabilities;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter;
import com.atlassian.mobilekit.module.emoji.EmojiFactory;
import com.atlassian.mobilekit.module.emoji.EmojiFetcher;
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;
import com.atlassian.mobilekit.module.engagekit.EngageKit;
import com.atlassian.mobilekit.module.engagekit.EngageKitConfig;
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider;
import com.atlassian.mobilekit.pubsub.PubSubClient;
import com.atlassian.mobilekit.pubsub.PubSubService;
import com.google.android.play.core.review.ReviewManager;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;
import java.util.List;

import javax.inject.Provider;
import kotlin.jvm.functions.Function1;

import retrofit2.Retrofit;

/**
 * Declared final, so no subclass can add to or override what this class inherits from
 * MigrateComponent.
 */
public final class DaggerMigrateComponent extends MigrateComponent {

  /**
   * Static nested class: an instance can exist without any DaggerMigrateComponent instance, and
   * because it is private, only code inside DaggerMigrateComponent can create or reach it.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * A PreferenceStore provider at this level, separate from the two PreferenceStore providers
     * inside AccountComponentImpl. Because AccountComponentImpl is static and declares a field
     * with this same name, code there reaches this one only through an explicit
     * ConfluenceComponentImpl reference, never by the bare name.
     */
    private Provider<PreferenceStore> providePreferenceStoreProvider;

    /**
     * Holds the account-level providers. The fields are listed in case-sensitive name order, where
     * uppercase sorts before lowercase: provideOnBoardingUserTypeProvider comes ahead of
     * provideOnboardingOnDeviceStatusProvider, and provideNotificationSettingsProvider ahead of
     * provideNotificationsStateStoreProvider. Keeping that order makes a new field easy to place
     * and a duplicate easy to spot.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * The type argument narrows the cache to
       * ContentMediaSession.DownloadOnlyContentMediaSession, so a cache of any other
       * ContentMediaSession kind cannot be assigned here, even though it shares the raw
       * ContentMediaSessionCache type.
       */
      private Provider<ContentMediaSessionCache<ContentMediaSession.DownloadOnlyContentMediaSession>> provideDownloadContentMediaSessionCacheProvider;

      private Provider<DraftDeletionHelper> provideDraftDeletionHelperProvider;

      /**
       * Draft support is spread over providers of distinct types: this API interface, a database
       * metadata client, a metadata provider, a draft provider, a publisher, a reader, and,
       * further down, REST draft and REST metadata clients. Each has its own type, so the compiler
       * keeps them from being mixed up.
       */
      private Provider<DraftMetadataApiInterface> provideDraftMetadataApiInterfaceProvider;

      /**
       * The field name says client, but the held type is DbDraftMetadataClient. That type, not the
       * name, decides what get() returns, and it is a different type from the
       * RestDraftMetadataClient held by provideRestDraftMetadataClientProvider.
       */
      private Provider<DbDraftMetadataClient> provideDraftMetadataClientProvider;

      private Provider<DraftMetadataProvider> provideDraftMetadataProvider;

      private Provider<DraftProvider> provideDraftProvider;

      private Provider<DraftPublishProvider> provideDraftPublishProvider;

      private Provider<DraftReader> provideDraftReaderProvider;

      private Provider<EditPageProvider> provideEditPageProvider;

      private Provider<EditPageRequestFactory> provideEditRequestFactoryProvider;

      private Provider<EditorActivityLauncher> provideEditorActivityLauncherProvider;

      /**
       * The name and the held type differ: get() yields an AtlassianUserTracking.
       */
      private Provider<AtlassianUserTracking> provideEmauTrackingProvider;

      /**
       * Holds a Kotlin Function1, not an EmojiFactory, so each use must pass a FragmentActivity to
       * invoke before any factory exists. provideEmojiGetterProvider and
       * provideEmojiViewModelProvider use the same shape, which lets one provider serve several
       * activities.
       */
      private Provider<Function1<FragmentActivity, EmojiFactory>> provideEmojiFactoryProvider;

      /**
       * Supplies a whole List of EmojiFetcher objects under one provider, so consumers receive
       * them together rather than one fetcher per field.
       */
      private Provider<List<EmojiFetcher>> provideEmojiFetchersProvider;

      private Provider<Function1<FragmentActivity, EmojiGetter>> provideEmojiGetterProvider;

      private Provider<EmojiLoadingBridge> provideEmojiLoaderProvider;

      private Provider<EmojiPickerResultStreamProvider> provideEmojiPickerResultStreamProvider;

      private Provider<EmojiRepository> provideEmojiRepositoryProvider;

      private Provider<Function1<FragmentActivity, EmojiViewModel>> provideEmojiViewModelProvider;

      /**
       * First of three Provider<Boolean> fields, with provideEnableReactionsProvider and
       * provideGraphQLEditPublishProvider. Because they share one type, the compiler cannot tell
       * them apart, and only the field name keeps one flag from being wired where another belongs.
       * get() returns a boxed Boolean, which throws NullPointerException if it is null when
       * unboxed.
       */
      private Provider<Boolean> provideEnableDevToolsProvider;

      private Provider<Boolean> provideEnableReactionsProvider;

      private Provider<EngageKitConfig> provideEngageKitConfigProvider;

      /**
       * EngageKit and its EngageKitConfig come from two separate providers; the config is held by
       * provideEngageKitConfigProvider, just above.
       */
      private Provider<EngageKit> provideEngageKitProvider;

      private Provider<CloudConfig> provideFabricCloudConfigProvider;

      private Provider<FabricPrefs> provideFabricPrefsProvider;

      private Provider<FavAndWatchSpaceProvider> provideFavAndWatchProvider;

      /**
       * One of two fields with exactly this type; the other is
       * provideLoadSuggestedSpacesEffectHandlerProvider. The wildcard lets each hold a handler for
       * some subtype of SuggestedSpacesEffect while both report SuggestedSpacesEvent, so swapping
       * the two would still compile.
       */
      private Provider<EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent>> provideFavAndWatchSpacesEffectHandlerProvider;

      private Provider<FeatureExposedEventsTracker> provideFeatureExposedEventsAnalyticsProvider;

      private Provider<FileProvider> provideFileProvider;

      private Provider<FileStoreDelegate> provideFileStoreDelegateProvider;

      private Provider<FileStoreMetadataCache> provideFileStoreMetadataCacheProvider;

      /**
       * The held type is FileStoreInfoProvider, whatever the name says; the FileStoreMetadataCache
       * itself sits in provideFileStoreMetadataCacheProvider, just above.
       */
      private Provider<FileStoreInfoProvider> provideFileStoreMetadataProvider;

      /**
       * First of five Provider<Fragment> fields. The others are provideLanguageFragmentProvider,
       * provideNotificationSettingsFragmentProvider, provideOnBoardingFragmentProvider and
       * provideRestrictionsFragmentProvider. All are typed only as the androidx Fragment, so a
       * caller that needs a specific subclass must cast, and a mix-up between them shows at run
       * time rather than at compile time.
       */
      private Provider<Fragment> provideFilterDialogFragmentProvider;

      private Provider<Boolean> provideGraphQLEditPublishProvider;

      /**
       * BaseStore is parameterised with HomeScreenDisplayState, which ties this field to stores of
       * that state type only.
       */
      private Provider<BaseStore<HomeScreenDisplayState>> provideHomeDisplayStateProvider;

      private Provider<HomeEventsLogger> provideHomeEventsLoggerProvider;

      private Provider<HomeScreenTabApdexTracker> provideHomeScreenTabApdexTrackerProvider;

      private Provider<InAppReviewPrefs> provideInAppReviewPrefsProvider;

      /**
       * InAppReviewProvider, its InAppReviewPrefs above and the Play Core ReviewManager held by
       * provideReviewManagerProvider are three separate fields, each with its own type.
       */
      private Provider<InAppReviewProvider> provideInAppReviewProvider;

      private Provider<HomeRefresher> provideIntentHomeRefresherProvider;

      private Provider<SpaceKeyGenerator> provideKeyGeneratorProvider;

      private Provider<DeviceLanguageFlowProvider> provideLanguageFlowProvider;

      private Provider<Fragment> provideLanguageFragmentProvider;

      /**
       * Given a Consumer of LanguageViewEffect, the function returns a MobiusLoop.Factory over
       * LanguageState, LanguageEvent and LanguageEffect. The view-effect consumer must therefore
       * be supplied before any loop factory exists.
       */
      private Provider<Function<Consumer<LanguageViewEffect>, MobiusLoop.Factory<LanguageState, LanguageEvent, LanguageEffect>>> provideLanguageLoopBuilderProvider;

      /**
       * A Mobius Update over the same three language types. In Mobius, update takes the current
       * LanguageState and a LanguageEvent and returns a Next, which may carry a new state and
       * LanguageEffect values.
       */
      private Provider<Update<LanguageState, LanguageEvent, LanguageEffect>> provideLanguageUpdaterProvider;

      private Provider<LegacySpaceCacheUpdater> provideLegacySpaceCacheUpdaterProvider;

      /**
       * The effect handler fields share one shape, with the effect type first and the event type
       * second. This one covers LanguageEffect subtypes with LanguageEvent; the next two cover
       * restrictions and suggested spaces, then theme.
       */
      private Provider<EffectHandler<? extends LanguageEffect, LanguageEvent>> provideLoadLanguageEffectHandlerProvider;

      /**
       * Has exactly the same type as provideSaveRestrictionsEffectHandlerProvider, so the compiler
       * cannot tell the two apart; only the names separate the load handler from the save handler.
       */
      private Provider<EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>> provideLoadRestrictionsEffectHandlerProvider;

      private Provider<EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent>> provideLoadSuggestedSpacesEffectHandlerProvider;

      private Provider<EffectHandler<? extends ThemeEffect, ThemeEvent>> provideLoadThemeFromPrefsEffectHandlerProvider;

      private Provider<LocationPickerLauncher> provideLocationPickerLauncherProvider;

      private Provider<MediaSessionProvider> provideMediaSessionProvider;

      /**
       * Despite the name, holds a PreferenceStore, the same type as providePreferenceStoreProvider
       * further down, so these two fields differ only by name.
       */
      private Provider<PreferenceStore> provideMediaSessionStoreProvider;

      private Provider<MetadataProvider> provideMetadataProvider;

      private Provider<MiniEditorConfigurationCapabilities> provideMiniEditorCapabilitiesProvider;

      private Provider<NotificationAnalyticsDelegate> provideNotificationAnalyticsDelegateProvider;

      /**
       * A bare Provider<String>: any String provider fits this type, so the field name is the only
       * record of which value belongs here.
       */
      private Provider<String> provideNotificationBaseUrlProvider;

      private Provider<NotificationExperienceLogger> provideNotificationExperienceLoggerProvider;

      private Provider<NotificationFilterStateAccessor> provideNotificationFilterStateAccessorProvider;

      /**
       * The notification filter state is reached through four fields of distinct types: the
       * NotificationFilterState itself, plus an accessor, a flow provider and a setter. Because
       * the types differ, the compiler catches a field wired to the wrong one.
       */
      private Provider<NotificationFilterStateFlowProvider> provideNotificationFilterStateFlowProvider;

      private Provider<NotificationFilterState> provideNotificationFilterStateProvider;

      private Provider<NotificationFilterStateSetter> provideNotificationFilterStateSetterProvider;

      /**
       * Holds android.app.NotificationManager, the class imported at the top.
       */
      private Provider<NotificationManager> provideNotificationManagerProvider;

      /**
       * Spelled with the fully qualified name because the simple name NotificationManager already
       * means the imported android.app class. The trailing 2 in the field name keeps this field
       * apart from the one above.
       */
      private Provider<com.atlassian.android.confluence.core.notification.NotificationManager> provideNotificationManagerProvider2;

      private Provider<NotificationMatchProvider> provideNotificationMatchProvider;

      private Provider<NotificationProvider> provideNotificationProvider;

      /**
       * Typed NotificationSettingsUseCase, while the name speaks of a change tracker; rely on the
       * type when wiring or reading it.
       */
      private Provider<NotificationSettingsUseCase> provideNotificationSettingsChangeTrackerProvider;

      private Provider<RestNotificationSettingsClient> provideNotificationSettingsClientProvider;

      private Provider<Fragment> provideNotificationSettingsFragmentProvider;

      private Provider<NotificationSettingsProvider> provideNotificationSettingsProvider;

      private Provider<NotificationsStateStore> provideNotificationsStateStoreProvider;

      private Provider<OnBoardingCompletionStatusUpdater> provideOnBoardingCompletionStatusUpdaterProvider;

      private Provider<Fragment> provideOnBoardingFragmentProvider;

      private Provider<OnBoardingProgressObserver> provideOnBoardingProgressObserverProvider;

      private Provider<OnBoardingUserTypeProvider> provideOnBoardingUserTypeProvider;

      private Provider<OnBoardingOnDeviceStatusProvider> provideOnboardingOnDeviceStatusProvider;

      private Provider<PageActionsClient> providePageActionsClientProvider;

      private Provider<PageActionsProvider> providePageActionsProvider;

      private Provider<PageBodyFormatUpdater> providePageBodyFormatUpdaterProvider;

      private Provider<PageBodyProvider> providePageBodyProvider;

      private Provider<PageDraftAndRestrictionsDao> providePageDraftAndRestrictionsDaoProvider;

      /**
       * PageLikesProvider is a type nested inside LikeContract, hence the qualified form in the
       * type argument.
       */
      private Provider<LikeContract.PageLikesProvider> providePageLikesProvider;

      private Provider<PageMetadataClient> providePageMetadataClientProvider;

      private Provider<PageMetadataProvider> providePageMetadataProvider;

      private Provider<PageMetadataStore> providePageMetadataStoreProvider;

      private Provider<PageRestrictionsClient> providePageRestrictionsClientProvider;

      private Provider<PageRestrictionsProvider> providePageRestrictionsProvider;

      /**
       * Has the same name as the field in ConfluenceComponentImpl. Inside AccountComponentImpl the
       * bare name means this field, so reaching the outer one needs an explicit
       * ConfluenceComponentImpl reference.
       */
      private Provider<PreferenceStore> providePreferenceStoreProvider;

      private Provider<ProfileCardLoader> provideProfileLoaderProvider;

      private Provider<PubSubClient> providePubSubClientProvider;

      /**
       * PubSubClient and PubSubService come from two separate fields of distinct types, so neither
       * stands in for the other.
       */
      private Provider<PubSubService> providePubSubServiceProvider;

      private Provider<RestPushNotificationClient> providePushNotificationClientProvider;

      /**
       * Named for push notifications but typed RegistrationProvider; the type decides what get()
       * hands out.
       */
      private Provider<RegistrationProvider> providePushNotificationProvider;

      private Provider<NotificationSettingsEventLogger> providePushNotificationSettingsEventLoggerProvider;

      private Provider<PushRegistrationAnalytics> providePushRegistrationAnalyticsProvider;

      private Provider<PushRegistrationWorkScheduler> providePushRegistrationSchedulerProvider;

      private Provider<PushTrackEventLogger> providePushTrackEventLoggerProvider;

      private Provider<QuickReactionsProvider> provideQuickReactionProvider;

      /**
       * Holds a DescriptionChooser itself, not a factory object, despite the field name.
       */
      private Provider<DescriptionChooser> provideRandomDescriptionChooserFactoryProvider;

      private Provider<ReactionAriProvider> provideReactionAriProvider;

      private Provider<ReactionMutationClient> provideReactionMutationClientProvider;

      private Provider<ReactionStore> provideReactionStoreProvider;

      private Provider<RecentlyViewedBodyCache> provideRecentlyViewedBodyCacheProvider;

      private Provider<RegistrationServiceDelegate> provideRegistrationServiceDelegateProvider;

      private Provider<RemotePageIdProvider> provideRemotePageIdProvider;

      private Provider<RenderingPageBodyFormatCapabilitySwitch> provideRenderingPageBodyFormatCapabilitySwitchProvider;

      private Provider<RestDraftClient> provideRestDraftClientProvider;

      private Provider<RestDraftMetadataClient> provideRestDraftMetadataClientProvider;

      private Provider<RestFileStoreClient> provideRestFileStoreClientProvider;

      private Provider<RestPublishPageFactory> provideRestPublishPageFactoryProvider;

      private Provider<RestSpaceClient> provideRestSpaceClientProvider;

      private Provider<Fragment> provideRestrictionsFragmentProvider;

      /**
       * Same function-to-loop-factory shape as provideLanguageLoopBuilderProvider, built over
       * RestrictionsViewEffect, RestrictionsState, RestrictionsEvent and RestrictionsEffect.
       * provideRestrictionsUpdaterProvider holds the matching Update.
       */
      private Provider<Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>>> provideRestrictionsLoopProvider;

      private Provider<RestrictionsScreenLauncher> provideRestrictionsScreenLauncherProvider;

      private Provider<Update<RestrictionsState, RestrictionsEvent, RestrictionsEffect>> provideRestrictionsUpdaterProvider;

      /**
       * A Retrofit.Builder here, followed by two finished Retrofit instances. Those two share one
       * type, so swapping provideRetrofitProvider and provideRetrofitWithTimeoutProvider would
       * still compile; only their names tell them apart.
       */
      private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

      private Provider<Retrofit> provideRetrofitProvider;

      private Provider<Retrofit> provideRetrofitWithTimeoutProvider;

      private Provider<ReviewManager> provideReviewManagerProvider;

      private Provider<EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>> provideSaveRestrictionsEffectHandlerProvider;

      private Provider<SavedProvider> provideSavedProvider;

      /**
       * Typed SpaceBreadcrumbIconProvider, under a name that speaks of a scope icon loader.
       */
      private Provider<SpaceBreadcrumbIconProvider> provideScopeIconLoaderProvider;

      private Provider<SearchProvider> provideSearchProvider;

      /**
       * Holds a SearchSessionLifeCycleObserver even though the name says disposer;
       * provideSearchSessionProvider, next to it, holds the SearchSession itself.
       */
      private Provider<SearchSessionLifeCycleObserver> provideSearchSessionDisposerProvider;

      private Provider<SearchSession> provideSearchSessionProvider;

      /**
       * Typed SearchEventsLogger, though the name says user tracker.
       */
      private Provider<SearchEventsLogger> provideSearchUserTrackerProvider;

      private Provider<SessionBasedAnalyticsTracker> provideSessionBasedAnalyticsTrackerProvider;

      /**
       * Last field in name order. Its type is SettingsEntityDao, from the settings db package,
       * while the name writes DAO in capitals.
       */
      private Provider<SettingsEntityDao> provideSettingDAOProvider;
    }
  }
}

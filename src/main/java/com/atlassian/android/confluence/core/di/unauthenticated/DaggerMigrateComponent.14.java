/*
 * Builds a Dagger object graph as three nested component implementations: the outer migrate
 * component, a Confluence-wide component and a per-account component. Each provider is made by
 * passing earlier providers into a factory's create method, so objects are built only when get is
 * called. DoubleCheck-wrapped providers keep the first instance for the life of their component,
 * and the rest return a new instance on each get. The account component's initialize4 wires the
 * settings, theme, restrictions and language screens: each screen gets an updater, a map from
 * effect class to handler provider, a loop, and a fragment that receives the loop. The same method
 * then wires the emoji, comments, draft, edit-page and subscription bindings in dependency order.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.navigation.ui.AppBarConfiguration;
import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.android.confluence.MobilekitSiteServices;
import com.atlassian.android.confluence.MobilekitUserServices;
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloModule;
import com.atlassian.android.confluence.core.common.config.GlobalConfig;
import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler;
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiFetchersFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiLoaderFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiViewModelProviderFactory;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedDataModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomInternalModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.AuthenticatedDeeplinkModule;
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule_ProvideSiteConfigurationProviderFactory;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule_ProvideUserContextStoreFactory;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.location.DefaultSpaceBreadcrumbIconProvider;
import com.atlassian.android.confluence.core.common.ui.location.DefaultSpaceBreadcrumbIconProvider_Factory;
import com.atlassian.android.confluence.core.common.ui.location.LocationActivityLauncher_Factory;
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule;
import com.atlassian.android.confluence.core.di.authenticated.RestModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideApolloEditPageClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideDeleteRemoteDraftUseCaseFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideEditPageProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideEditRequestFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideRestrictionsScreenLauncherFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideScopeIconLoaderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbContentClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDraftMetadataClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.account.about.AboutFragment;
import com.atlassian.android.confluence.core.feature.account.about.AboutFragment_Factory;
import com.atlassian.android.confluence.core.feature.account.about.AttributionsFragment;
import com.atlassian.android.confluence.core.feature.account.about.AttributionsFragment_Factory;
import com.atlassian.android.confluence.core.feature.account.devtool.DevToolFragment;
import com.atlassian.android.confluence.core.feature.account.devtool.DevToolFragment_Factory;
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate;
import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider;
import com.atlassian.android.confluence.core.feature.account.language.DefaultDeviceLanguageFlowProvider;
import com.atlassian.android.confluence.core.feature.account.language.DefaultDeviceLanguageFlowProvider_Factory;
import com.atlassian.android.confluence.core.feature.account.language.LanguageFragment;
import com.atlassian.android.confluence.core.feature.account.language.LanguageFragment_Factory;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule_ProvideLanguageFlowProviderFactory;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule_ProvideLanguageFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule_ProvideLanguageLoopBuilderFactory;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule_ProvideLanguageUpdaterFactory;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule_ProvideLoadLanguageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageEffect;
import com.atlassian.android.confluence.core.feature.account.language.effecthandler.LoadLanguageEffectHandler;
import com.atlassian.android.confluence.core.feature.account.language.effecthandler.LoadLanguageEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.language.model.DefaultLanguageUpdater_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule;
import com.atlassian.android.confluence.core.feature.account.settings.SettingsFragment_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_AboutFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_AttributionsFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_DevToolFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_LoadInitialStateEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_LoadProfileAndSiteImageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_PerformLogoutEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_ProvideAppVersionFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_ProvideConnieSiteSwitcherFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_ProvideEnableDevToolsFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_ProvideSettingsLoopFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_ProvideUpdaterFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_SettingsFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_ShowFeedbackScreenEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_SwitchSiteEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_UpdateFabricRendererPreferenceEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_UpdateLocalAuthPrefEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_UpdateShakeToFeedbackPreferenceEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LoadInitialStateEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LoadInitialStateEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LoadProfileAndSiteImageEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LoadProfileAndSiteImageEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LocalAuthHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LogoutEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect;
import com.atlassian.android.confluence.core.feature.account.settings.effect.ShowFeedbackScreenEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SwitchSiteEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateFabricRendererPreferenceEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateLocalAuthEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateShakeToFeedbackPreferenceEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.FeedbackSettingsEventSource;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.FeedbackSettingsEventSource_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.LanguageChangedEventSource;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.LanguageChangedEventSource_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.NotificationSettingsEventSource_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.ThemeSettingsEventSource_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.state.DefaultSettingsUpdater_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.DefaultConnieSiteSwitcher;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.DefaultConnieSiteSwitcher_Factory;
import com.atlassian.android.confluence.core.feature.account.theme.ThemeFragment_Factory;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule_ProvideChangeThemePrefsEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule_ProvideLoadThemeFromPrefsEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule_ProvideThemeFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule_ProvideThemeLoopBuilderFactory;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule_ProvideThemeUpdaterFactory;
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect;
import com.atlassian.android.confluence.core.feature.account.theme.effecthandler.ChangeThemePrefsEffectHandler;
import com.atlassian.android.confluence.core.feature.account.theme.effecthandler.ChangeThemePrefsEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.theme.effecthandler.LoadThemeFromPrefsEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.theme.model.DefaultThemeUpdater_Factory;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule_ProvideCommentsDataProviderFactory;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.FlightCommentProvider;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideDraftMetadataApiInterfaceFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideDraftMetadataProviderFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideDraftPublishProviderFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideLocationPickerLauncherFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideRestDraftMetadataClientFactory;
import com.atlassian.android.confluence.core.feature.editpage.data.network.DefaultApolloEditPageClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.DefaultApolloEditPageClient_Factory;
import com.atlassian.android.confluence.core.feature.editpage.provider.DefaultEditPageProvider;
import com.atlassian.android.confluence.core.feature.editpage.provider.DefaultEditPageProvider_Factory;
import com.atlassian.android.confluence.core.feature.home.IntentHomeRefresher;
import com.atlassian.android.confluence.core.feature.home.IntentHomeRefresher_Factory;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule_ProvideIntentHomeRefresherFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeNavigationModule;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.LegacySavesModule;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule;
import com.atlassian.android.confluence.core.feature.pagerestrictions.DefaultRestrictionsScreenLauncher_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvideLoadRestrictionsEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvidePageRestrictionsClientFactory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvidePageRestrictionsProviderFactory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvideRestrictionsFragmentFactory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvideRestrictionsLoopFactory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvideRestrictionsUpdaterFactory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvideSaveRestrictionsEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.network.DefaultPageRestrictionsClient;
import com.atlassian.android.confluence.core.feature.pagerestrictions.network.DefaultPageRestrictionsClient_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.DefaultPageRestrictionsProvider;
import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.DefaultPageRestrictionsProvider_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.PageRestrictionsInputFactory_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.DefaultRestrictionsUpdater;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.DefaultRestrictionsUpdater_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEffect;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler.LoadRestrictionsEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler.SaveRestrictionsEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule;
import com.atlassian.android.confluence.core.feature.sitesettings.DefaultSiteSettingsProvider;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroComponent;
import com.atlassian.android.confluence.core.model.provider.page.draft.DefaultDraftPublishProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DefaultDraftPublishProvider_Factory;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule;
import com.atlassian.android.confluence.core.review.di.InAppReviewModule;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule_ProvideCloudConfigFactory;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule_ProvidePubSubClientFactory;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule_ProvidePubSubServiceFactory;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule_ProvideSubscriptionJoinerFactory;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferences;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager;
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;
import com.squareup.sqlbrite2.BriteDatabase;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Root component whose three provider fields are read by the nested components through their
 * stored migrateComponent reference, because the nested classes are static and have no implicit
 * outer instance.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Application context provider, read by the profile-image handler, home refresher,
   * device-language flow and breadcrumb icon provider in the account component.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Database provider passed to both database client factories, so content and draft-metadata
   * clients use the same database source.
   */
  private Provider<BriteDatabase> provideDbProvider;

  /**
   * Rx IO scheduler provider, handed to the notification-settings event source of the settings
   * screen.
   */
  private Provider<Scheduler> provideIoSchedulerProvider;

  /**
   * Self reference that nested components receive and store, so they can reach this instance's
   * providers from static nested classes.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Middle component: it holds app-wide providers that the account component reads as
   * confluenceComponentImpl.field while wiring per-account bindings.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Feature-flag client provider, passed to the dev tool fragment alongside the site-level flag
     * provider.
     */
    private Provider<FeatureFlagClient> fx3ConfigsProvider;

    /**
     * Auth API provider, the first dependency of the site switcher built in the account component.
     */
    private Provider<AuthApi> authApiProvider;

    /**
     * Error handler shared by the initial-state settings handler and the save-restrictions
     * handler.
     */
    private Provider<ErrorHandler> mobiusErrorHandlerProvider;

    /**
     * Apdex session tracker provider, given to the logout effect handler together with the logout
     * use case.
     */
    private Provider<ConfluenceSessionApdexTracker> provideConfluenceApdexSessionTrackerProvider;

    /**
     * Application-scoped disposable provider, passed into the user context store factory.
     */
    private Provider<ApplicationScopedDisposable> provideApplicationScopedDisposableProvider;

    /**
     * App lock provider, used only by the local-auth preference update handler in the shown
     * wiring.
     */
    private Provider<AppLockProvider> appLockProvider;

    /**
     * Local auth API provider, read both by the local-auth handler and directly by the settings
     * fragment.
     */
    private Provider<LocalAuthModuleApi> localAuthApiProvider;

    /**
     * Local auth preferences, shared by the local-auth handler and the local-auth update handler.
     */
    private Provider<LocalAuthPreferences> localAuthPrefsProvider;

    /**
     * Mobilekit configuration provider, from which the settings module derives the app version.
     */
    private Provider<MobilekitConfiguration> configurationProvider;

    /**
     * Login state manager provider, the first input of the switch-site effect handler.
     */
    private Provider<LoginStateManager> loginStateManagerProvider;

    /**
     * Experience tracker provider, the last argument of the settings loop factory.
     */
    private Provider<ExperienceTracker> experienceTrackerProvider;

    /**
     * App preferences provider, read by the initial-state handler, the theme event source and both
     * theme effect handlers.
     */
    private Provider<AppPrefs> provideAppPrefsProvider;

    /**
     * Device policy API provider, used by the local-auth handler and the dev tool fragment.
     */
    private Provider<DevicePolicyApi> devicePolicyApiProvider;

    /**
     * Global config provider, passed only to the dev tool fragment here.
     */
    private Provider<GlobalConfig> provideGlobalConfigProvider;

    /**
     * Active-language provider, shared by the initial-state handler, the load-language handler and
     * both language-changed event sources.
     */
    private Provider<ActiveSupportedLanguageProvider> provideActiveSupportedLangProvider;

    /**
     * Feedback delegate provider, read by four settings bindings: the initial-state handler, the
     * show-feedback handler, the shake-to-feedback handler and the feedback event source.
     */
    private Provider<FeedbackModuleDelegate> provideFeedbackModuleDelegateProvider;

    /**
     * Dagger provider of a Mobilekit Provider of AppSwitcher; the settings fragment receives the
     * outer provider and unwraps further itself.
     */
    private Provider<com.atlassian.mobilekit.appchrome.Provider<AppSwitcher>> appSwitcherProvider;

    /**
     * Image loader provider, shared by the profile-image handler and the breadcrumb icon provider.
     */
    private Provider<ImageLoader> imageLoaderProvider;

    /**
     * Message delegate provider, injected into the settings, theme, restrictions and language
     * fragments.
     */
    private Provider<MessageDelegate> provideMessageDelegateProvider;

    /**
     * Logout use-case provider, read by the logout error handler factory in the account component.
     */
    private Provider<LogoutUseCase> maybeLogoutUseCaseProvider;

    private Provider<LogoutErrorHandler> logoutErrorHandlerProvider;

    /**
     * Coroutine IO dispatcher provider, used by the breadcrumb icon provider and the
     * delete-remote-draft use case.
     */
    private Provider<CoroutineDispatcher> ioDispatcherProvider;

    private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

    /**
     * Self reference, so code in this class and code handed this instance can both read providers
     * as confluenceComponentImpl.field.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Outer component reference, kept because this static nested class cannot reach the outer
     * instance implicitly.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Per-account component; its providers depend on the signed-in account and read context,
     * database and scheduler from the migrate component.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * Concrete attributions fragment provider; the Fragment-typed provider below wraps it
       * through the settings module.
       */
      private Provider<AttributionsFragment> attributionsFragmentProvider;

      /**
       * Same attributions fragment, exposed through the settings module as a plain Fragment
       * provider.
       */
      private Provider<Fragment> attributionsFragmentProvider2;

      /**
       * Concrete dev tool fragment provider that holds the app-wide and site-level config
       * providers.
       */
      private Provider<DevToolFragment> devToolFragmentProvider;

      /**
       * Dev tool fragment exposed as a Fragment through the settings module.
       */
      private Provider<Fragment> devToolFragmentProvider2;

      /**
       * Theme-change handler provider that writes through app prefs; it is wrapped by the theme
       * module before entering the theme effect map.
       */
      private Provider<ChangeThemePrefsEffectHandler> changeThemePrefsEffectHandlerProvider;

      /**
       * App bar configuration provider shared by every settings-area fragment; it must be assigned
       * before initialize4 reads it.
       */
      private Provider<AppBarConfiguration> appBarConfigurationProvider;

      /**
       * About fragment exposed as a Fragment provider through the settings module.
       */
      private Provider<Fragment> aboutFragmentProvider2;

      private Provider<DefaultConnieSiteSwitcher> defaultConnieSiteSwitcherProvider;

      /**
       * Initial-state handler widened to the settings effect-handler type so it can be a value in
       * the settings effect map.
       */
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> loadInitialStateEffectHandlerProvider2;

      private Provider<FlightCommentProvider> flightCommentProvider;

      /**
       * Signed-in account provider read by both database client factories.
       */
      private Provider<ConnieAccount> connieAccountProvider;

      private Provider<DefaultSpaceBreadcrumbIconProvider> defaultSpaceBreadcrumbIconProvider;

      private Provider<DefaultEditPageProvider> defaultEditPageProvider;

      private Provider<LanguageFragment> languageFragmentProvider;

      /**
       * Profile-image handler widened to the settings effect-handler type for the effect map.
       */
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> loadProfileAndSiteImageEffectHandlerProvider2;

      /**
       * Device language flow built from the application context; wrapped by the language module
       * and shared by two event sources.
       */
      private Provider<DefaultDeviceLanguageFlowProvider> defaultDeviceLanguageFlowProvider;

      private Provider<LoadInitialStateEffectHandler> loadInitialStateEffectHandlerProvider;

      private Provider<DefaultRestrictionsUpdater> defaultRestrictionsUpdaterProvider;

      private Provider<LoadProfileAndSiteImageEffectHandler> loadProfileAndSiteImageEffectHandlerProvider;

      private Provider<LanguageChangedEventSource> languageChangedEventSourceProvider;

      private Provider<DefaultApolloEditPageClient> defaultApolloEditPageClientProvider;

      /**
       * Coroutine scope provider passed to the delete-remote-draft use case.
       */
      private Provider<CoroutineScope> coroutineScopeProvider2;

      private Provider<DefaultPageRestrictionsClient> defaultPageRestrictionsClientProvider;

      private Provider<DefaultSiteSettingsProvider> defaultSiteSettingsProvider;

      private Provider<AboutFragment> aboutFragmentProvider;

      /**
       * Fully qualified because its simple name clashes with the settings event source of the same
       * name; this one feeds the language loop.
       */
      private Provider<com.atlassian.android.confluence.core.feature.account.language.eventsource.LanguageChangedEventSource> languageChangedEventSourceProvider2;

      private Provider<LoadLanguageEffectHandler> loadLanguageEffectHandlerProvider;

      /**
       * Auth site provider read by the initial-state settings handler.
       */
      private Provider<AuthSiteProvider> authSiteProvider;

      /**
       * Feedback settings event source provider, one of the event sources given to the settings
       * loop.
       */
      private Provider<FeedbackSettingsEventSource> feedbackSettingsEventSourceProvider;

      private Provider<DefaultDraftPublishProvider> defaultDraftPublishProvider;

      private Provider<IntentHomeRefresher> intentHomeRefresherProvider;

      /**
       * Concrete page restrictions provider, wrapped by the restrictions module before the save
       * handler uses it.
       */
      private Provider<DefaultPageRestrictionsProvider> defaultPageRestrictionsProvider;

      /**
       * Assigns providers for the settings, theme, restrictions and language screens, then the
       * emoji, comments, draft, edit-page and subscription bindings. Each create call reads field
       * values at call time, so each field has to be assigned before a later line passes it on.
       * Fields read here without being assigned here, such as signedInAccountProvider and
       * provideSiteProvider, must already be set when this method runs, or the factories keep
       * null.
       */
      private void initialize4(AccountModule accountModuleParam,
          SiteModule siteModuleParam, RestModule restModuleParam,
          DbClientsModule dbClientsModuleParam, BaseAuthenticatedModule baseAuthenticatedModuleParam,
          MediaModule mediaModuleParam, SearchModule searchModuleParam, SpacesModule spacesModuleParam,
          SpaceCreateModule spaceCreateModuleParam,
          NotificationsModule notificationsModuleParam,
          NotificationCommentsModule notificationCommentsModuleParam,
          NotificationSettingsModule notificationSettingsModuleParam,
          DraftsModule draftsModuleParam, LegacySavesModule legacySavesModuleParam,
          PageTreeModule pageTreeModuleParam, DeletePageModule deletePageModuleParam,
          MobilekitUserServices mobilekitUserServices, MobilekitSiteServices mobilekitSiteServices,
          AuthenticatedRoomModule authenticatedRoomModuleParam,
          AuthenticatedRoomInternalModule authenticatedRoomInternalModuleParam,
          PageMetadataModule pageMetadataModuleParam, ApolloModule apolloModuleParam,
          ApolloClientModule apolloClientModuleParam, UserContextModule userContextModuleParam,
          HomeAccountModule homeAccountModuleParam, HomeNavigationModule homeNavigationModuleParam,
          OnboardingInternalModule onboardingInternalModuleParam,
          ValuePropInternalModule valuePropInternalModuleParam,
          OnboardingModule onboardingModuleParam,
          AuthenticatedPushNotificationModule authenticatedPushNotificationModuleParam,
          AtlassianShareModule atlassianShareModuleParam, SettingsModule settingsModuleParam,
          ThemeModule themeModuleParam, RestrictionsModule restrictionsModuleParam,
          LanguageModule languageModuleParam, PageAccountModule pageAccountModuleParam,
          AuthenticatedDeeplinkModule authenticatedDeeplinkModuleParam,
          InAppReviewModule inAppReviewModuleParam,
          AuthenticatedDataModule authenticatedDataModuleParam,
          SubscriptionClientModule subscriptionClientModuleParam, SiteEmojiModule siteEmojiModuleParam,
          ReactionsAccountModule reactionsAccountModuleParam,
          ConnieAccount connieAccountParam) {
        // The factory only stores the auth API, signed-in account and site providers; it builds a
        // new switcher each time get is called, because nothing here wraps it in DoubleCheck.
        this.defaultConnieSiteSwitcherProvider = DefaultConnieSiteSwitcher_Factory.create(confluenceComponentImpl.authApiProvider, signedInAccountProvider, provideSiteProvider);
        // The settings module method exposes the default switcher under the type the module
        // returns; the settings fragment at the end of this block receives this wrapped provider.
        this.provideConnieSiteSwitcherProvider = SettingsModule_ProvideConnieSiteSwitcherFactory.create(settingsModuleParam, defaultConnieSiteSwitcherProvider);
        // The default updater factory takes no dependencies, and the module wraps it so the
        // settings loop gets the updater type it expects.
        this.provideUpdaterProvider3 = SettingsModule_ProvideUpdaterFactory.create(settingsModuleParam, DefaultSettingsUpdater_Factory.create());
        // The local auth handler combines the local-auth API, its preferences and device policy;
        // it is not a map entry itself and is only passed to the initial-state handler.
        this.localAuthHandlerProvider = LocalAuthHandler_Factory.create(confluenceComponentImpl.localAuthApiProvider, confluenceComponentImpl.localAuthPrefsProvider, confluenceComponentImpl.devicePolicyApiProvider);
        // The app version is derived through the settings module from the Mobilekit configuration
        // provider.
        this.provideAppVersionProvider = SettingsModule_ProvideAppVersionFactory.create(settingsModuleParam, confluenceComponentImpl.configurationProvider);
        // The dev-tools flag is derived from the site config provider, and both values here feed
        // the initial-state handler.
        this.provideEnableDevToolsProvider = SettingsModule_ProvideEnableDevToolsFactory.create(settingsModuleParam, provideSiteConfigProvider);
        // This takes twelve providers, so the local auth handler, app version and dev-tools
        // providers are created on the lines just above; if they were created later, they would
        // still be null here.
        this.loadInitialStateEffectHandlerProvider = LoadInitialStateEffectHandler_Factory.create(confluenceComponentImpl.mobiusErrorHandlerProvider, signedInAccountProvider, authSiteProvider, confluenceComponentImpl.provideFeedbackModuleDelegateProvider, provideFabricPrefsProvider, confluenceComponentImpl.provideAppPrefsProvider, provideNotificationSettingsProvider, localAuthHandlerProvider, confluenceComponentImpl.provideActiveSupportedLangProvider, providesDeviceNotificationSettingsProvider, provideAppVersionProvider, provideEnableDevToolsProvider);
        // Widens the concrete handler to an effect handler of settings effects and events so it
        // fits the settings effect map.
        this.loadInitialStateEffectHandlerProvider2 = SettingsModule_LoadInitialStateEffectHandlerFactory.create(settingsModuleParam, loadInitialStateEffectHandlerProvider);
        // The profile and site image handler takes the application context from the outer
        // component plus the shared image loader.
        this.loadProfileAndSiteImageEffectHandlerProvider = LoadProfileAndSiteImageEffectHandler_Factory.create(migrateComponent.provideContextProvider, confluenceComponentImpl.imageLoaderProvider);
        this.loadProfileAndSiteImageEffectHandlerProvider2 = SettingsModule_LoadProfileAndSiteImageEffectHandlerFactory.create(settingsModuleParam, loadProfileAndSiteImageEffectHandlerProvider);
        // The logout handler gets the logout use case and the apdex tracker, so a logout effect
        // can also report to the session tracker.
        this.logoutEffectHandlerProvider = LogoutEffectHandler_Factory.create(logoutUseCaseProvider, confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider);
        // The module-wrapped logout provider goes straight into the map for PerformLogout, without
        // a separate widened field.
        this.performLogoutEffectHandlerProvider = SettingsModule_PerformLogoutEffectHandlerFactory.create(settingsModuleParam, logoutEffectHandlerProvider);
        // The show-feedback handler relies only on the feedback delegate shared with the other
        // feedback bindings.
        this.showFeedbackScreenEffectHandlerProvider = ShowFeedbackScreenEffectHandler_Factory.create(confluenceComponentImpl.provideFeedbackModuleDelegateProvider);
        this.showFeedbackScreenEffectHandlerProvider2 = SettingsModule_ShowFeedbackScreenEffectHandlerFactory.create(settingsModuleParam, showFeedbackScreenEffectHandlerProvider);
        // The Fabric renderer preference handler writes through the Fabric prefs provider that the
        // initial-state handler also reads.
        this.updateFabricRendererPreferenceEffectHandlerProvider = UpdateFabricRendererPreferenceEffectHandler_Factory.create(provideFabricPrefsProvider);
        this.updateFabricRendererPreferenceEffectHandlerProvider2 = SettingsModule_UpdateFabricRendererPreferenceEffectHandlerFactory.create(settingsModuleParam, updateFabricRendererPreferenceEffectHandlerProvider);
        // The shake-to-feedback handler also goes through the feedback delegate rather than
        // through app prefs.
        this.updateShakeToFeedbackPreferenceEffectHandlerProvider = UpdateShakeToFeedbackPreferenceEffectHandler_Factory.create(confluenceComponentImpl.provideFeedbackModuleDelegateProvider);
        this.updateShakeToFeedbackPreferenceEffectHandlerProvider2 = SettingsModule_UpdateShakeToFeedbackPreferenceEffectHandlerFactory.create(settingsModuleParam, updateShakeToFeedbackPreferenceEffectHandlerProvider);
        // The home refresher is built from the application context only; within this method its
        // sole consumer is the switch-site handler.
        this.intentHomeRefresherProvider = IntentHomeRefresher_Factory.create(migrateComponent.provideContextProvider);
        // The home account module rewraps the refresher, and the switch-site handler takes this
        // wrapped provider, not the concrete one.
        this.provideIntentHomeRefresherProvider = HomeAccountModule_ProvideIntentHomeRefresherFactory.create(homeAccountModuleParam, intentHomeRefresherProvider);
        // Switching site needs the login state manager, the current site and the home refresher,
        // which are passed in that order to match the factory.
        this.switchSiteEffectHandlerProvider = SwitchSiteEffectHandler_Factory.create(confluenceComponentImpl.loginStateManagerProvider, provideSiteProvider, provideIntentHomeRefresherProvider);
        this.switchSiteEffectHandlerProvider2 = SettingsModule_SwitchSiteEffectHandlerFactory.create(settingsModuleParam, switchSiteEffectHandlerProvider);
        // The local-auth update handler uses the app lock provider and local auth preferences, not
        // the local-auth API used elsewhere.
        this.updateLocalAuthEffectHandlerProvider = UpdateLocalAuthEffectHandler_Factory.create(confluenceComponentImpl.appLockProvider, confluenceComponentImpl.localAuthPrefsProvider);
        this.updateLocalAuthPrefEffectHandlerProvider = SettingsModule_UpdateLocalAuthPrefEffectHandlerFactory.create(settingsModuleParam, updateLocalAuthEffectHandlerProvider);
        // The builder is sized for the eight puts that follow. Each key is a SettingsEffect
        // subclass and each value is that effect's handler provider. An effect class left out here
        // gets no handler from this map.
        MapFactory.Builder builder = MapFactory.builder(8);
        builder.put(SettingsEffect.LoadInitialState.class, loadInitialStateEffectHandlerProvider2);
        builder.put(SettingsEffect.LoadProfileAndSiteImage.class, loadProfileAndSiteImageEffectHandlerProvider2);
        builder.put(SettingsEffect.PerformLogout.class, performLogoutEffectHandlerProvider);
        builder.put(SettingsEffect.ShowFeedbackScreen.class, showFeedbackScreenEffectHandlerProvider2);
        builder.put(SettingsEffect.UpdateFabricRendererPreference.class, updateFabricRendererPreferenceEffectHandlerProvider2);
        builder.put(SettingsEffect.UpdateShakeToFeedbackPreference.class, updateShakeToFeedbackPreferenceEffectHandlerProvider2);
        builder.put(SettingsEffect.SwitchSite.class, switchSiteEffectHandlerProvider2);
        builder.put(SettingsEffect.UpdateLocalAuthPreference.class, updateLocalAuthPrefEffectHandlerProvider);
        // build returns one provider for the whole map; on each get, Dagger's MapFactory calls get
        // on every handler provider, so unscoped handlers are rebuilt with the map.
        this.mapOfClassOfAndEffectHandlerOfAndSettingsEventProvider = builder.build();
        // The feedback event source shares the feedback delegate with the feedback effect handlers
        // above.
        this.feedbackSettingsEventSourceProvider = FeedbackSettingsEventSource_Factory.create(confluenceComponentImpl.provideFeedbackModuleDelegateProvider);
        // The notification settings event source pairs the group change tracker with the IO
        // scheduler taken from the outer component.
        this.notificationSettingsEventSourceProvider = NotificationSettingsEventSource_Factory.create(notificationGroupChangeTrackerProvider, migrateComponent.provideIoSchedulerProvider);
        // The theme settings event source reads app prefs, the same store the theme screen
        // handlers write.
        this.themeSettingsEventSourceProvider = ThemeSettingsEventSource_Factory.create(confluenceComponentImpl.provideAppPrefsProvider);
        // The device language flow is built from the application context and then wrapped by the
        // language module on the next line.
        this.defaultDeviceLanguageFlowProvider = DefaultDeviceLanguageFlowProvider_Factory.create(migrateComponent.provideContextProvider);
        this.provideLanguageFlowProvider = LanguageModule_ProvideLanguageFlowProviderFactory.create(languageModuleParam, defaultDeviceLanguageFlowProvider);
        // The settings-package language event source combines the device language flow with the
        // active-language provider.
        this.languageChangedEventSourceProvider = LanguageChangedEventSource_Factory.create(provideLanguageFlowProvider, confluenceComponentImpl.provideActiveSupportedLangProvider);
        // The settings loop is assembled from the updater, the eight-entry effect map, the user
        // tracker, four event sources, device notification settings and the experience tracker;
        // every one of these must already be assigned above.
        this.provideSettingsLoopProvider = SettingsModule_ProvideSettingsLoopFactory.create(settingsModuleParam, provideUpdaterProvider3, mapOfClassOfAndEffectHandlerOfAndSettingsEventProvider, provideConnieUserTrackerProvider, feedbackSettingsEventSourceProvider, notificationSettingsEventSourceProvider, themeSettingsEventSourceProvider, languageChangedEventSourceProvider, providesDeviceNotificationSettingsProvider, confluenceComponentImpl.experienceTrackerProvider);
        // The settings fragment gets the loop together with the site switcher, app switcher,
        // local-auth API and notification lifecycle observer it needs directly.
        this.settingsFragmentProvider = SettingsFragment_Factory.create(confluenceComponentImpl.provideMessageDelegateProvider, appBarConfigurationProvider, confluenceComponentImpl.appSwitcherProvider, provideConnieSiteSwitcherProvider, confluenceComponentImpl.localAuthApiProvider, providesDeviceNotificationLifeCycleObserverProvider, provideSettingsLoopProvider);
        // The module wraps the concrete settings fragment as a Fragment provider so it can be
        // supplied wherever a plain Fragment is requested.
        this.settingsFragmentProvider2 = SettingsModule_SettingsFragmentFactory.create(settingsModuleParam, settingsFragmentProvider);
        // The about and attributions fragments need only the app bar configuration, which every
        // settings-area fragment here shares.
        this.aboutFragmentProvider = AboutFragment_Factory.create(appBarConfigurationProvider);
        this.aboutFragmentProvider2 = SettingsModule_AboutFragmentFactory.create(settingsModuleParam, aboutFragmentProvider);
        this.attributionsFragmentProvider = AttributionsFragment_Factory.create(appBarConfigurationProvider);
        this.attributionsFragmentProvider2 = SettingsModule_AttributionsFragmentFactory.create(settingsModuleParam, attributionsFragmentProvider);
        // The dev tool fragment reads both app-wide and site-level config and feature flags, plus
        // device policy and the current site.
        this.devToolFragmentProvider = DevToolFragment_Factory.create(appBarConfigurationProvider, confluenceComponentImpl.devicePolicyApiProvider, confluenceComponentImpl.provideGlobalConfigProvider, confluenceComponentImpl.fx3ConfigsProvider, provideSiteConfigProvider, siteFx3ConfigsProvider, provideSiteProvider);
        this.devToolFragmentProvider2 = SettingsModule_DevToolFragmentFactory.create(settingsModuleParam, devToolFragmentProvider);
        // The theme updater, like the settings one, comes from a dependency-free default factory
        // wrapped by its module.
        this.provideThemeUpdaterProvider = ThemeModule_ProvideThemeUpdaterFactory.create(themeModuleParam, DefaultThemeUpdater_Factory.create());
        // Loading and changing the theme both work on app prefs, and each handler is wrapped by
        // the theme module before it goes into the map.
        this.loadThemeFromPrefsEffectHandlerProvider = LoadThemeFromPrefsEffectHandler_Factory.create(confluenceComponentImpl.provideAppPrefsProvider);
        this.provideLoadThemeFromPrefsEffectHandlerProvider = ThemeModule_ProvideLoadThemeFromPrefsEffectHandlerFactory.create(themeModuleParam, loadThemeFromPrefsEffectHandlerProvider);
        this.changeThemePrefsEffectHandlerProvider = ChangeThemePrefsEffectHandler_Factory.create(confluenceComponentImpl.provideAppPrefsProvider);
        this.provideChangeThemePrefsEffectHandlerProvider = ThemeModule_ProvideChangeThemePrefsEffectHandlerFactory.create(themeModuleParam, changeThemePrefsEffectHandlerProvider);
        // Two entries map the two theme effect classes to their handlers; the builder size matches
        // the puts.
        MapFactory.Builder builder2 = MapFactory.builder(2);
        builder2.put(ThemeEffect.LoadThemeFromPrefs.class, provideLoadThemeFromPrefsEffectHandlerProvider);
        builder2.put(ThemeEffect.ChangeThemePrefs.class, provideChangeThemePrefsEffectHandlerProvider);
        this.mapOfClassOfAndEffectHandlerOfAndThemeEventProvider = builder2.build();
        // The theme loop builder combines the updater, the effect map and the user tracker.
        this.provideThemeLoopBuilderProvider = ThemeModule_ProvideThemeLoopBuilderFactory.create(themeModuleParam, provideThemeUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndThemeEventProvider, provideConnieUserTrackerProvider);
        // The theme fragment receives the loop builder rather than a built loop, plus the message
        // delegate and the app bar configuration.
        this.themeFragmentProvider = ThemeFragment_Factory.create(provideThemeLoopBuilderProvider, confluenceComponentImpl.provideMessageDelegateProvider, appBarConfigurationProvider);
        this.provideThemeFragmentProvider = ThemeModule_ProvideThemeFragmentFactory.create(themeModuleParam, themeFragmentProvider);
        // The restrictions updater takes the signed-in account and the collab-edit
        // immediate-restrictions provider, which the save handler also reads.
        this.defaultRestrictionsUpdaterProvider = DefaultRestrictionsUpdater_Factory.create(signedInAccountProvider, provideCollabEditImmediateRestrictionsProvider);
        this.provideRestrictionsUpdaterProvider = RestrictionsModule_ProvideRestrictionsUpdaterFactory.create(restrictionsModuleParam, defaultRestrictionsUpdaterProvider);
        // The user context store is built from the user context and the application-scoped
        // disposable; the load-restrictions handler reads it.
        this.provideUserContextStoreProvider = UserContextModule_ProvideUserContextStoreFactory.create(userContextModuleParam, provideUserContextProvider, confluenceComponentImpl.provideApplicationScopedDisposableProvider);
        // Loading restrictions reads the draft provider and the user context store.
        this.loadRestrictionsEffectHandlerProvider = LoadRestrictionsEffectHandler_Factory.create(provideDraftProvider, provideUserContextStoreProvider);
        this.provideLoadRestrictionsEffectHandlerProvider = RestrictionsModule_ProvideLoadRestrictionsEffectHandlerFactory.create(restrictionsModuleParam, loadRestrictionsEffectHandlerProvider);
        // The page restrictions client sends requests through the Apollo client, with inputs built
        // by a dependency-free input factory.
        this.defaultPageRestrictionsClientProvider = DefaultPageRestrictionsClient_Factory.create(provideApolloClientProvider, PageRestrictionsInputFactory_Factory.create());
        this.providePageRestrictionsClientProvider = RestrictionsModule_ProvidePageRestrictionsClientFactory.create(restrictionsModuleParam, defaultPageRestrictionsClientProvider);
        // The page restrictions provider layers page metadata over the restrictions client.
        this.defaultPageRestrictionsProvider = DefaultPageRestrictionsProvider_Factory.create(providePageRestrictionsClientProvider, providePageMetadataProvider);
        this.providePageRestrictionsProvider = RestrictionsModule_ProvidePageRestrictionsProviderFactory.create(restrictionsModuleParam, defaultPageRestrictionsProvider);
        // Saving restrictions reads the draft and page restrictions providers, the error handler
        // and the collab-edit flag provider.
        this.saveRestrictionsEffectHandlerProvider = SaveRestrictionsEffectHandler_Factory.create(provideDraftProvider, providePageRestrictionsProvider, confluenceComponentImpl.mobiusErrorHandlerProvider, provideCollabEditImmediateRestrictionsProvider);
        this.provideSaveRestrictionsEffectHandlerProvider = RestrictionsModule_ProvideSaveRestrictionsEffectHandlerFactory.create(restrictionsModuleParam, saveRestrictionsEffectHandlerProvider);
        // Two restrictions effect classes map to their load and save handlers.
        MapFactory.Builder builder3 = MapFactory.builder(2);
        builder3.put(RestrictionsEffect.LoadRestriction.class, provideLoadRestrictionsEffectHandlerProvider);
        builder3.put(RestrictionsEffect.SaveRestriction.class, provideSaveRestrictionsEffectHandlerProvider);
        this.mapOfClassOfAndEffectHandlerOfAndRestrictionsEventProvider = builder3.build();
        // The restrictions loop combines the updater, the effect map and the user tracker, with no
        // event sources.
        this.provideRestrictionsLoopProvider = RestrictionsModule_ProvideRestrictionsLoopFactory.create(restrictionsModuleParam, provideRestrictionsUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndRestrictionsEventProvider, provideConnieUserTrackerProvider);
        // The restrictions fragment gets the built loop provider and the message delegate, but no
        // app bar configuration.
        this.restrictionsFragmentProvider = RestrictionsFragment_Factory.create(provideRestrictionsLoopProvider, confluenceComponentImpl.provideMessageDelegateProvider);
        this.provideRestrictionsFragmentProvider = RestrictionsModule_ProvideRestrictionsFragmentFactory.create(restrictionsModuleParam, restrictionsFragmentProvider);
        // The language updater comes from a dependency-free default factory wrapped by the
        // language module.
        this.provideLanguageUpdaterProvider = LanguageModule_ProvideLanguageUpdaterFactory.create(languageModuleParam, DefaultLanguageUpdater_Factory.create());
        // The single language effect handler reads the active-language provider.
        this.loadLanguageEffectHandlerProvider = LoadLanguageEffectHandler_Factory.create(confluenceComponentImpl.provideActiveSupportedLangProvider);
        this.provideLoadLanguageEffectHandlerProvider = LanguageModule_ProvideLoadLanguageEffectHandlerFactory.create(languageModuleParam, loadLanguageEffectHandlerProvider);
        // A one-entry map: LoadLanguage is the only effect with a handler in the language loop.
        MapFactory.Builder builder4 = MapFactory.builder(1);
        builder4.put(LanguageEffect.LoadLanguage.class, provideLoadLanguageEffectHandlerProvider);
        this.mapOfClassOfAndEffectHandlerOfAndLanguageEventProvider = builder4.build();
        // This is a different class from the settings event source above, built from the same two
        // providers; it feeds the language loop.
        this.languageChangedEventSourceProvider2 = com.atlassian.android.confluence.core.feature.account.language.eventsource.LanguageChangedEventSource_Factory.create(provideLanguageFlowProvider, confluenceComponentImpl.provideActiveSupportedLangProvider);
        // The language loop builder also takes its event source, unlike the theme and restrictions
        // loops.
        this.provideLanguageLoopBuilderProvider = LanguageModule_ProvideLanguageLoopBuilderFactory.create(languageModuleParam, provideLanguageUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndLanguageEventProvider, provideConnieUserTrackerProvider, languageChangedEventSourceProvider2);
        // The language fragment mirrors the theme fragment: it gets the loop builder, the message
        // delegate and the app bar configuration.
        this.languageFragmentProvider = LanguageFragment_Factory.create(provideLanguageLoopBuilderProvider, confluenceComponentImpl.provideMessageDelegateProvider, appBarConfigurationProvider);
        this.provideLanguageFragmentProvider = LanguageModule_ProvideLanguageFragmentFactory.create(languageModuleParam, languageFragmentProvider);
        // Builds a fresh view-macro subcomponent builder on each request.
        this.viewMacroBuilderProvider = new Provider<ViewMacroComponent.Builder>() {
          // Each call returns a new ViewMacroComponentBuilder, so state set on one builder is not
          // shared with the next.
          @Override
          public ViewMacroComponent.Builder get() {
            // Passes the migrate, Confluence and account component instances so the view-macro
            // component can read providers from all three.
            return new ViewMacroComponentBuilder(AccountComponentImpl.this.migrateComponent,
                AccountComponentImpl.this.confluenceComponentImpl,
                AccountComponentImpl.this.accountComponentImpl);
          }
        };
        // DoubleCheck keeps one emoji fetchers instance per account component, so each later get
        // returns that same object.
        this.provideEmojiFetchersProvider = DoubleCheck.provider(SiteEmojiModule_ProvideEmojiFetchersFactory.create(siteEmojiModuleParam, provideEmojiRepositoryProvider));
        // The view-model provider is not wrapped, but it receives the cached fetchers provider, so
        // each view model it builds shares the fetchers.
        this.provideEmojiViewModelProvider = SiteEmojiModule_ProvideEmojiViewModelProviderFactory.create(siteEmojiModuleParam, provideEmojiFetchersProvider, provideEmojiRepositoryProvider);
        // The logout error handler is built from the Confluence-level maybe-logout use case
        // provider.
        this.logoutErrorHandlerProvider = LogoutErrorHandler_Factory.create(confluenceComponentImpl.maybeLogoutUseCaseProvider);
        // Comments data is cached per account component and built from the flight comment
        // provider.
        this.provideCommentsDataProvider = DoubleCheck.provider(NotificationCommentsModule_ProvideCommentsDataProviderFactory.create(notificationCommentsModuleParam, flightCommentProvider));
        // The site configuration provider is derived through the site module from the default site
        // settings provider.
        this.provideSiteConfigurationProvider = SiteModule_ProvideSiteConfigurationProviderFactory.create(siteModuleParam, defaultSiteSettingsProvider);
        // The emoji loader is cached separately from the fetchers, though both read the same emoji
        // repository provider.
        this.provideEmojiLoaderProvider = DoubleCheck.provider(SiteEmojiModule_ProvideEmojiLoaderFactory.create(siteEmojiModuleParam, provideEmojiRepositoryProvider));
        // The breadcrumb icon provider loads images on the IO dispatcher with the shared image
        // loader and application context.
        this.defaultSpaceBreadcrumbIconProvider = DefaultSpaceBreadcrumbIconProvider_Factory.create(confluenceComponentImpl.ioDispatcherProvider, confluenceComponentImpl.imageLoaderProvider, migrateComponent.provideContextProvider);
        // The scope icon loader is cached, so the icon provider it wraps is built once, when the
        // loader is first requested.
        this.provideScopeIconLoaderProvider = DoubleCheck.provider(AccountModule_ProvideScopeIconLoaderFactory.create(accountModuleParam, defaultSpaceBreadcrumbIconProvider));
        // The draft metadata API interface is created from the Retrofit provider, and the next
        // line wraps it as a REST client.
        this.provideDraftMetadataApiInterfaceProvider = DraftsModule_ProvideDraftMetadataApiInterfaceFactory.create(draftsModuleParam, provideRetrofitProvider);
        this.provideRestDraftMetadataClientProvider = DraftsModule_ProvideRestDraftMetadataClientFactory.create(draftsModuleParam, provideDraftMetadataApiInterfaceProvider);
        // The content client is cached per account and reads the outer database and the signed-in
        // account.
        this.provideDbContentClientProvider = DoubleCheck.provider(DbClientsModule_ProvideDbContentClientFactory.create(dbClientsModuleParam, migrateComponent.provideDbProvider, connieAccountProvider));
        // This line must follow the content client because it takes that cached provider; both
        // clients therefore share one content client instance.
        this.provideDraftMetadataClientProvider = DoubleCheck.provider(DbClientsModule_ProvideDraftMetadataClientFactory.create(dbClientsModuleParam, migrateComponent.provideDbProvider, provideDbContentClientProvider, connieAccountProvider));
        // Draft metadata combines the REST client, the cached database client and the tree page
        // store.
        this.provideDraftMetadataProvider = DraftsModule_ProvideDraftMetadataProviderFactory.create(draftsModuleParam, provideRestDraftMetadataClientProvider, provideDraftMetadataClientProvider, provideDbTreePageStoreProvider);
        // The edit request factory is cached, so it holds the draft metadata provider built on
        // first access.
        this.provideEditRequestFactoryProvider = DoubleCheck.provider(AccountModule_ProvideEditRequestFactoryFactory.create(accountModuleParam, provideDraftMetadataProvider));
        // The edit page client uses the Apollo client and is wrapped by the account module before
        // the edit page provider consumes it.
        this.defaultApolloEditPageClientProvider = DefaultApolloEditPageClient_Factory.create(provideApolloClientProvider);
        this.provideApolloEditPageClientProvider = AccountModule_ProvideApolloEditPageClientFactory.create(accountModuleParam, defaultApolloEditPageClientProvider);
        // The edit page provider combines the edit client, the tree page store, the current site
        // and the site config.
        this.defaultEditPageProvider = DefaultEditPageProvider_Factory.create(provideApolloEditPageClientProvider, provideDbTreePageStoreProvider, provideSiteProvider, provideSiteConfigProvider);
        this.provideEditPageProvider = AccountModule_ProvideEditPageProviderFactory.create(accountModuleParam, defaultEditPageProvider);
        // Draft publishing combines the REST draft client with the REST publish page factory.
        this.defaultDraftPublishProvider = DefaultDraftPublishProvider_Factory.create(provideRestDraftClientProvider, provideRestPublishPageFactoryProvider);
        this.provideDraftPublishProvider = DraftsModule_ProvideDraftPublishProviderFactory.create(draftsModuleParam, defaultDraftPublishProvider);
        // The delete-remote-draft use case is cached together with the draft provider, coroutine
        // scope and IO dispatcher it received on first get.
        this.provideDeleteRemoteDraftUseCaseProvider = DoubleCheck.provider(AccountModule_ProvideDeleteRemoteDraftUseCaseFactory.create(accountModuleParam, provideDraftProvider, coroutineScopeProvider2, confluenceComponentImpl.ioDispatcherProvider));
        // The cloud config is unscoped, but only the cached pub-sub service reads it, so through
        // this chain it is built once per account component.
        this.provideCloudConfigProvider3 = SubscriptionClientModule_ProvideCloudConfigFactory.create(subscriptionClientModuleParam, provideSiteProvider, provideAuthenticatedOkHttpClientProvider);
        // Service, client and joiner are each cached, and each takes the provider created on the
        // line before it, so this order must be kept.
        this.providePubSubServiceProvider = DoubleCheck.provider(SubscriptionClientModule_ProvidePubSubServiceFactory.create(subscriptionClientModuleParam, provideCloudConfigProvider3));
        this.providePubSubClientProvider = DoubleCheck.provider(SubscriptionClientModule_ProvidePubSubClientFactory.create(subscriptionClientModuleParam, providePubSubServiceProvider));
        // The subscription joiner combines the cached pub-sub client with the current site.
        this.provideSubscriptionJoinerProvider = DoubleCheck.provider(SubscriptionClientModule_ProvideSubscriptionJoinerFactory.create(subscriptionClientModuleParam, providePubSubClientProvider, provideSiteProvider));
        // Both launchers wrap factories with no dependencies, so these two lines can come in any
        // order relative to the other bindings.
        this.provideLocationPickerLauncherProvider = DraftsModule_ProvideLocationPickerLauncherFactory.create(draftsModuleParam, LocationActivityLauncher_Factory.create());
        this.provideRestrictionsScreenLauncherProvider = AccountModule_ProvideRestrictionsScreenLauncherFactory.create(accountModuleParam, DefaultRestrictionsScreenLauncher_Factory.create());
      }
    }
  }
}

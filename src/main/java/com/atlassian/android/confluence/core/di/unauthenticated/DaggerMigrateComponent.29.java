/*
 * Builds the dependency graph for a chain of components. The root holds the Context and scheduler
 * providers. One nested component holds app-wide messaging, error, disposal and tracking
 * providers, and a component inside that holds account-level providers. The innermost editor
 * component draws on all three. Every nested class is static, so each keeps explicit references to
 * its enclosing components and reads their provider fields directly. The editor's initialize
 * method creates providers in dependency order, because each factory keeps the provider objects
 * passed to it at creation. It ends by building a map from editor effect classes to effect
 * handlers, which feeds the editor loop, and a map from fragment classes to fragment providers.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultEditorFactory_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMediaUploaderListener_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMentionProviderDelegate_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSpaceIdProvider_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.LoggingMediaUploadFailedListener_Factory;
import com.atlassian.android.confluence.core.common.internal.account.provider.AccountMatcher;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaCollectionRequest_Factory;
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfiguration_Factory;
import com.atlassian.android.confluence.core.common.internal.media.DownloadTokenMediaSessionLoader_Factory;
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher_Factory;
import com.atlassian.android.confluence.core.common.internal.media.UploadMediaMediaSessionLoader_Factory;
import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaCollectionClient_Factory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule_ProvideContentMediaCollectionRequestFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule_ProvideMediaCollectionProviderFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideUploadMediaServicesConfigFactory;
import com.atlassian.android.confluence.core.common.internal.media.provider.DefaultMediaCollectionProvider_Factory;
import com.atlassian.android.confluence.core.common.internal.media.provider.MediaSessionProvider;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment;
import com.atlassian.android.confluence.core.common.ui.location.LocationPickerLauncher;
import com.atlassian.android.confluence.core.common.ui.location.SpaceBreadcrumbIconProvider;
import com.atlassian.android.confluence.core.common.ui.page.DraftDeletionHelper;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPagePresenter_Factory;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageRequestFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditorActivityLauncher;
import com.atlassian.android.confluence.core.common.ui.page.editor.LegacyEditorFragment;
import com.atlassian.android.confluence.core.common.ui.page.editor.LegacyEditorFragment_Factory;
import com.atlassian.android.confluence.core.common.ui.page.editor.collab.CollabConfigFactory_Factory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageIdProvider_Factory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_DraftIdProviderFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_PageIdProviderFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideDraftPageStoreFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideEditPageDelegateFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideEditPageRequestExecutorFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideEditPageStoreFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideEditorEventsLoggerFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideEditorFormatStoreFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideMediaServicesUploadHelperFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideMenuViewCallbackFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideMenuViewDelegateFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvidePageEditorFormatterFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvidePublishErrorHandlerFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvidesLegacyEditorFragmentFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.DefaultEditPageMenuViewDelegate_Factory;
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.DeleteDraftMenuItemVisibilityChecker_Factory;
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuViewFactory_Factory;
import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreDelegate;
import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreMetadataCache;
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader;
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.account.about.AboutFragment;
import com.atlassian.android.confluence.core.feature.account.about.AttributionsFragment;
import com.atlassian.android.confluence.core.feature.account.devtool.DevToolFragment;
import com.atlassian.android.confluence.core.feature.account.language.LanguageFragment;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsFragment;
import com.atlassian.android.confluence.core.feature.account.settings.SettingsFragment;
import com.atlassian.android.confluence.core.feature.account.theme.ThemeFragment;
import com.atlassian.android.confluence.core.feature.drafts.usecase.DeleteRemoteDraftUseCase;
import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider;
import com.atlassian.android.confluence.core.feature.fullpageeditor.FullPageEditorFragment;
import com.atlassian.android.confluence.core.feature.fullpageeditor.FullPageEditorFragment_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorComponent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_PageIdProviderFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideAnalyticsContextProviderFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideCompactEditorConfigFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideCompositeDisposablesFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideContentIdProviderFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideEditPageDeleteRemoteDraftUseCaseFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideEditorFactoryFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideInitialiseExistingPageUseCaseFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideInitialiseNewUnpublishedPageUseCaseFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideLoggingMediaUploadEventSourceFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideLoggingMediaUploadFailedListenerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideMediaUploaderListenerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideMentionProviderDelegateFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideMenuViewDelegateFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideNavigationHelperFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideRefreshDraftUseCaseFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideSpaceIdProviderFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvidesFullPageEditorFragmentFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.DefaultFullPageEditorUpdater_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.PublishButtonStatusChecker_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideDeleteLocalAndRemoteDraftEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideDiscardLocalChangesEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideEditorLoopFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideEditorUpdaterFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideHandleLinkClickedEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideInitializeExistingPublishedPageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideInitializeExistingUnpublishedPageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideInitializeNewUnpublishedPageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideInitializeSavedPageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideLoadSpaceIconEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvidePublishPageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideRefreshDraftFromDiskEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideSaveDraftToDiskEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.CollabEditStateResolver_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.DeleteLocalAndRemoteDraftEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.DiscardLocalChangesEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.FullPageEditorModelFactory_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.HandleLinkClickedEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.InitializePageEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.LoadSpaceBreadcrumbIconEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.PagePublishEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.RefreshDraftFromDiskEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.SaveDraftToDiskEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.eventsource.MediaUploadEventSource_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseExistingPageUseCase_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseNewUnpublishedPageUseCase_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultRefreshDraftUseCase_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment;
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsScreenLauncher;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionEmojiDrawableProvider_Factory;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionService_Factory;
import com.atlassian.android.confluence.core.feature.reactions.ReactionStore;
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailsComponent;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvideConnieReactionDetailsFragmentFactory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvideReactionContentClientFactory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvideReactionsEmojiLoaderFactory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvideReactionsServiceFactory;
import com.atlassian.android.confluence.core.feature.reactions.network.ApolloReactionContentClient_Factory;
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionMutationClient;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivityLauncher;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider;
import com.atlassian.android.confluence.core.model.provider.content.uploads.UploadInfoProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftPublishProvider;
import com.atlassian.confluence.core.feature.contentsync.SubscriptionJoiner;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.editor.mini.MiniEditorConfigurationCapabilities;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter;
import com.atlassian.mobilekit.module.emoji.EmojiFactory;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.SetFactory;
import io.reactivex.Scheduler;

import javax.inject.Provider;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Root of the graph. Its scheduler and Context provider fields are read directly by the innermost
 * editor component when it builds the media services configuration, the media upload helper and
 * the edit page presenter.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Passed, together with the io scheduler provider, to both the media upload helper factory and
   * the edit page presenter factory.
   */
  private Provider<Scheduler> provideMainSchedulerProvider;

  private Provider<Scheduler> provideIoSchedulerProvider;

  /**
   * Of the three scheduler providers this is the one the upload helper does not receive; only the
   * presenter factory takes it.
   */
  private Provider<Scheduler> provideComputationSchedulerProvider;

  /**
   * Supplies Context to the default media services configuration factory, the only consumer shown.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Self-reference typed as the concrete class, so it can be handed to nested components and its
   * private provider fields stay reachable from them.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Second level of the graph. Because the class is static it has no implicit outer instance, so
   * it reaches the root only through its migrateComponent field. The editor component reads its
   * messaging, error, disposal and tracking providers directly.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Message delegate shared by both editor fragment factories, the full page one and the legacy
     * one.
     */
    private Provider<MessageDelegate> provideMessageDelegateProvider;

    /**
     * Dark-mode themer handed only to the legacy editor fragment factory.
     */
    private Provider<WebViewDarkModeThemer> provideWebViewDarkModeThemerProvider;

    /**
     * Error handler passed to the initialize, publish, discard and delete effect handlers and to
     * the editor loop. The save-to-disk and refresh-from-disk handlers are built without it.
     */
    private Provider<ErrorHandler> mobiusErrorHandlerProvider;

    /**
     * Error dispatcher shared by the reaction service, the media upload helper and the edit page
     * presenter.
     */
    private Provider<ErrorDispatcher> provideErrorDispatcherProvider;

    /**
     * This disposer and the subscription lifecycle disposer below go to the edit page presenter
     * factory and to no other factory in the editor component.
     */
    private Provider<CompositeDisposableDisposer> provideCompositeDisposableDisposerProvider;

    private Provider<LifecycleEventSubscriptionDisposer> provideSubscriptionLifecycleHandlerProvider;

    /**
     * Experience tracker consumed by the editor loop factory.
     */
    private Provider<ExperienceTracker> experienceTrackerProvider;

    private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Reference to the root, needed because a static nested class cannot otherwise reach the
     * root's provider fields.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Account-level component. The editor component's initialize method reads many of these
     * fields, so they must already be assigned when it runs. Each factory there keeps the provider
     * object the field holds at that moment, so a field assigned later would not be seen.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * Location picker launcher shared by both editor fragment factories.
       */
      private Provider<LocationPickerLauncher> provideLocationPickerLauncherProvider;

      /**
       * Profile loader handed to the full page editor fragment factory.
       */
      private Provider<ProfileCardLoader> provideProfileLoaderProvider;

      /**
       * Signed-in account provider given to both the editor loop and the default editor factory.
       */
      private Provider<SignedInAuthAccountProvider> signedInAccountProvider;

      /**
       * User tracking feeds the media services configuration and the analytics context provider.
       */
      private Provider<AtlassianUserTracking> provideUserTrackingProvider;

      /**
       * Subscription joiner consumed by the editor loop factory.
       */
      private Provider<SubscriptionJoiner> provideSubscriptionJoinerProvider;

      /**
       * Each of the three emoji providers yields a function from FragmentActivity to an emoji
       * object rather than the object itself. The caller therefore supplies the activity when it
       * applies the function. All three go to the full page editor fragment factory.
       */
      private Provider<Function1<FragmentActivity, EmojiGetter>> provideEmojiGetterProvider;

      private Provider<Function1<FragmentActivity, EmojiViewModel>> provideEmojiViewModelProvider;

      private Provider<Function1<FragmentActivity, EmojiFactory>> provideEmojiFactoryProvider;

      /**
       * Restrictions screen launcher shared by both editor fragment factories.
       */
      private Provider<RestrictionsScreenLauncher> provideRestrictionsScreenLauncherProvider;

      /**
       * Cloud config consumed by the mention provider delegate and the default editor factory.
       */
      private Provider<CloudConfig> provideCloudConfigProvider2;

      /**
       * Site config is the most widely shared account provider here. It reaches the collab edit
       * state resolver, the mention delegate, the editor factory, the delete-draft visibility
       * checker, the upload helper and the presenter.
       */
      private Provider<SiteConfig> provideSiteConfigProvider;

      /**
       * Edit request factory used by the new-page use case and the legacy request executor.
       */
      private Provider<EditPageRequestFactory> provideEditRequestFactoryProvider;

      /**
       * Draft provider consumed by the new-page and refresh use cases and by the save, publish,
       * discard, delete and refresh-from-disk handlers. The legacy draft page store, request
       * executor and presenter also take it.
       */
      private Provider<DraftProvider> provideDraftProvider;

      /**
       * Mutation client and reaction store below both feed the scoped reaction service.
       */
      private Provider<ReactionMutationClient> provideReactionMutationClientProvider;

      private Provider<ReactionStore> provideReactionStoreProvider;

      /**
       * Account-level user tracker, distinct from the field of the same name on the enclosing
       * component. The editor loop, the upload failure logger, the editor events logger and the
       * presenter take this one.
       */
      private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

      private Provider<ViewPageActivityLauncher> provideViewPageActivityLauncherProvider;

      private Provider<UploadInfoProvider> provideUploadInfoProvider;

      /**
       * Draft deletion helper consumed only by the edit page presenter.
       */
      private Provider<DraftDeletionHelper> provideDraftDeletionHelperProvider;

      /**
       * Draft publish provider consumed by the publish effect handler.
       */
      private Provider<DraftPublishProvider> provideDraftPublishProvider;

      /**
       * Account-wide delete use case. The editor component binds it to its own page id before the
       * delete effect handler receives it.
       */
      private Provider<DeleteRemoteDraftUseCase> provideDeleteRemoteDraftUseCaseProvider;

      /**
       * Common source for both the upload and the download media session loaders.
       */
      private Provider<MediaSessionProvider> provideMediaSessionProvider;

      /**
       * Apollo client shared by the reaction content client and the media collection client.
       */
      private Provider<ApolloClient> provideApolloClientProvider;

      /**
       * Page metadata provider combined with the content id to derive the space id.
       */
      private Provider<PageMetadataProvider> providePageMetadataProvider;

      /**
       * Coroutine scope used by both media auth handlers and the content media collection request.
       * It is separate from the view-model scope the editor component binds itself.
       */
      private Provider<CoroutineScope> coroutineScopeProvider2;

      /**
       * Space breadcrumb icon provider consumed by the load-space-icon effect handler.
       */
      private Provider<SpaceBreadcrumbIconProvider> provideScopeIconLoaderProvider;

      /**
       * Edit page provider used by the existing-page use case, the editor loop and the legacy
       * request executor.
       */
      private Provider<EditPageProvider> provideEditPageProvider;

      /**
       * Account matcher handed to the full page editor fragment factory.
       */
      private Provider<AccountMatcher> provideAccountPredicateProvider;

      /**
       * This field and the other Provider<Fragment> fields below become values in the fragment map
       * built at the end of the editor component's initialize method.
       */
      private Provider<Fragment> valuePropFragmentProvider2;

      private Provider<Fragment> settingsFragmentProvider2;

      private Provider<Fragment> aboutFragmentProvider2;

      private Provider<Fragment> attributionsFragmentProvider2;

      private Provider<Fragment> devToolFragmentProvider2;

      /**
       * Editor activity launcher consumed only by the legacy editor fragment factory.
       */
      private Provider<EditorActivityLauncher> provideEditorActivityLauncherProvider;

      private Provider<Fragment> provideNotificationSettingsFragmentProvider;

      private Provider<Fragment> provideOnBoardingFragmentProvider;

      private Provider<Fragment> provideWelcomeFragmentProvider;

      private Provider<Fragment> spaceCreateFragmentProvider2;

      private Provider<Fragment> provideRestrictionsFragmentProvider;

      private Provider<Fragment> provideLanguageFragmentProvider;

      private Provider<Fragment> provideFilterDialogFragmentProvider;

      private Provider<Fragment> provideSuggestedSpacesFragmentProvider;

      private Provider<Fragment> provideThemeFragmentProvider;

      /**
       * Site emoji loader shared by the reaction emoji drawable provider and the full page editor
       * fragment.
       */
      private Provider<SiteEmojiLoader> provideSiteEmojiLoaderProvider;

      /**
       * Mini editor capabilities consumed by the default editor factory.
       */
      private Provider<MiniEditorConfigurationCapabilities> provideMiniEditorCapabilitiesProvider;

      /**
       * Site provider from which the collab config factory is built.
       */
      private Provider<Site> provideSiteProvider;

      /**
       * File store delegate and metadata cache below both feed the media services upload helper.
       */
      private Provider<FileStoreDelegate> provideFileStoreDelegateProvider;

      private Provider<FileStoreMetadataCache> provideFileStoreMetadataCacheProvider;

      private final AccountComponentImpl accountComponentImpl = this;

      /**
       * References to the two enclosing components, through which this static class reads root and
       * app-level providers.
       */
      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Editor-scoped component. Its initialize method binds providers from all three outer
       * components plus its own modules. Providers wrapped in DoubleCheck hold one instance per
       * instance of this component. The other providers build a new object on every get().
       */
      private static final class FullPageEditorComponentI implements FullPageEditorComponent {

        /**
         * Assigns every provider field of this component in one pass. Each module parameter is the
         * instance whose provide methods the module factories call, and viewModelScope is the one
         * runtime value bound here. Statements are in dependency order: a field must be assigned
         * before a later line passes it to create, otherwise that factory would hold null. The
         * create calls only link providers together; target objects are built when some get() is
         * called.
         */
        private void initialize(final FullPageEditorModule fullPageEditorModuleParam,
            final MobiusEditorModule mobiusEditorModuleParam,
            final MediaCollectionModule mediaCollectionModuleParam,
            final MediaSessionModule mediaSessionModuleParam,
            final EditPageModule editPageModuleParam,
            final ReactionsModule reactionsModuleParam,
            final CoroutineScope viewModelScope) {
          // Binds the given scope as a fixed instance, so every get() returns this same scope. It
          // is assigned first because the reaction service, the mention delegate and the reaction
          // emoji drawable provider all take it.
          this.viewModelScopeProvider = InstanceFactory.create(viewModelScope);
          // Content client for reactions, built on the account Apollo client and passed through
          // the reactions module before the service takes it.
          this.apolloReactionContentClientProvider = ApolloReactionContentClient_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.provideReactionContentClientProvider = ReactionsModule_ProvideReactionContentClientFactory.create(reactionsModuleParam, apolloReactionContentClientProvider);
          // Scoped, so every consumer in this component shares one reaction service. It combines
          // the view-model scope, the account reaction store and mutation client, and the app
          // error dispatcher.
          this.connieReactionServiceProvider = DoubleCheck.provider(ConnieReactionService_Factory.create(viewModelScopeProvider, accountComponentImpl.provideReactionStoreProvider, provideReactionContentClientProvider, accountComponentImpl.provideReactionMutationClientProvider, confluenceComponentImpl.provideErrorDispatcherProvider));
          // A DelegateFactory forwards get() to the provider given through setDelegate, and a
          // get() before that throws. Only this placeholder is stored here. It is the value for
          // the nav host fragment key in the fragment map.
          this.provideNavHostFragmentProvider = new DelegateFactory<>();
          // Unscoped resolver; the updater and the model factory each get their own instance on
          // resolution.
          this.collabEditStateResolverProvider = CollabEditStateResolver_Factory.create(accountComponentImpl.provideSiteConfigProvider);
          // The updater gets a new publish button status checker on each resolution, since that
          // factory has no scoping or dependencies.
          this.defaultFullPageEditorUpdaterProvider = DefaultFullPageEditorUpdater_Factory.create(PublishButtonStatusChecker_Factory.create(), collabEditStateResolverProvider);
          this.provideEditorUpdaterProvider = MobiusEditorModule_ProvideEditorUpdaterFactory.create(mobiusEditorModuleParam, defaultFullPageEditorUpdaterProvider);
          // Scoped id holder for this editor. The new-page and existing-page use cases, the
          // refresh use case and handler, and the page id and content id providers all receive
          // this one instance.
          this.fullPageEditorIdProvider = DoubleCheck.provider(FullPageEditorIdProvider_Factory.create());
          // The new-page use case combines the account edit request factory and draft provider
          // with the shared id holder.
          this.defaultInitialiseNewUnpublishedPageUseCaseProvider = DefaultInitialiseNewUnpublishedPageUseCase_Factory.create(accountComponentImpl.provideEditRequestFactoryProvider, accountComponentImpl.provideDraftProvider, fullPageEditorIdProvider);
          this.provideInitialiseNewUnpublishedPageUseCaseProvider = FullPageEditorModule_ProvideInitialiseNewUnpublishedPageUseCaseFactory.create(fullPageEditorModuleParam, defaultInitialiseNewUnpublishedPageUseCaseProvider);
          this.defaultInitialiseExistingPageUseCaseProvider = DefaultInitialiseExistingPageUseCase_Factory.create(accountComponentImpl.provideEditPageProvider, fullPageEditorIdProvider);
          this.provideInitialiseExistingPageUseCaseProvider = FullPageEditorModule_ProvideInitialiseExistingPageUseCaseFactory.create(fullPageEditorModuleParam, defaultInitialiseExistingPageUseCaseProvider);
          // The refresh use case reads drafts through the account draft provider, keyed by the
          // same id holder.
          this.defaultRefreshDraftUseCaseProvider = DefaultRefreshDraftUseCase_Factory.create(accountComponentImpl.provideDraftProvider, fullPageEditorIdProvider);
          this.provideRefreshDraftUseCaseProvider = FullPageEditorModule_ProvideRefreshDraftUseCaseFactory.create(fullPageEditorModuleParam, defaultRefreshDraftUseCaseProvider);
          this.fullPageEditorModelFactoryProvider = FullPageEditorModelFactory_Factory.create(collabEditStateResolverProvider);
          // One handler factory serves all four initialize effects. It takes the new-page,
          // existing-page and refresh use cases plus the model factory and error handler. The four
          // module methods below each take this unscoped factory, so each resolution obtains a new
          // handler from it.
          this.initializePageEffectHandlerProvider = InitializePageEffectHandler_Factory.create(provideInitialiseNewUnpublishedPageUseCaseProvider, provideInitialiseExistingPageUseCaseProvider, provideRefreshDraftUseCaseProvider, confluenceComponentImpl.mobiusErrorHandlerProvider, fullPageEditorModelFactoryProvider);
          this.provideInitializeNewUnpublishedPageEffectHandlerProvider = MobiusEditorModule_ProvideInitializeNewUnpublishedPageEffectHandlerFactory.create(mobiusEditorModuleParam, initializePageEffectHandlerProvider);
          this.provideInitializeExistingUnpublishedPageEffectHandlerProvider = MobiusEditorModule_ProvideInitializeExistingUnpublishedPageEffectHandlerFactory.create(mobiusEditorModuleParam, initializePageEffectHandlerProvider);
          this.provideInitializeExistingPublishedPageEffectHandlerProvider = MobiusEditorModule_ProvideInitializeExistingPublishedPageEffectHandlerFactory.create(mobiusEditorModuleParam, initializePageEffectHandlerProvider);
          this.provideInitializeSavedPageEffectHandlerProvider = MobiusEditorModule_ProvideInitializeSavedPageEffectHandlerFactory.create(mobiusEditorModuleParam, initializePageEffectHandlerProvider);
          // Save-to-disk needs only the draft provider, with no error handler.
          this.saveDraftToDiskEffectHandlerProvider = SaveDraftToDiskEffectHandler_Factory.create(accountComponentImpl.provideDraftProvider);
          this.provideSaveDraftToDiskEffectHandlerProvider = MobiusEditorModule_ProvideSaveDraftToDiskEffectHandlerFactory.create(mobiusEditorModuleParam, saveDraftToDiskEffectHandlerProvider);
          // The publish handler takes both the publish provider and the draft provider, plus the
          // error handler.
          this.pagePublishEffectHandlerProvider = PagePublishEffectHandler_Factory.create(accountComponentImpl.provideDraftPublishProvider, accountComponentImpl.provideDraftProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
          this.providePublishPageEffectHandlerProvider = MobiusEditorModule_ProvidePublishPageEffectHandlerFactory.create(mobiusEditorModuleParam, pagePublishEffectHandlerProvider);
          this.discardLocalChangesEffectHandlerProvider = DiscardLocalChangesEffectHandler_Factory.create(accountComponentImpl.provideDraftProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
          this.provideDiscardLocalChangesEffectHandlerProvider = MobiusEditorModule_ProvideDiscardLocalChangesEffectHandlerFactory.create(mobiusEditorModuleParam, discardLocalChangesEffectHandlerProvider);
          // Page id derived from the shared id holder. The next line binds it into the
          // delete-remote-draft use case, so that use case targets this editor's page.
          this.pageIdProvider = FullPageEditorModule_PageIdProviderFactory.create(fullPageEditorModuleParam, fullPageEditorIdProvider);
          this.provideEditPageDeleteRemoteDraftUseCaseProvider = FullPageEditorModule_ProvideEditPageDeleteRemoteDraftUseCaseFactory.create(fullPageEditorModuleParam, pageIdProvider, accountComponentImpl.provideDeleteRemoteDraftUseCaseProvider);
          this.deleteLocalAndRemoteDraftEffectHandlerProvider = DeleteLocalAndRemoteDraftEffectHandler_Factory.create(provideEditPageDeleteRemoteDraftUseCaseProvider, accountComponentImpl.provideDraftProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
          this.provideDeleteLocalAndRemoteDraftEffectHandlerProvider = MobiusEditorModule_ProvideDeleteLocalAndRemoteDraftEffectHandlerFactory.create(mobiusEditorModuleParam, deleteLocalAndRemoteDraftEffectHandlerProvider);
          // Refresh-from-disk pairs the draft provider with the shared id holder.
          this.refreshDraftFromDiskEffectHandlerProvider = RefreshDraftFromDiskEffectHandler_Factory.create(accountComponentImpl.provideDraftProvider, fullPageEditorIdProvider);
          this.provideRefreshDraftFromDiskEffectHandlerProvider = MobiusEditorModule_ProvideRefreshDraftFromDiskEffectHandlerFactory.create(mobiusEditorModuleParam, refreshDraftFromDiskEffectHandlerProvider);
          this.loadSpaceBreadcrumbIconEffectHandlerProvider = LoadSpaceBreadcrumbIconEffectHandler_Factory.create(accountComponentImpl.provideScopeIconLoaderProvider);
          this.provideLoadSpaceIconEffectHandlerProvider = MobiusEditorModule_ProvideLoadSpaceIconEffectHandlerFactory.create(mobiusEditorModuleParam, loadSpaceBreadcrumbIconEffectHandlerProvider);
          // The link-click handler factory has no dependencies.
          this.provideHandleLinkClickedEffectHandlerProvider = MobiusEditorModule_ProvideHandleLinkClickedEffectHandlerFactory.create(mobiusEditorModuleParam, HandleLinkClickedEffectHandler_Factory.create());
          // The expected size 11 matches the eleven put calls below. Keys are effect classes, and
          // each get() of the built map calls every handler provider. Unscoped handlers therefore
          // come back as new instances each time the map is resolved.
          MapFactory.Builder effectHandlerMapBuilder = MapFactory.builder(11);
          // The four initialize variants use separate provider objects, yet each wraps the same
          // initializePageEffectHandlerProvider.
          effectHandlerMapBuilder.put(FullPageEditorEffect.InitializePage.NewUnpublishedPage.class, provideInitializeNewUnpublishedPageEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.InitializePage.ExistingUnpublishedPage.class, provideInitializeExistingUnpublishedPageEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.InitializePage.PublishedPage.class, provideInitializeExistingPublishedPageEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.InitializePage.SavedPage.class, provideInitializeSavedPageEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.SaveDraftToDisk.class, provideSaveDraftToDiskEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.PublishPage.class, providePublishPageEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.DiscardLocalChanges.class, provideDiscardLocalChangesEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.DeleteLocalAndRemoteDraft.class, provideDeleteLocalAndRemoteDraftEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.RefreshDraftFromDisk.class, provideRefreshDraftFromDiskEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.LoadSpaceBreadcrumbIconEffect.class, provideLoadSpaceIconEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.HandleLinkClicked.class, provideHandleLinkClickedEffectHandlerProvider);
          this.mapOfClassOfAndEffectHandlerOfAndFullPageEditorEventProvider = effectHandlerMapBuilder.build();
          // Scoped. The editor loop receives this event source at the next line, and the module
          // method further down adds the same instance to the set of upload failure listeners. The
          // object registered as a listener is therefore the one the loop holds.
          this.mediaUploadEventSourceProvider = DoubleCheck.provider(MediaUploadEventSource_Factory.create());
          // The loop factory takes the updater, the effect handler map, the shared media event
          // source, and account and app providers for tracking, subscriptions, the signed-in
          // account, edit pages and errors.
          this.provideEditorLoopProvider = MobiusEditorModule_ProvideEditorLoopFactory.create(mobiusEditorModuleParam, provideEditorUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndFullPageEditorEventProvider, accountComponentImpl.provideConnieUserTrackerProvider, mediaUploadEventSourceProvider, accountComponentImpl.provideSubscriptionJoinerProvider, confluenceComponentImpl.experienceTrackerProvider, accountComponentImpl.signedInAccountProvider, accountComponentImpl.provideEditPageProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
          // Content id derived from the shared id holder. It keys both media auth handlers, the
          // collection request, the space id and the mention delegate.
          this.provideContentIdProvider = FullPageEditorModule_ProvideContentIdProviderFactory.create(fullPageEditorModuleParam, fullPageEditorIdProvider);
          // The upload and download paths mirror each other. Each loader comes from the account
          // media session provider, then an auth handler combines it with the content id and the
          // account coroutine scope. Both handlers then feed the media services configuration.
          this.uploadMediaMediaSessionLoaderProvider = UploadMediaMediaSessionLoader_Factory.create(accountComponentImpl.provideMediaSessionProvider);
          this.provideUploadMediaMediaSessionLoaderProvider = MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory.create(mediaSessionModuleParam, uploadMediaMediaSessionLoaderProvider);
          this.provideMediaSessionAuthRequestHandlerProvider = MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory.create(mediaSessionModuleParam, provideContentIdProvider, provideUploadMediaMediaSessionLoaderProvider, accountComponentImpl.coroutineScopeProvider2);
          this.downloadTokenMediaSessionLoaderProvider = DownloadTokenMediaSessionLoader_Factory.create(accountComponentImpl.provideMediaSessionProvider);
          this.provideDownloadMediaMediaSessionLoaderProvider = MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory.create(mediaSessionModuleParam, downloadTokenMediaSessionLoaderProvider);
          this.provideDownloadMediaSessionAuthHandlerProvider = MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory.create(mediaSessionModuleParam, provideContentIdProvider, provideDownloadMediaMediaSessionLoaderProvider, accountComponentImpl.coroutineScopeProvider2);
          // The configuration joins root Context, account user tracking and the two auth handlers.
          // The module method at the next line exposes it as the upload config that the media
          // viewer, editor factory and upload helper share.
          this.defaultMediaServicesConfigurationProvider = DefaultMediaServicesConfiguration_Factory.create(migrateComponent.provideContextProvider, accountComponentImpl.provideUserTrackingProvider, provideMediaSessionAuthRequestHandlerProvider, provideDownloadMediaSessionAuthHandlerProvider);
          this.provideUploadMediaServicesConfigProvider = MediaSessionModule_ProvideUploadMediaServicesConfigFactory.create(mediaSessionModuleParam, defaultMediaServicesConfigurationProvider);
          this.mediaViewerLauncherProvider = MediaViewerLauncher_Factory.create(provideUploadMediaServicesConfigProvider);
          // The navigation helper depends only on the full page editor module.
          this.provideNavigationHelperProvider = FullPageEditorModule_ProvideNavigationHelperFactory.create(fullPageEditorModuleParam);
          // The media collection chain runs from client to provider to request. The request is
          // keyed by content id and runs on the account coroutine scope.
          this.mediaCollectionClientProvider = MediaCollectionClient_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.defaultMediaCollectionProvider = DefaultMediaCollectionProvider_Factory.create(mediaCollectionClientProvider);
          this.provideMediaCollectionProvider = MediaCollectionModule_ProvideMediaCollectionProviderFactory.create(mediaCollectionModuleParam, defaultMediaCollectionProvider);
          this.contentMediaCollectionRequestProvider = ContentMediaCollectionRequest_Factory.create(provideContentIdProvider, provideMediaCollectionProvider, accountComponentImpl.coroutineScopeProvider2);
          this.provideContentMediaCollectionRequestProvider = MediaCollectionModule_ProvideContentMediaCollectionRequestFactory.create(mediaCollectionModuleParam, contentMediaCollectionRequestProvider);
          this.provideAnalyticsContextProvider = FullPageEditorModule_ProvideAnalyticsContextProviderFactory.create(fullPageEditorModuleParam, accountComponentImpl.provideUserTrackingProvider);
          // Failure logging is built on the account user tracker.
          this.loggingMediaUploadFailedListenerProvider = LoggingMediaUploadFailedListener_Factory.create(accountComponentImpl.provideConnieUserTrackerProvider);
          this.provideLoggingMediaUploadFailedListenerProvider = FullPageEditorModule_ProvideLoggingMediaUploadFailedListenerFactory.create(fullPageEditorModuleParam, loggingMediaUploadFailedListenerProvider);
          this.provideLoggingMediaUploadEventSourceProvider = FullPageEditorModule_ProvideLoggingMediaUploadEventSourceFactory.create(fullPageEditorModuleParam, mediaUploadEventSourceProvider);
          // Declares two individual providers and no collection providers. Each get() of the set
          // calls both, so the uploader listener factory receives a set holding the logging
          // listener and the shared event source.
          SetFactory.Builder failedListenerSetBuilder = SetFactory.builder(2, 0);
          failedListenerSetBuilder.addProvider(provideLoggingMediaUploadFailedListenerProvider);
          failedListenerSetBuilder.addProvider(provideLoggingMediaUploadEventSourceProvider);
          this.setOfMediaUploadFailedListenerProvider = failedListenerSetBuilder.build();
          this.defaultMediaUploaderListenerProvider = DefaultMediaUploaderListener_Factory.create(setOfMediaUploadFailedListenerProvider);
          this.provideMediaUploaderListenerProvider = FullPageEditorModule_ProvideMediaUploaderListenerFactory.create(fullPageEditorModuleParam, defaultMediaUploaderListenerProvider);
          // Compact editor config depends only on the module.
          this.provideCompactEditorConfigProvider = FullPageEditorModule_ProvideCompactEditorConfigFactory.create(fullPageEditorModuleParam);
          // Space id comes from the content id combined with page metadata. The mention delegate
          // consumes it.
          this.defaultSpaceIdProvider = DefaultSpaceIdProvider_Factory.create(provideContentIdProvider, accountComponentImpl.providePageMetadataProvider);
          this.provideSpaceIdProvider = FullPageEditorModule_ProvideSpaceIdProviderFactory.create(fullPageEditorModuleParam, defaultSpaceIdProvider);
          // The mention delegate takes content and space ids, site and cloud config, and the
          // view-model scope. It is scoped at the next line, so one instance serves this
          // component.
          this.defaultMentionProviderDelegateProvider = DefaultMentionProviderDelegate_Factory.create(provideContentIdProvider, provideSpaceIdProvider, accountComponentImpl.provideSiteConfigProvider, accountComponentImpl.provideCloudConfigProvider2, viewModelScopeProvider);
          this.provideMentionProviderDelegateProvider = DoubleCheck.provider(FullPageEditorModule_ProvideMentionProviderDelegateFactory.create(fullPageEditorModuleParam, defaultMentionProviderDelegateProvider));
          this.provideReactionsServiceProvider = ReactionsModule_ProvideReactionsServiceFactory.create(reactionsModuleParam, connieReactionServiceProvider);
          // Scoped emoji drawable provider built from the site emoji loader and the view-model
          // scope. The reactions module then exposes it as the emoji loader.
          this.connieReactionEmojiDrawableProvider = DoubleCheck.provider(ConnieReactionEmojiDrawableProvider_Factory.create(accountComponentImpl.provideSiteEmojiLoaderProvider, viewModelScopeProvider));
          this.provideReactionsEmojiLoaderProvider = ReactionsModule_ProvideReactionsEmojiLoaderFactory.create(reactionsModuleParam, connieReactionEmojiDrawableProvider);
          // Gathers twelve dependencies into the editor factory, covering media config and
          // collection request, analytics, account, mention, reaction and cloud config providers.
          // It is scoped at the next line so every consumer shares one.
          this.defaultEditorFactoryProvider = DefaultEditorFactory_Factory.create(provideUploadMediaServicesConfigProvider, provideContentMediaCollectionRequestProvider, provideAnalyticsContextProvider, accountComponentImpl.provideMiniEditorCapabilitiesProvider, accountComponentImpl.provideSiteConfigProvider, accountComponentImpl.signedInAccountProvider, provideMediaUploaderListenerProvider, provideCompactEditorConfigProvider, provideMentionProviderDelegateProvider, provideReactionsServiceProvider, provideReactionsEmojiLoaderProvider, accountComponentImpl.provideCloudConfigProvider2);
          this.provideEditorFactoryProvider = DoubleCheck.provider(FullPageEditorModule_ProvideEditorFactoryFactory.create(fullPageEditorModuleParam, defaultEditorFactoryProvider));
          // Menu view delegate for the full page editor, scoped separately from the legacy one
          // further down, so the two editors never share an instance.
          this.provideMenuViewDelegateProvider = DoubleCheck.provider(FullPageEditorModule_ProvideMenuViewDelegateFactory.create(fullPageEditorModuleParam, DefaultEditPageMenuViewDelegate_Factory.create()));
          // Collab config factory built from the account site provider.
          this.collabConfigFactoryProvider = CollabConfigFactory_Factory.create(accountComponentImpl.provideSiteProvider);
          this.deleteDraftMenuItemVisibilityCheckerProvider = DeleteDraftMenuItemVisibilityChecker_Factory.create(accountComponentImpl.provideSiteConfigProvider);
          // The menu view factory and its delete-draft visibility checker are shared by both the
          // full page and the legacy fragment factories.
          this.editPageMenuViewFactoryProvider = EditPageMenuViewFactory_Factory.create(deleteDraftMenuItemVisibilityCheckerProvider);
          // Unscoped, so each lookup builds a new fragment. It takes the editor loop, media
          // viewer, navigation, account matching, profile loading, the editor factory, menu
          // handling, messaging, collab config, launchers, emoji loader and the three emoji
          // function providers.
          this.fullPageEditorFragmentProvider = FullPageEditorFragment_Factory.create(provideEditorLoopProvider, mediaViewerLauncherProvider, provideNavigationHelperProvider, accountComponentImpl.provideAccountPredicateProvider, accountComponentImpl.provideProfileLoaderProvider, provideEditorFactoryProvider, provideMenuViewDelegateProvider, confluenceComponentImpl.provideMessageDelegateProvider, collabConfigFactoryProvider, accountComponentImpl.provideLocationPickerLauncherProvider, accountComponentImpl.provideRestrictionsScreenLauncherProvider, editPageMenuViewFactoryProvider, accountComponentImpl.provideViewPageActivityLauncherProvider, accountComponentImpl.provideSiteEmojiLoaderProvider, accountComponentImpl.provideEmojiFactoryProvider, accountComponentImpl.provideEmojiViewModelProvider, accountComponentImpl.provideEmojiGetterProvider);
          this.providesFullPageEditorFragmentProvider = FullPageEditorModule_ProvidesFullPageEditorFragmentFactory.create(fullPageEditorModuleParam, fullPageEditorFragmentProvider);
          // The legacy editor path starts here with its own scoped id holder, separate from
          // fullPageEditorIdProvider. The draft id and page id on the next two lines are read from
          // this object.
          this.editPageIdProvider = DoubleCheck.provider(EditPageIdProvider_Factory.create());
          this.draftIdProvider = EditPageModule_DraftIdProviderFactory.create(editPageModuleParam, editPageIdProvider);
          this.pageIdProvider2 = EditPageModule_PageIdProviderFactory.create(editPageModuleParam, editPageIdProvider);
          // Scoped stores and formatters: each holds one instance for this component. The upload
          // helper, publish error handler, request executor and presenter all refer to the same
          // copies.
          this.provideEditPageStoreProvider = DoubleCheck.provider(EditPageModule_ProvideEditPageStoreFactory.create(editPageModuleParam));
          this.provideDraftPageStoreProvider = DoubleCheck.provider(EditPageModule_ProvideDraftPageStoreFactory.create(editPageModuleParam, accountComponentImpl.provideDraftProvider));
          // Scoped composite disposables shared by the upload helper and the presenter.
          this.provideCompositeDisposablesProvider = DoubleCheck.provider(FullPageEditorModule_ProvideCompositeDisposablesFactory.create(fullPageEditorModuleParam));
          // The upload helper combines the legacy ids, account file storage and metadata cache,
          // the edit page store, the error dispatcher, the shared disposables and the upload media
          // config. It also takes site config and the io and main schedulers.
          this.provideMediaServicesUploadHelperProvider = DoubleCheck.provider(EditPageModule_ProvideMediaServicesUploadHelperFactory.create(editPageModuleParam, draftIdProvider, pageIdProvider2, accountComponentImpl.provideFileStoreDelegateProvider, provideEditPageStoreProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideCompositeDisposablesProvider, provideUploadMediaServicesConfigProvider, accountComponentImpl.provideFileStoreMetadataCacheProvider, accountComponentImpl.provideSiteConfigProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider));
          this.provideEditorFormatStoreProvider = DoubleCheck.provider(EditPageModule_ProvideEditorFormatStoreFactory.create(editPageModuleParam));
          this.providePageEditorFormatterProvider = DoubleCheck.provider(EditPageModule_ProvidePageEditorFormatterFactory.create(editPageModuleParam));
          // The publish error handler is bound to the scoped draft page store.
          this.providePublishErrorHandlerProvider = DoubleCheck.provider(EditPageModule_ProvidePublishErrorHandlerFactory.create(editPageModuleParam, provideDraftPageStoreProvider));
          // The request executor is unscoped and reads both legacy stores together with account
          // edit page, request factory and draft providers.
          this.provideEditPageRequestExecutorProvider = EditPageModule_ProvideEditPageRequestExecutorFactory.create(editPageModuleParam, accountComponentImpl.provideEditPageProvider, accountComponentImpl.provideEditRequestFactoryProvider, accountComponentImpl.provideDraftProvider, provideDraftPageStoreProvider, provideEditPageStoreProvider);
          this.provideEditorEventsLoggerProvider = EditPageModule_ProvideEditorEventsLoggerFactory.create(editPageModuleParam, accountComponentImpl.provideConnieUserTrackerProvider);
          // The presenter takes the legacy id holder, tracking, draft and upload info, the upload
          // helper, deletion helper, stores, formatter, disposables, publish error handler,
          // request executor, events logger and site config. The scheduler, error-dispatch and
          // disposer providers appear twice in the argument list, and each position receives the
          // same provider object.
          this.editPagePresenterProvider = EditPagePresenter_Factory.create(editPageIdProvider, accountComponentImpl.provideConnieUserTrackerProvider, accountComponentImpl.provideDraftProvider, accountComponentImpl.provideUploadInfoProvider, provideMediaServicesUploadHelperProvider, accountComponentImpl.provideDraftDeletionHelperProvider, provideEditPageStoreProvider, provideEditorFormatStoreProvider, providePageEditorFormatterProvider, provideCompositeDisposablesProvider, provideDraftPageStoreProvider, providePublishErrorHandlerProvider, provideEditPageRequestExecutorProvider, provideEditorEventsLoggerProvider, accountComponentImpl.provideSiteConfigProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, migrateComponent.provideComputationSchedulerProvider, confluenceComponentImpl.provideErrorDispatcherProvider, confluenceComponentImpl.provideSubscriptionLifecycleHandlerProvider, confluenceComponentImpl.provideCompositeDisposableDisposerProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, migrateComponent.provideComputationSchedulerProvider, confluenceComponentImpl.provideErrorDispatcherProvider, confluenceComponentImpl.provideSubscriptionLifecycleHandlerProvider, confluenceComponentImpl.provideCompositeDisposableDisposerProvider);
          // Second scoped menu view delegate, used only by the legacy fragment.
          this.provideMenuViewDelegateProvider2 = DoubleCheck.provider(EditPageModule_ProvideMenuViewDelegateFactory.create(editPageModuleParam, DefaultEditPageMenuViewDelegate_Factory.create()));
          this.provideEditPageDelegateProvider = DoubleCheck.provider(EditPageModule_ProvideEditPageDelegateFactory.create(editPageModuleParam));
          // The menu view callback is built on the scoped edit page delegate, so the callback and
          // the legacy fragment share one delegate.
          this.provideMenuViewCallbackProvider = DoubleCheck.provider(EditPageModule_ProvideMenuViewCallbackFactory.create(editPageModuleParam, provideEditPageDelegateProvider));
          // Unscoped legacy fragment factory; each lookup builds a new fragment from the
          // presenter, the launchers, the format store and formatter, the menu pieces, the themer,
          // the menu view factory and the message delegate.
          this.legacyEditorFragmentProvider = LegacyEditorFragment_Factory.create(editPagePresenterProvider, accountComponentImpl.provideViewPageActivityLauncherProvider, accountComponentImpl.provideEditorActivityLauncherProvider, accountComponentImpl.provideRestrictionsScreenLauncherProvider, provideEditorFormatStoreProvider, providePageEditorFormatterProvider, provideMenuViewDelegateProvider2, provideMenuViewCallbackProvider, provideEditPageDelegateProvider, accountComponentImpl.provideLocationPickerLauncherProvider, confluenceComponentImpl.provideWebViewDarkModeThemerProvider, editPageMenuViewFactoryProvider, confluenceComponentImpl.provideMessageDelegateProvider);
          this.providesLegacyEditorFragmentProvider = EditPageModule_ProvidesLegacyEditorFragmentFactory.create(editPageModuleParam, legacyEditorFragmentProvider);
          // Each get() builds a fresh builder holding all four components. A details subcomponent
          // built through it can therefore reach every provider above without copying them.
          this.detailsComponentBuilderProvider = new Provider<ConnieReactionDetailsComponent.Builder>() {
            @Override
            public ConnieReactionDetailsComponent.Builder get() {
              return new ConnieReactionDetailsComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl, fullPageEditorComponentI);
            }
          };
          // The details dialog fragment receives builder providers rather than a built
          // subcomponent, so the subcomponent is created only when a builder is requested.
          this.connieReactionDetailsDialogFragmentProvider = ConnieReactionDetailsDialogFragment_Factory.create(detailsComponentBuilderProvider);
          this.provideConnieReactionDetailsFragmentProvider = ReactionsModule_ProvideConnieReactionDetailsFragmentFactory.create(reactionsModuleParam, connieReactionDetailsDialogFragmentProvider);
          // Map from fragment class to fragment provider with eighteen entries, matching the
          // expected size. MapProviderFactory keeps the providers as values, so resolving the map
          // builds no fragment; a fragment is created only when its own provider's get() is
          // called.
          this.mapOfClassOfAndProviderOfFragmentProvider = MapProviderFactory.<Class<?>, Fragment>builder(18).put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider).put(SpaceCreateFragment.class, accountComponentImpl.spaceCreateFragmentProvider2).put(NotificationFilterDialogFragment.class, accountComponentImpl.provideFilterDialogFragmentProvider).put(NotificationSettingsFragment.class, accountComponentImpl.provideNotificationSettingsFragmentProvider).put(SuggestedSpacesFragment.class, accountComponentImpl.provideSuggestedSpacesFragmentProvider).put(OnBoardingLoadingFragment.class, accountComponentImpl.provideOnBoardingFragmentProvider).put(WelcomeFragment.class, accountComponentImpl.provideWelcomeFragmentProvider).put(ValuePropFragment.class, accountComponentImpl.valuePropFragmentProvider2).put(SettingsFragment.class, accountComponentImpl.settingsFragmentProvider2).put(AboutFragment.class, accountComponentImpl.aboutFragmentProvider2).put(AttributionsFragment.class, accountComponentImpl.attributionsFragmentProvider2).put(DevToolFragment.class, accountComponentImpl.devToolFragmentProvider2).put(ThemeFragment.class, accountComponentImpl.provideThemeFragmentProvider).put(RestrictionsFragment.class, accountComponentImpl.provideRestrictionsFragmentProvider).put(LanguageFragment.class, accountComponentImpl.provideLanguageFragmentProvider).put(FullPageEditorFragment.class, providesFullPageEditorFragmentProvider).put(LegacyEditorFragment.class, providesLegacyEditorFragmentProvider).put(ConnieReactionDetailsDialogFragment.class, provideConnieReactionDetailsFragmentProvider).build();
        }
      }
    }
  }
}

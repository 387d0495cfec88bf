/*
 * Wires a chain of nested Dagger component implementations whose innermost level builds the
 * fragment factory for the full-page editor screen. Each inner class gets the instances of the
 * classes around it through its constructor and keeps them in final fields. This lets
 * FullPageEditorComponentI read providers that AccountComponentImpl owns. FullPageEditorComponentI
 * declares many Provider fields for editor, media, draft, reaction and navigation dependencies,
 * none with an initializer. Its fragment map merges fourteen account-level fragment providers with
 * four of its own and is wrapped in a DIFragmentFactory.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.CompactEditorConfig;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSpaceIdProvider;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.LoggingMediaUploadFailedListener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaUploadFailedListener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MentionProviderDelegate;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SpaceIdProvider;
import com.atlassian.android.confluence.core.common.internal.media.DownloadTokenMediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionAuthRequestHandler;
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher;
import com.atlassian.android.confluence.core.common.internal.media.UploadMediaMediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaCollectionClient;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule;
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.common.internal.media.provider.MediaCollectionProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPagePresenter;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageUploadStore;
import com.atlassian.android.confluence.core.common.ui.page.editor.LegacyEditorFragment;
import com.atlassian.android.confluence.core.common.ui.page.editor.LocalDraftIdProvider;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageIdProvider;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageMenuViewDelegate;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageViewDelegate;
import com.atlassian.android.confluence.core.common.ui.page.editor.draft.DraftPageStore;
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatStore;
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatter;
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.DeleteDraftMenuItemVisibilityChecker;
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuContract;
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuViewFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.publish.PublishErrorHandler;
import com.atlassian.android.confluence.core.common.ui.page.media.MediaServicesUploadHelper;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment;
import com.atlassian.android.confluence.core.di.DIFragmentFactory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.account.about.AboutFragment;
import com.atlassian.android.confluence.core.feature.account.about.AttributionsFragment;
import com.atlassian.android.confluence.core.feature.account.devtool.DevToolFragment;
import com.atlassian.android.confluence.core.feature.account.language.LanguageFragment;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsFragment;
import com.atlassian.android.confluence.core.feature.account.settings.SettingsFragment;
import com.atlassian.android.confluence.core.feature.account.theme.ThemeFragment;
import com.atlassian.android.confluence.core.feature.editors.analytics.track.EditorEventsLogger;
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequestExecutor;
import com.atlassian.android.confluence.core.feature.fullpageeditor.FullPageEditorFragment;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorComponent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule;
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorState;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorViewEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.DeleteLocalAndRemoteDraftEffectHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.DiscardLocalChangesEffectHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.FullPageEditorModelFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.InitializePageEffectHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.LoadSpaceBreadcrumbIconEffectHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.PagePublishEffectHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.RefreshDraftFromDiskEffectHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.SaveDraftToDiskEffectHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.eventsource.MediaUploadEventSource;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultRefreshDraftUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.EditPageDeleteRemoteDraftUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseExistingPageUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseNewUnpublishedPageUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.RefreshDraftUseCase;
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment;
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailsComponent;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule;
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionContentClient;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import com.atlassian.mobilekit.module.editor.media.MediaUploaderListener;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import com.atlassian.mobilekit.module.reactions.ReactionEmojiDrawableProvider;
import com.atlassian.mobilekit.module.reactions.ReactionService;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;
import dagger.internal.MapBuilder;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Outermost component in the chain. Inner component implementations get this instance passed in
 * explicitly rather than reaching it through an enclosing-instance reference.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Holds this same instance under the name the nested classes use for their own copy, so code at
   * every level can refer to the root component by one field name.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Static nested class, so it has no implicit link to DaggerMigrateComponent. The only way it
   * reaches the root is the migrateComponent field set in its constructor.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Self-reference stored under the field name that deeper components also use for this level.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Root component this instance belongs to. It is final and set once in the constructor, so it
     * cannot be swapped after construction.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Private constructor, so only code inside DaggerMigrateComponent can create this level, and
     * it must supply the root instance.
     */
    private ConfluenceComponentImpl(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

    /**
     * Account-level component. It is static, so both outer instances must be handed in.
     * FullPageEditorComponentI reads fourteen of its fragment provider fields when building the
     * fragment map.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * Self-reference kept under the same name the innermost component uses for its stored
       * account component.
       */
      private final AccountComponentImpl accountComponentImpl = this;

      /**
       * Root component, held directly so this level does not have to go through
       * confluenceComponentImpl to reach it.
       */
      private final DaggerMigrateComponent migrateComponent;

      /**
       * Enclosing Confluence-level component. Together with migrateComponent it gives this level
       * access to every component above it.
       */
      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Takes both outer instances because a static nested class has no implicit reference to
       * either. The caller must pass the same root that confluenceComponentImpl holds to keep the
       * chain consistent.
       */
      private AccountComponentImpl(DaggerMigrateComponent migrateComponent,
          ConfluenceComponentImpl confluenceComponentImpl) {
        this.migrateComponent = migrateComponent;
        this.confluenceComponentImpl = confluenceComponentImpl;
      }

      /**
       * Innermost component for the full-page editor. It implements FullPageEditorComponent as an
       * interface, while the outer levels extend their component types. Its Provider fields are
       * resolved lazily: a dependency is built only when get is called on its provider.
       */
      private static final class FullPageEditorComponentI implements FullPageEditorComponent {
        /**
         * Self-reference under this level's own name, matching the pattern of the outer
         * components.
         */
        private final FullPageEditorComponentI fullPageEditorComponentI = this;

        /**
         * None of the Provider fields from here down has an initializer, so each one is null until
         * the initialize calls in the constructor run.
         */
        private Provider<DefaultRefreshDraftUseCase> defaultRefreshDraftUseCaseProvider;

        private Provider<DefaultSpaceIdProvider> defaultSpaceIdProvider;

        private Provider<DeleteDraftMenuItemVisibilityChecker> deleteDraftMenuItemVisibilityCheckerProvider;

        private Provider<DeleteLocalAndRemoteDraftEffectHandler> deleteLocalAndRemoteDraftEffectHandlerProvider;

        private Provider<ConnieReactionDetailsComponent.Builder> detailsComponentBuilderProvider;

        private Provider<DiscardLocalChangesEffectHandler> discardLocalChangesEffectHandlerProvider;

        private Provider<DownloadTokenMediaSessionLoader> downloadTokenMediaSessionLoaderProvider;

        private Provider<LocalDraftIdProvider> draftIdProvider;

        private Provider<EditPageIdProvider> editPageIdProvider;

        private Provider<EditPageMenuViewFactory> editPageMenuViewFactoryProvider;

        private Provider<EditPagePresenter> editPagePresenterProvider;

        private Provider<FragmentFactory> fragmentFactoryProvider;

        private Provider<FullPageEditorFragment> fullPageEditorFragmentProvider;

        private Provider<FullPageEditorIdProvider> fullPageEditorIdProvider;

        private Provider<FullPageEditorModelFactory> fullPageEditorModelFactoryProvider;

        private Provider<InitializePageEffectHandler> initializePageEffectHandlerProvider;

        private Provider<LegacyEditorFragment> legacyEditorFragmentProvider;

        private Provider<LoadSpaceBreadcrumbIconEffectHandler> loadSpaceBreadcrumbIconEffectHandlerProvider;

        private Provider<LoggingMediaUploadFailedListener> loggingMediaUploadFailedListenerProvider;

        /**
         * Provider of a map that pairs each editor effect class with the EffectHandler that
         * produces FullPageEditorEvent values for it. The several provide...EffectHandlerProvider
         * fields below share the value type this map uses.
         */
        private Provider<Map<Class<? extends FullPageEditorEffect>, EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>>> mapOfClassOfAndEffectHandlerOfAndFullPageEditorEventProvider;

        /**
         * Provider of the Fragment-class-to-provider map. It is held separately from the
         * mapOfClassOfAndProviderOfFragment method, which builds a fresh map on each call.
         */
        private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

        private Provider<MediaCollectionClient> mediaCollectionClientProvider;

        private Provider<MediaUploadEventSource> mediaUploadEventSourceProvider;

        private Provider<MediaViewerLauncher> mediaViewerLauncherProvider;

        /**
         * Both this field and pageIdProvider2 are typed with the fully qualified
         * RemotePageIdProvider. They are separate providers of the same type, so a change must
         * pick the right one by name.
         */
        private Provider<com.atlassian.android.confluence.core.common.ui.page.editor.di.RemotePageIdProvider> pageIdProvider;

        private Provider<com.atlassian.android.confluence.core.common.ui.page.editor.di.RemotePageIdProvider> pageIdProvider2;

        private Provider<PagePublishEffectHandler> pagePublishEffectHandlerProvider;

        private Provider<AnalyticsContextProvider> provideAnalyticsContextProvider;

        private Provider<CompactEditorConfig> provideCompactEditorConfigProvider;

        private Provider<CompositeDisposables> provideCompositeDisposablesProvider;

        private Provider<Fragment> provideConnieReactionDetailsFragmentProvider;

        private Provider<ContentIdProvider> provideContentIdProvider;

        private Provider<MediaCollectionRequest> provideContentMediaCollectionRequestProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideDeleteLocalAndRemoteDraftEffectHandlerProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideDiscardLocalChangesEffectHandlerProvider;

        private Provider<MediaSessionLoader> provideDownloadMediaMediaSessionLoaderProvider;

        private Provider<MediaSessionAuthRequestHandler> provideDownloadMediaSessionAuthHandlerProvider;

        private Provider<DraftPageStore> provideDraftPageStoreProvider;

        private Provider<EditPageViewDelegate> provideEditPageDelegateProvider;

        private Provider<EditPageDeleteRemoteDraftUseCase> provideEditPageDeleteRemoteDraftUseCaseProvider;

        private Provider<EditPageRequestExecutor> provideEditPageRequestExecutorProvider;

        private Provider<EditPageUploadStore> provideEditPageStoreProvider;

        private Provider<EditorEventsLogger> provideEditorEventsLoggerProvider;

        private Provider<EditorFactory> provideEditorFactoryProvider;

        private Provider<EditorFormatStore> provideEditorFormatStoreProvider;

        /**
         * The loop factory is exposed as a function from a view-effect Consumer to a
         * MobiusLoop.Factory. It therefore cannot be produced until a caller supplies the consumer
         * that will receive FullPageEditorViewEffect values.
         */
        private Provider<Function<Consumer<FullPageEditorViewEffect>, MobiusLoop.Factory<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>>> provideEditorLoopProvider;

        /**
         * Update function that turns a state and an event into the next state and effects for the
         * Mobius loop that provideEditorLoopProvider builds.
         */
        private Provider<Update<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>> provideEditorUpdaterProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideHandleLinkClickedEffectHandlerProvider;

        private Provider<InitialiseExistingPageUseCase> provideInitialiseExistingPageUseCaseProvider;

        private Provider<InitialiseNewUnpublishedPageUseCase> provideInitialiseNewUnpublishedPageUseCaseProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideInitializeExistingPublishedPageEffectHandlerProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideInitializeExistingUnpublishedPageEffectHandlerProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideInitializeNewUnpublishedPageEffectHandlerProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideInitializeSavedPageEffectHandlerProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideLoadSpaceIconEffectHandlerProvider;

        /**
         * This field and the next hold the same listener type, and
         * setOfMediaUploadFailedListenerProvider further down provides a Set of it, so a listener
         * may be reachable both on its own and through that set.
         */
        private Provider<MediaUploadFailedListener> provideLoggingMediaUploadEventSourceProvider;

        private Provider<MediaUploadFailedListener> provideLoggingMediaUploadFailedListenerProvider;

        private Provider<MediaCollectionProvider> provideMediaCollectionProvider;

        private Provider<MediaServicesUploadHelper> provideMediaServicesUploadHelperProvider;

        private Provider<MediaSessionAuthRequestHandler> provideMediaSessionAuthRequestHandlerProvider;

        private Provider<MediaUploaderListener> provideMediaUploaderListenerProvider;

        private Provider<MentionProviderDelegate> provideMentionProviderDelegateProvider;

        private Provider<EditPageMenuContract.MenuViewCallback> provideMenuViewCallbackProvider;

        /**
         * provideMenuViewDelegateProvider and provideMenuViewDelegateProvider2 provide the same
         * EditPageMenuViewDelegate type through two separate fields.
         */
        private Provider<EditPageMenuViewDelegate> provideMenuViewDelegateProvider;

        private Provider<EditPageMenuViewDelegate> provideMenuViewDelegateProvider2;

        private Provider<Fragment> provideNavHostFragmentProvider;

        private Provider<NavigationHelper> provideNavigationHelperProvider;

        private Provider<EditorFormatter> providePageEditorFormatterProvider;

        private Provider<PublishErrorHandler> providePublishErrorHandlerProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> providePublishPageEffectHandlerProvider;

        private Provider<ReactionContentClient> provideReactionContentClientProvider;

        private Provider<ReactionEmojiDrawableProvider> provideReactionsEmojiLoaderProvider;

        private Provider<ReactionService> provideReactionsServiceProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideRefreshDraftFromDiskEffectHandlerProvider;

        private Provider<RefreshDraftUseCase> provideRefreshDraftUseCaseProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideSaveDraftToDiskEffectHandlerProvider;

        private Provider<SpaceIdProvider> provideSpaceIdProvider;

        private Provider<MediaSessionLoader> provideUploadMediaMediaSessionLoaderProvider;

        private Provider<MediaServicesConfiguration> provideUploadMediaServicesConfigProvider;

        /**
         * Fragment-typed providers for the two editor fragments. These fields, rather than the
         * concrete fullPageEditorFragmentProvider and legacyEditorFragmentProvider, are the ones
         * put into the fragment map.
         */
        private Provider<Fragment> providesFullPageEditorFragmentProvider;

        private Provider<Fragment> providesLegacyEditorFragmentProvider;

        private Provider<RefreshDraftFromDiskEffectHandler> refreshDraftFromDiskEffectHandlerProvider;

        private Provider<SaveDraftToDiskEffectHandler> saveDraftToDiskEffectHandlerProvider;

        private Provider<Set<MediaUploadFailedListener>> setOfMediaUploadFailedListenerProvider;

        private Provider<UploadMediaMediaSessionLoader> uploadMediaMediaSessionLoaderProvider;

        /**
         * Provider of a CoroutineScope. The constructor receives a scope but does not store it in
         * a field, so the scope reaches later code only through whatever the initialize calls
         * keep.
         */
        private Provider<CoroutineScope> viewModelScopeProvider;

        /**
         * Outer component references, each final and assigned before the initialize calls run.
         */
        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * Only these two modules outlive the constructor as fields. The Mobius, media collection,
         * media session and edit-page modules are passed to the initialize calls only.
         */
        private final ReactionsModule reactionsModule;

        private final FullPageEditorModule fullPageEditorModule;

        /**
         * Takes every outer component, the modules and a CoroutineScope. The modules named module
         * through module3 and the scope are not kept after construction.
         */
        private FullPageEditorComponentI(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl,
            FullPageEditorModule fullPageEditorModule, MobiusEditorModule module,
            MediaCollectionModule module1, MediaSessionModule module2, EditPageModule module3,
            ReactionsModule reactionsModule, CoroutineScope scope) {
          // The five field assignments come first so that the stored references are already set
          // when initialize and initialize2 run below.
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
          this.reactionsModule = reactionsModule;
          this.fullPageEditorModule = fullPageEditorModule;
          // initialize runs before initialize2, in a fixed order, and both receive the same
          // modules and scope. Reordering these two calls could expose a null Provider field that
          // a later assignment depends on.
          initialize(fullPageEditorModule, module, module1, module2, module3, reactionsModule, scope);
          initialize2(fullPageEditorModule, module, module1, module2, module3, reactionsModule, scope);
        }

        /**
         * Builds a new map on every call. It reads the current values of the provider fields, so
         * it relies on construction having finished; a field that was still null would go into the
         * map as a null provider.
         */
        private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment(
            ) {
          // The capacity of 18 equals the number of put calls: four providers from this component
          // (nav host, full-page editor, legacy editor, reaction details) and fourteen from
          // accountComponentImpl. The map holds Providers rather than fragments, so no fragment is
          // built here; each is created only when its provider's get is called.
          return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(18).put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider).put(SpaceCreateFragment.class, accountComponentImpl.spaceCreateFragmentProvider2).put(NotificationFilterDialogFragment.class, accountComponentImpl.provideFilterDialogFragmentProvider).put(NotificationSettingsFragment.class, accountComponentImpl.provideNotificationSettingsFragmentProvider).put(SuggestedSpacesFragment.class, accountComponentImpl.provideSuggestedSpacesFragmentProvider).put(OnBoardingLoadingFragment.class, accountComponentImpl.provideOnBoardingFragmentProvider).put(WelcomeFragment.class, accountComponentImpl.provideWelcomeFragmentProvider).put(ValuePropFragment.class, accountComponentImpl.valuePropFragmentProvider2).put(SettingsFragment.class, accountComponentImpl.settingsFragmentProvider2).put(AboutFragment.class, accountComponentImpl.aboutFragmentProvider2).put(AttributionsFragment.class, accountComponentImpl.attributionsFragmentProvider2).put(DevToolFragment.class, accountComponentImpl.devToolFragmentProvider2).put(ThemeFragment.class, accountComponentImpl.provideThemeFragmentProvider).put(RestrictionsFragment.class, accountComponentImpl.provideRestrictionsFragmentProvider).put(LanguageFragment.class, accountComponentImpl.provideLanguageFragmentProvider).put(FullPageEditorFragment.class, providesFullPageEditorFragmentProvider).put(LegacyEditorFragment.class, providesLegacyEditorFragmentProvider).put(ConnieReactionDetailsDialogFragment.class, provideConnieReactionDetailsFragmentProvider).build();
        }

        /**
         * Wraps a freshly built fragment map in a new DIFragmentFactory, so two calls yield two
         * separate factory and map instances.
         */
        private DIFragmentFactory dIFragmentFactory() {
          return new DIFragmentFactory(mapOfClassOfAndProviderOfFragment());
        }
      }
    }
  }
}

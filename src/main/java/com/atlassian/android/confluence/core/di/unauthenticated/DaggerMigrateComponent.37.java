/*
 * Wires a chain of nested dependency containers (root, Confluence, account, view-page), in which
 * each inner container reads providers stored on its outer ones through explicit back references.
 * The view-page container's initialize3 builds providers for inline comment, page comment and
 * reaction fragments. It then gathers 25 fragment providers from account and page scope into a
 * class-keyed map and hands that map to a fragment factory. The account nav host needs the
 * fragment factory, and the factory needs the map that holds the nav host, so two providers begin
 * as DelegateFactory placeholders and are bound after the map is built. The remaining steps create
 * memoized page-level presenters, handlers and coordinators that share the root's IO and main
 * scheduler providers.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerBottomSheet;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule;
import com.atlassian.android.confluence.core.common.internal.site.AriBuilder;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment;
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment_Factory;
import com.atlassian.android.confluence.core.di.DIFragmentFactory;
import com.atlassian.android.confluence.core.di.DIFragmentFactory_Factory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideNavHostFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.about.AboutFragment;
import com.atlassian.android.confluence.core.feature.account.about.AttributionsFragment;
import com.atlassian.android.confluence.core.feature.account.devtool.DevToolFragment;
import com.atlassian.android.confluence.core.feature.account.language.LanguageFragment;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsFragment;
import com.atlassian.android.confluence.core.feature.account.settings.SettingsFragment;
import com.atlassian.android.confluence.core.feature.account.theme.ThemeFragment;
import com.atlassian.android.confluence.core.feature.comments.di.CommentsModule;
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePageLauncher;
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePagePresenter;
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePresenter;
import com.atlassian.android.confluence.core.feature.delete.usecase.DeletePageUseCase;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideInlineCommentContainerFragmentFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideInlineCommentFragmentFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideInlineCommentOneEditorFragmentFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideInlineCommentsBottomSheetControllerFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.DefaultInlineCommentsController_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadContainerFragment;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadContainerFragment_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadFragment;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadFragment_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadOneEditorFragment;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadOneEditorFragment_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightCoordinator;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightCoordinator_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightStore;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightStore_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment;
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideCommentsDialogFragmentFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideJumpToCommentsDialogFragmentFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.CommentsDialogFragment;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.CommentsDialogFragment_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.JumpToCommentsDialogFragment;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.JumpToCommentsDialogFragment_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailsComponent;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvideConnieReactionDetailsFragmentFactory;
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.DefaultExternalCollaboratorsBannerCoordinator;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.DefaultExternalCollaboratorsBannerCoordinator_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.di.HybridModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.HybridModule_ProvideApolloMacroClientFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.PageAnalyticsModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideCreatePageMenuPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideDeleteLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideDeletePagePresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideDeletePresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideErrorableMetadataObservableFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideExternalCollaboratorsBannerCoordinatorFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideInAppReviewLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideLikeHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMediaPickerLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMenuViewCallbackFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideSaveHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideSpotlightCoordinatorFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideSpotlightStoreFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideStarToggleCoordinatorFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTapToRefreshPromiseHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTapToViewMacroPromiseHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageScopeNavHostFragment;
import com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator.DefaultStarToggleCoordinator_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.CreatePageMenuPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.network.macro.ApolloMacroClient;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListFragment;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.ShareModule;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroFragment;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.ErrorableMetadataObservable;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.DefaultErrorableMetadataObservable;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.DefaultErrorableMetadataObservable_Factory;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import io.reactivex.Scheduler;
import java.util.Map;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Root container and the only one holding the RxJava scheduler providers; inner containers reach
 * them through their own migrateComponent reference.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Self reference; it is final and always equals this, and it is passed inward so every level can
   * name the root the same way.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Main-thread scheduler provider; in every factory call below that takes both schedulers it
   * comes second, right after the IO scheduler provider.
   */
  private Provider<Scheduler> provideMainSchedulerProvider;

  /**
   * IO scheduler provider, always passed immediately before the main one, so swapping the two
   * arguments in a factory call would swap which work runs on which scheduler.
   */
  private Provider<Scheduler> provideIoSchedulerProvider;

  /**
   * Second level; its error dispatcher, message delegate and preference store providers are read
   * directly off this object by the account and view-page code.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Self reference under the name that inner containers use for their pointer to this level.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Pointer to the root, used to reach the scheduler providers.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Error dispatcher provider read in initialize3 by the delete page presenter, like handler,
     * create-page menu presenter, save handler and delete presenter.
     */
    private Provider<ErrorDispatcher> provideErrorDispatcherProvider;

    /**
     * Message delegate provider passed to both inline comment thread fragment factories.
     */
    private Provider<MessageDelegate> provideMessageDelegateProvider;

    /**
     * Preference store at this level; the external collaborators banner coordinator and the
     * spotlight store read this one, not the account-level field of the same name.
     */
    private Provider<PreferenceStore> providePreferenceStoreProvider;

    /**
     * Third level; adds account-scoped providers such as site config, ARI builder and reaction
     * settings, plus the fragment providers that become 14 entries of the fragment map.
     */
    private static final class AccountComponentImpl extends AccountComponent {
    /**
     * Self reference, passed inward as the pointer to this level.
     */
    private final AccountComponentImpl accountComponentImpl = this;

    /**
     * Root pointer held here as well as on the Confluence level.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Pointer to the Confluence-level container.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl;

    /**
     * Module instance that initialize3 uses to turn the DIFragmentFactory provider into a
     * FragmentFactory provider.
     */
    private final BaseAuthenticatedModule baseAuthenticatedModule;

    /**
     * Module instance that initialize3 uses to build the account nav host provider, which becomes
     * the delegate of the nav host placeholder.
     */
    private final AccountModule accountModule;

    /**
     * ARI builder provider, passed to both inline comment thread fragment factories.
     */
    private Provider<AriBuilder> provideAriBuilderProvider;

    /**
     * Mapped under SpaceCreateFragment in the fragment map.
     */
    private Provider<Fragment> spaceCreateFragmentProvider2;

    /**
     * Reaction-enable flag provider given to both thread fragment factories.
     */
    private Provider<Boolean> provideEnableReactionsProvider;

    /**
     * Quick reactions provider, the last argument to both thread fragment factories.
     */
    private Provider<QuickReactionsProvider> provideQuickReactionProvider;

    /**
     * Profile card loader provider for the two thread fragments.
     */
    private Provider<ProfileCardLoader> provideProfileLoaderProvider;

    /**
     * Site config provider, read by the thread fragments, the container fragment and the external
     * collaborators banner coordinator.
     */
    private Provider<SiteConfig> provideSiteConfigProvider;

    /**
     * Site settings provider, passed to the thread fragments just before quick reactions.
     */
    private Provider<SiteSettingsProvider> provideSiteConfigurationProvider;

    /**
     * Mapped under NotificationFilterDialogFragment.
     */
    private Provider<Fragment> provideFilterDialogFragmentProvider;

    /**
     * Mapped under NotificationSettingsFragment.
     */
    private Provider<Fragment> provideNotificationSettingsFragmentProvider;

    /**
     * Signed-in account provider, consumed by the errorable metadata observable.
     */
    private Provider<SignedInAuthAccountProvider> signedInAccountProvider;

    /**
     * Mapped under SuggestedSpacesFragment.
     */
    private Provider<Fragment> provideSuggestedSpacesFragmentProvider;

    /**
     * Mapped under OnBoardingLoadingFragment.
     */
    private Provider<Fragment> provideOnBoardingFragmentProvider;

    /**
     * Mapped under WelcomeFragment.
     */
    private Provider<Fragment> provideWelcomeFragmentProvider;

    /**
     * Mapped under ValuePropFragment.
     */
    private Provider<Fragment> valuePropFragmentProvider2;

    /**
     * Mapped under SettingsFragment.
     */
    private Provider<Fragment> settingsFragmentProvider2;

    /**
     * Mapped under AboutFragment.
     */
    private Provider<Fragment> aboutFragmentProvider2;

    /**
     * Account-level preference store; initialize3 reads the Confluence-level provider instead of
     * this one.
     */
    private Provider<PreferenceStore> providePreferenceStoreProvider;

    /**
     * Mapped under AttributionsFragment.
     */
    private Provider<Fragment> attributionsFragmentProvider2;

    /**
     * Mapped under DevToolFragment.
     */
    private Provider<Fragment> devToolFragmentProvider2;

    /**
     * Mapped under ThemeFragment.
     */
    private Provider<Fragment> provideThemeFragmentProvider;

    /**
     * Mapped under RestrictionsFragment.
     */
    private Provider<Fragment> provideRestrictionsFragmentProvider;

    /**
     * Mapped under LanguageFragment.
     */
    private Provider<Fragment> provideLanguageFragmentProvider;

    /**
     * Delete use case provider, the first dependency of the delete page presenter.
     */
    private Provider<DeletePageUseCase> provideDeleteLocalPageUseCaseProvider;

    /**
     * Apollo client provider that the macro client provider wraps.
     */
    private Provider<ApolloClient> provideApolloClientProvider;

      /**
       * Innermost level, set up with a ViewPageRequest and a fragment CoroutineScope; it holds
       * page-scoped providers and builds the fragment map that covers both account and page
       * fragments.
       */
      private static final class ViewPageComponentI implements ViewPageComponent {
        /**
         * Unscoped provider of the concrete account nav host; the delegate bound into
         * provideNavHostFragmentProvider wraps it.
         */
        private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

        /**
         * Concrete comments dialog provider; provideCommentsDialogFragmentProvider adapts it to
         * the Fragment type used by the map.
         */
        private Provider<CommentsDialogFragment> commentsDialogFragmentProvider;

        /**
         * Concrete reaction details dialog provider, whose fragments receive the subcomponent
         * builder provider.
         */
        private Provider<ConnieReactionDetailsDialogFragment> connieReactionDetailsDialogFragmentProvider;

        /**
         * DelegateFactory placeholder for DIFragmentFactory; initialize3 binds it once the
         * fragment map exists, and a get before that fails.
         */
        private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

        /**
         * Unscoped, so each get builds a new observable;
         * provideErrorableMetadataObservableProvider adds the memoization.
         */
        private Provider<DefaultErrorableMetadataObservable> defaultErrorableMetadataObservableProvider;

        /**
         * Unscoped; the page module provider wraps it and memoizes the result.
         */
        private Provider<DefaultExternalCollaboratorsBannerCoordinator> defaultExternalCollaboratorsBannerCoordinatorProvider;

        /**
         * Unscoped; memoized through provideSpotlightCoordinatorProvider.
         */
        private Provider<DefaultSpotlightCoordinator> defaultSpotlightCoordinatorProvider;

        /**
         * Unscoped; memoized through provideSpotlightStoreProvider.
         */
        private Provider<DefaultSpotlightStore> defaultSpotlightStoreProvider;

        /**
         * Hands out a new subcomponent builder on every get; nothing is cached.
         */
        private Provider<ConnieReactionDetailsComponent.Builder> detailsComponentBuilderProvider;

        /**
         * FragmentFactory view of dIFragmentFactoryProvider, produced through
         * BaseAuthenticatedModule.
         */
        private Provider<FragmentFactory> fragmentFactoryProvider2;

        /**
         * Concrete container fragment provider, adapted by the inline comment module before it
         * enters the map.
         */
        private Provider<InlineCommentThreadContainerFragment> inlineCommentThreadContainerFragmentProvider;

        /**
         * Concrete thread fragment provider, adapted by the inline comment module.
         */
        private Provider<InlineCommentThreadFragment> inlineCommentThreadFragmentProvider;

        /**
         * Concrete one-editor thread fragment provider, adapted by the inline comment module.
         */
        private Provider<InlineCommentThreadOneEditorFragment> inlineCommentThreadOneEditorFragmentProvider;

        /**
         * Concrete jump-to-comments dialog provider, adapted by the page comments module.
         */
        private Provider<JumpToCommentsDialogFragment> jumpToCommentsDialogFragmentProvider;

        /**
         * Class-to-provider map with 25 entries; its get yields providers rather than fragments,
         * so a fragment is built only when its own entry is asked for.
         */
        private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

        /**
         * Memoized macro client: the first get builds it and later gets return the same instance.
         */
        private Provider<ApolloMacroClient> provideApolloMacroClientProvider;

        /**
         * Communicator provider shared by the CommentsDialogFragment and
         * JumpToCommentsDialogFragment factories.
         */
        private Provider<CommentsCommunicator> provideCommentsCommunicatorProvider;

        /**
         * Fragment-typed adaptor registered under CommentsDialogFragment.
         */
        private Provider<Fragment> provideCommentsDialogFragmentProvider;

        /**
         * Composite disposables provider handed to most page presenters and handlers, so their
         * subscriptions collect in whatever container it yields.
         */
        private Provider<CompositeDisposables> provideCompositeDisposablesProvider;

        /**
         * Fragment-typed adaptor registered under ConnieReactionDetailsDialogFragment.
         */
        private Provider<Fragment> provideConnieReactionDetailsFragmentProvider;

        /**
         * Memoized create-page menu presenter.
         */
        private Provider<CreatePageMenuPresenter> provideCreatePageMenuPresenterProvider;

        /**
         * Memoized delete launcher, also passed into the delete presenter.
         */
        private Provider<DeletePageLauncher> provideDeleteLauncherProvider;

        /**
         * Memoized delete page presenter.
         */
        private Provider<DeletePagePresenter> provideDeletePagePresenterProvider;

        /**
         * Memoized delete presenter.
         */
        private Provider<DeletePresenter> provideDeletePresenterProvider;

        /**
         * Editor factory provider; the media picker launcher depends on it, so it must be assigned
         * before initialize3 runs.
         */
        private Provider<EditorFactory> provideEditorFactoryProvider;

        /**
         * Mapped under EmojiPickerBottomSheet; it must be non-null when the map is built.
         */
        private Provider<Fragment> provideEmojiPickerFragmentProvider;

        /**
         * Memoized metadata observable backed by the unscoped default implementation.
         */
        private Provider<ErrorableMetadataObservable> provideErrorableMetadataObservableProvider;

        /**
         * Reads many providers assigned before it runs, such as provideEditorFactoryProvider,
         * provideCommentsCommunicatorProvider and both nav host providers, and must run once only,
         * because binding a DelegateFactory a second time throws IllegalStateException. Each
         * provider here is assigned above every line that passes it on, so moving a line above its
         * dependency would hand a null reference to the factory.
         */
        @SuppressWarnings("unchecked")
        private void initialize3(final CommentsModule commentsModule,
            final ViewPageModule viewPageModule, final MediaSessionModule mediaSessionModule,
            final MediaCollectionModule mediaCollectionModule,
            final PageAnalyticsModule pageAnalyticsModule, final HybridModule hybridModule,
            final ShareModule shareModule, final InlineCommentModule inlineCommentModule,
            final PageCommentsModule pageCommentsModule, final ReactionsModule reactionsModule,
            final ViewPageRequest request, final CoroutineScope fragmentScope) {
          // A single memoized bottom-sheet controller, so the one-editor, thread and container
          // fragments built here all share the same controller instance.
          this.provideInlineCommentsBottomSheetControllerProvider = DoubleCheck.provider(InlineCommentModule_ProvideInlineCommentsBottomSheetControllerFactory.create(inlineCommentModule,DefaultInlineCommentsController_Factory.create()));
          // Memoized media picker launcher, built on provideEditorFactoryProvider.
          this.provideMediaPickerLauncherProvider = DoubleCheck.provider(ViewPageModule_ProvideMediaPickerLauncherFactory.create(viewPageModule,provideEditorFactoryProvider));
          // Unscoped, so each get builds a new fragment. Message delegate comes before site config
          // here and after it at the next thread factory, and each order matches its own factory's
          // parameters.
          this.inlineCommentThreadOneEditorFragmentProvider = InlineCommentThreadOneEditorFragment_Factory.create(provideInlineCommentThreadLoopProvider,accountComponentImpl.provideProfileLoaderProvider,confluenceComponentImpl.provideMessageDelegateProvider,accountComponentImpl.provideSiteConfigProvider,provideInlineCommentsBottomSheetControllerProvider,provideMediaPickerLauncherProvider,accountComponentImpl.provideAriBuilderProvider,accountComponentImpl.provideEnableReactionsProvider,provideReactionsDetailOpenerProvider,provideReactionsEmojiPickerOpenerProvider,accountComponentImpl.provideSiteConfigurationProvider,accountComponentImpl.provideQuickReactionProvider);
          // Adapts the concrete provider to Provider of Fragment so it can be a map value.
          this.provideInlineCommentOneEditorFragmentProvider = InlineCommentModule_ProvideInlineCommentOneEditorFragmentFactory.create(inlineCommentModule,inlineCommentThreadOneEditorFragmentProvider);
          // Same twelve dependencies as the one-editor fragment, with message delegate and site
          // config swapped in order.
          this.inlineCommentThreadFragmentProvider = InlineCommentThreadFragment_Factory.create(provideInlineCommentThreadLoopProvider,accountComponentImpl.provideProfileLoaderProvider,accountComponentImpl.provideSiteConfigProvider,confluenceComponentImpl.provideMessageDelegateProvider,provideInlineCommentsBottomSheetControllerProvider,provideMediaPickerLauncherProvider,accountComponentImpl.provideAriBuilderProvider,accountComponentImpl.provideEnableReactionsProvider,provideReactionsDetailOpenerProvider,provideReactionsEmojiPickerOpenerProvider,accountComponentImpl.provideSiteConfigurationProvider,accountComponentImpl.provideQuickReactionProvider);
          this.provideInlineCommentFragmentProvider = InlineCommentModule_ProvideInlineCommentFragmentFactory.create(inlineCommentModule,inlineCommentThreadFragmentProvider);
          // The container fragment needs only the shared controller and site config.
          this.inlineCommentThreadContainerFragmentProvider = InlineCommentThreadContainerFragment_Factory.create(provideInlineCommentsBottomSheetControllerProvider,accountComponentImpl.provideSiteConfigProvider);
          this.provideInlineCommentContainerFragmentProvider = InlineCommentModule_ProvideInlineCommentContainerFragmentFactory.create(inlineCommentModule,inlineCommentThreadContainerFragmentProvider);
          // Both comment dialogs are built from the same communicator provider.
          this.commentsDialogFragmentProvider = CommentsDialogFragment_Factory.create(provideCommentsCommunicatorProvider);
          this.provideCommentsDialogFragmentProvider = PageCommentsModule_ProvideCommentsDialogFragmentFactory.create(pageCommentsModule,commentsDialogFragmentProvider);
          this.jumpToCommentsDialogFragmentProvider = JumpToCommentsDialogFragment_Factory.create(provideCommentsCommunicatorProvider);
          this.provideJumpToCommentsDialogFragmentProvider = PageCommentsModule_ProvideJumpToCommentsDialogFragmentFactory.create(pageCommentsModule,jumpToCommentsDialogFragmentProvider);
          // Each get builds a new ConnieReactionDetailsComponentBuilder carrying all four
          // container references, so the reaction details subcomponent can read providers from
          // every level.
          this.detailsComponentBuilderProvider = new Provider<ConnieReactionDetailsComponent.Builder>() {
            @Override
            public ConnieReactionDetailsComponent.Builder get() {
              // viewPageComponentI here is this container's own self reference field, reached
              // through the outer instance of the anonymous class.
              return new ConnieReactionDetailsComponentBuilder(ViewPageComponentI.this.migrateComponent, ViewPageComponentI.this.confluenceComponentImpl, ViewPageComponentI.this.accountComponentImpl, ViewPageComponentI.this.viewPageComponentI);
            }
          };
          // The dialog receives the builder provider rather than a built component, so building
          // happens only when the fragment asks for it.
          this.connieReactionDetailsDialogFragmentProvider = ConnieReactionDetailsDialogFragment_Factory.create(detailsComponentBuilderProvider);
          this.provideConnieReactionDetailsFragmentProvider = ReactionsModule_ProvideConnieReactionDetailsFragmentFactory.create(reactionsModule,connieReactionDetailsDialogFragmentProvider);
          // Expected size 25 matches the 25 put calls below; the builder rejects a null provider
          // with a NullPointerException, so every value passed must already be assigned.
          MapProviderFactory.Builder builder = MapProviderFactory.builder(25);
          // This value is the nav host placeholder, which has no delegate yet; that works because
          // the map stores providers and calls get only on lookup, after the binding at the end.
          builder.put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider);
          builder.put(SpaceCreateFragment.class, accountComponentImpl.spaceCreateFragmentProvider2);
          builder.put(NotificationFilterDialogFragment.class, accountComponentImpl.provideFilterDialogFragmentProvider);
          builder.put(NotificationSettingsFragment.class, accountComponentImpl.provideNotificationSettingsFragmentProvider);
          builder.put(SuggestedSpacesFragment.class, accountComponentImpl.provideSuggestedSpacesFragmentProvider);
          builder.put(OnBoardingLoadingFragment.class, accountComponentImpl.provideOnBoardingFragmentProvider);
          builder.put(WelcomeFragment.class, accountComponentImpl.provideWelcomeFragmentProvider);
          builder.put(ValuePropFragment.class, accountComponentImpl.valuePropFragmentProvider2);
          builder.put(SettingsFragment.class, accountComponentImpl.settingsFragmentProvider2);
          builder.put(AboutFragment.class, accountComponentImpl.aboutFragmentProvider2);
          builder.put(AttributionsFragment.class, accountComponentImpl.attributionsFragmentProvider2);
          builder.put(DevToolFragment.class, accountComponentImpl.devToolFragmentProvider2);
          builder.put(ThemeFragment.class, accountComponentImpl.provideThemeFragmentProvider);
          builder.put(RestrictionsFragment.class, accountComponentImpl.provideRestrictionsFragmentProvider);
          builder.put(LanguageFragment.class, accountComponentImpl.provideLanguageFragmentProvider);
          // Page-scope nav host, kept apart from the account nav host in the first entry.
          builder.put(ViewPageScopeNavHostFragment.class, provideNavHostFragmentProvider2);
          builder.put(ViewMacroFragment.class, provideViewMacroFragmentProvider);
          builder.put(EmojiPickerBottomSheet.class, provideEmojiPickerFragmentProvider);
          builder.put(PageViewersListFragment.class, providePageViewersListFragmentProvider);
          // Keys are concrete fragment classes, and a class with no put has no provider in this
          // map.
          builder.put(InlineCommentThreadOneEditorFragment.class, provideInlineCommentOneEditorFragmentProvider);
          builder.put(InlineCommentThreadFragment.class, provideInlineCommentFragmentProvider);
          builder.put(InlineCommentThreadContainerFragment.class, provideInlineCommentContainerFragmentProvider);
          builder.put(CommentsDialogFragment.class, provideCommentsDialogFragmentProvider);
          builder.put(JumpToCommentsDialogFragment.class, provideJumpToCommentsDialogFragmentProvider);
          builder.put(ConnieReactionDetailsDialogFragment.class, provideConnieReactionDetailsFragmentProvider);
          // Example: get on this provider returns the map; looking up CommentsDialogFragment.class
          // gives provideCommentsDialogFragmentProvider, whose get builds a new dialog each time
          // because neither layer is memoized.
          this.mapOfClassOfAndProviderOfFragmentProvider = builder.build();
          // The field is typed as a plain Provider, so the cast recovers the MapProviderFactory
          // that build returned.
          MapProviderFactory factory = (MapProviderFactory) mapOfClassOfAndProviderOfFragmentProvider;
          // The fragment factory and the nav host provider were created as delegates; bind them now that the fragment map exists.
          DelegateFactory.setDelegate(dIFragmentFactoryProvider, DIFragmentFactory_Factory.create(factory));
          // Wraps the placeholder object itself, so this provider keeps working after the binding
          // above without being rebuilt.
          this.fragmentFactoryProvider2 = BaseAuthenticatedModule_FragmentFactoryFactory.create(accountComponentImpl.baseAuthenticatedModule,dIFragmentFactoryProvider);
          // Unscoped account nav host provider, built on the fragment factory.
          this.accountScopeNavHostFragmentProvider = AccountScopeNavHostFragment_Factory.create(fragmentFactoryProvider2);
          // Closes the cycle: map entry, then nav host placeholder, then this module delegate,
          // then the nav host fragment, then the fragment factory, then DIFragmentFactory, then
          // back to the map.
          DelegateFactory.setDelegate(provideNavHostFragmentProvider, AccountModule_ProvideNavHostFragmentFactory.create(accountComponentImpl.accountModule,accountScopeNavHostFragmentProvider));
          // Memoized; its dependencies run from the delete use case through disposables and error
          // dispatcher to IO then main scheduler.
          this.provideDeletePagePresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideDeletePagePresenterFactory.create(viewPageModule,accountComponentImpl.provideDeleteLocalPageUseCaseProvider,provideViewPageAnalyticsProvider,provideViewDelegateProvider,providePageIdProvider,provideMetadataStoreProvider,provideCompositeDisposablesProvider,confluenceComponentImpl.provideErrorDispatcherProvider,migrateComponent.provideIoSchedulerProvider,migrateComponent.provideMainSchedulerProvider));
          // Unscoped; built from the page request, page observable, signed-in account, disposables
          // and view-creation notifier providers.
          this.defaultErrorableMetadataObservableProvider = DefaultErrorableMetadataObservable_Factory.create(requestProvider,provideViewPageObservableProvider,accountComponentImpl.signedInAccountProvider,provideCompositeDisposablesProvider,provideViewCreationNotifierProvider);
          this.provideErrorableMetadataObservableProvider = DoubleCheck.provider(ViewPageModule_ProvideErrorableMetadataObservableFactory.create(viewPageModule,defaultErrorableMetadataObservableProvider));
          // Reads the Confluence-level preference store together with the account site config.
          this.defaultExternalCollaboratorsBannerCoordinatorProvider = DefaultExternalCollaboratorsBannerCoordinator_Factory.create(accountComponentImpl.provideSiteConfigProvider,confluenceComponentImpl.providePreferenceStoreProvider);
          this.provideExternalCollaboratorsBannerCoordinatorProvider = DoubleCheck.provider(ViewPageModule_ProvideExternalCollaboratorsBannerCoordinatorFactory.create(viewPageModule,defaultExternalCollaboratorsBannerCoordinatorProvider));
          // Memoized macro client that wraps the account-level Apollo client provider.
          this.provideApolloMacroClientProvider = DoubleCheck.provider(HybridModule_ProvideApolloMacroClientFactory.create(hybridModule,accountComponentImpl.provideApolloClientProvider));
          // Both tap handlers take the same listener and fallback logger providers and differ only
          // in the module method that builds them.
          this.provideTapToViewMacroPromiseHandlerProvider = DoubleCheck.provider(ViewPageModule_ProvideTapToViewMacroPromiseHandlerFactory.create(viewPageModule,provideTapMacroEventsListenerProvider,provideMacroFallbackEventsLoggerProvider));
          this.provideTapToRefreshPromiseHandlerProvider = DoubleCheck.provider(ViewPageModule_ProvideTapToRefreshPromiseHandlerFactory.create(viewPageModule,provideTapMacroEventsListenerProvider,provideMacroFallbackEventsLoggerProvider));
          // Must stay above the like handler, which takes this provider as a dependency.
          this.provideInAppReviewLauncherProvider = DoubleCheck.provider(ViewPageModule_ProvideInAppReviewLauncherFactory.create(viewPageModule));
          // Memoized like handler; the in-app review launcher comes between the error dispatcher
          // and the IO scheduler.
          this.provideLikeHandlerProvider = DoubleCheck.provider(ViewPageModule_ProvideLikeHandlerFactory.create(viewPageModule,provideViewPageNetworkProvider,provideViewPageAnalyticsProvider,provideCompositeDisposablesProvider,confluenceComponentImpl.provideErrorDispatcherProvider,provideInAppReviewLauncherProvider,migrateComponent.provideIoSchedulerProvider,migrateComponent.provideMainSchedulerProvider));
          this.defaultSpotlightStoreProvider = DefaultSpotlightStore_Factory.create(confluenceComponentImpl.providePreferenceStoreProvider);
          // Memoized store over the Confluence-level preference store; the spotlight coordinator
          // below depends on it.
          this.provideSpotlightStoreProvider = DoubleCheck.provider(ViewPageModule_ProvideSpotlightStoreFactory.create(viewPageModule,defaultSpotlightStoreProvider));
          // Memoized star toggle coordinator over a default implementation with no dependencies.
          this.provideStarToggleCoordinatorProvider = DoubleCheck.provider(ViewPageModule_ProvideStarToggleCoordinatorFactory.create(viewPageModule,DefaultStarToggleCoordinator_Factory.create()));
          this.provideMenuViewCallbackProvider = DoubleCheck.provider(ViewPageModule_ProvideMenuViewCallbackFactory.create(viewPageModule));
          // Memoized; it shares the page id, metadata store, loading state store and analytics
          // providers with the delete presenters.
          this.provideCreatePageMenuPresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideCreatePageMenuPresenterFactory.create(viewPageModule,provideCompositeDisposablesProvider,confluenceComponentImpl.provideErrorDispatcherProvider,providePageIdProvider,provideViewCreationNotifierProvider,provideLoadingStateStoreProvider,provideMetadataStoreProvider,provideViewPageAnalyticsProvider));
          // Memoized save handler; unlike the others, disposables come last, after both
          // schedulers.
          this.provideSaveHandlerProvider = DoubleCheck.provider(ViewPageModule_ProvideSaveHandlerFactory.create(viewPageModule,provideViewCreationNotifierProvider,provideMetadataStoreProvider,provideViewPageNetworkProvider,provideViewPageAnalyticsProvider,confluenceComponentImpl.provideErrorDispatcherProvider,migrateComponent.provideIoSchedulerProvider,migrateComponent.provideMainSchedulerProvider,provideCompositeDisposablesProvider));
          // Must be assigned before the delete presenter, which receives it.
          this.provideDeleteLauncherProvider = DoubleCheck.provider(ViewPageModule_ProvideDeleteLauncherFactory.create(viewPageModule));
          this.provideDeletePresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideDeletePresenterFactory.create(viewPageModule,provideMetadataStoreProvider,provideLoadingStateStoreProvider,provideCompositeDisposablesProvider,confluenceComponentImpl.provideErrorDispatcherProvider,provideViewPageAnalyticsProvider,provideDeleteLauncherProvider,provideViewCreationNotifierProvider));
          // Uses viewModelScopeProvider and the memoized spotlight store from above, so it must
          // follow that assignment.
          this.defaultSpotlightCoordinatorProvider = DefaultSpotlightCoordinator_Factory.create(viewModelScopeProvider,provideSpotlightStoreProvider);
          // Final step: the page-level spotlight coordinator, memoized like the other page
          // handlers.
          this.provideSpotlightCoordinatorProvider = DoubleCheck.provider(ViewPageModule_ProvideSpotlightCoordinatorFactory.create(viewPageModule,defaultSpotlightCoordinatorProvider));
        }
      }
    }
  }
}

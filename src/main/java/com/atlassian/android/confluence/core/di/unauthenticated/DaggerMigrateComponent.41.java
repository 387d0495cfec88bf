/*
 * Wires the objects behind a reaction details view that sits inside a page view. It uses a chain
 * of nested components, each holding references to the ones that enclose it, so inner components
 * can read providers from outer ones. ConnieReactionDetailsComponentBuilder collects two Ari
 * values and a CoroutineScope, and build() fails if any of them is missing. The builder then
 * creates ConnieReactionDetailsComponentI with fresh module objects. Its initialize method links
 * store, network client, repository and service providers into fragment providers and registers 27
 * fragment classes in one map that backs a DIFragmentFactory. ViewPageComponentBuilder likewise
 * collects a module and a page request and rejects null for each.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerBottomSheet;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment_Factory;
import com.atlassian.android.confluence.core.di.DIFragmentFactory;
import com.atlassian.android.confluence.core.di.DIFragmentFactory_Factory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideNavHostFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.about.AboutFragment;
import com.atlassian.android.confluence.core.feature.account.about.AttributionsFragment;
import com.atlassian.android.confluence.core.feature.account.devtool.DevToolFragment;
import com.atlassian.android.confluence.core.feature.account.language.LanguageFragment;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsFragment;
import com.atlassian.android.confluence.core.feature.account.settings.SettingsFragment;
import com.atlassian.android.confluence.core.feature.account.theme.ThemeFragment;
import com.atlassian.android.confluence.core.feature.comments.di.CommentsModule;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadContainerFragment;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadFragment;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadOneEditorFragment;
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment;
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.CommentsDialogFragment;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.JumpToCommentsDialogFragment;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment;
import com.atlassian.android.confluence.core.feature.reactions.ReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.ReactionStore;
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailRepository;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailRepository_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailsService;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailModule;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailModule_ProvideExceptionHandlerFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailModule_ProvideReactionClientFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailModule_ProvideReactionStoreFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailsComponent;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsFragmentModule;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsFragmentModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsFragmentModule_ProvideReactionDetailsTabFragmentFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsFragmentModule_ProvideReactionUsersFragmentFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsModule;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsModule_ProvideReactionAriFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsModule_ProvideReactionDetailsServiceFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.network.ApolloReactionDetailClient;
import com.atlassian.android.confluence.core.feature.reactions.details.network.ApolloReactionDetailClient_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.network.ReactionDetailClient;
import com.atlassian.android.confluence.core.feature.reactions.details.store.ConnieReactionDetailStore;
import com.atlassian.android.confluence.core.feature.reactions.details.store.ConnieReactionDetailStore_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.store.ReactionDetailStore;
import com.atlassian.android.confluence.core.feature.reactions.details.tab.ReactionDetailsTabFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.tab.ReactionDetailsTabFragment_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.users.ReactionUsersFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.users.ReactionUsersFragment_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment;
import com.atlassian.android.confluence.core.feature.viewpage.di.PageAnalyticsModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideNavHostFragmentFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageScopeNavHostFragment;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageScopeNavHostFragment_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListFragment;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroFragment;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;
import com.atlassian.mobilekit.ari.Ari;
import com.atlassian.mobilekit.module.reactions.ReactionAri;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

/**
 * Outermost component; every nested class receives this instance through its constructor as
 * migrateComponent instead of reading an outer this.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Second nesting level; initialize below reads ioDispatcherProvider and
   * provideErrorDispatcherProvider from it.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    private final DaggerMigrateComponent migrateComponent;

    /**
     * Account-level component. Its provider fields (reaction store, Apollo client, emoji loader,
     * profile loader, DAO, upserter and the account fragment providers) are read directly by the
     * view page and reaction details components nested under it.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      private final AccountComponentImpl accountComponentImpl = this;

      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Account-wide reaction store provider; ConnieReactionDetailStore takes it alongside the
       * per-view ReactionAri when it is built in initialize.
       */
      private Provider<ReactionStore> provideReactionStoreProvider;

      private Provider<CoroutineScope> coroutineScopeProvider;

      /**
       * Distinct from the ReactionAri provider in ConnieReactionDetailsComponentI, which is built
       * from that component's own content and container Ari values.
       */
      private Provider<ReactionAriProvider> provideReactionAriProvider;

      /**
       * View page component. Its module and its page-level fragment providers (macro, emoji
       * picker, viewers list, inline comments, comment dialogs, reaction details dialog) are read
       * directly when the reaction details component fills its fragment map.
       */
      private static final class ViewPageComponentI implements ViewPageComponent {
        private final ViewPageComponentI viewPageComponentI = this;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

        private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

        private Provider<FragmentFactory> fragmentFactoryProvider;

        private Provider<ViewPageScopeNavHostFragment> viewPageScopeNavHostFragmentProvider;

        private Provider<Fragment> provideNavHostFragmentProvider;

        /**
         * Page-level fragment map; the reaction details component builds its own 27-entry map
         * instead of reading this one.
         */
        private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

        private Provider<FragmentFactory> fragmentFactoryProvider2;

        private Provider<Fragment> provideNavHostFragmentProvider2;

        /**
         * Innermost component for one reaction details view. Its repository provider is wrapped in
         * DoubleCheck per instance, so two detail views built with different Ari values each get
         * their own repository and their own fragment map.
         */
        private static final class ConnieReactionDetailsComponentI implements ConnieReactionDetailsComponent {
          /**
           * Read by reactionsDetailsFragmentFactory. ReactionDetailsModule and
           * ConnieReactionDetailModule are only passed into initialize and are not kept as fields.
           */
          private final ReactionDetailsFragmentModule reactionDetailsFragmentModule;

          private final ConfluenceComponentImpl confluenceComponentImpl;

          private final AccountComponentImpl accountComponentImpl;

          private final ViewPageComponentI viewPageComponentI;

          /**
           * Wraps the builder-supplied container Ari; the value stays fixed for the life of this
           * component.
           */
          private Provider<Ari> containerAriProvider;

          private Provider<Ari> contentAriProvider;

          private Provider<ApolloReactionDetailClient> apolloReactionDetailClientProvider;

          /**
           * Placeholder for the account nav host fragment. It is filled by the last statement of
           * initialize, after the map that refers to it has been built.
           */
          private Provider<Fragment> provideNavHostFragmentProvider;

          private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

          /**
           * Placeholder for the fragment factory. Both FragmentFactory providers wrap it before
           * its real factory exists.
           */
          private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

          /**
           * FragmentFactory from ViewPageModule, feeding the page-level nav host;
           * fragmentFactoryProvider2 is the BaseAuthenticatedModule variant feeding the account
           * nav host.
           */
          private Provider<FragmentFactory> fragmentFactoryProvider;

          /**
           * Maps each of the 27 registered fragment classes to the provider that builds it.
           */
          private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

          private Provider<ViewPageScopeNavHostFragment> viewPageScopeNavHostFragmentProvider;

          private Provider<ReactionDetailClient> provideReactionClientProvider;

          /**
           * Concrete store; provideReactionStoreProvider exposes the same object as
           * ReactionDetailStore through ConnieReactionDetailModule.
           */
          private Provider<ConnieReactionDetailStore> connieReactionDetailStoreProvider;

          /**
           * Derived from both Ari values; the store and the Apollo client both read it.
           */
          private Provider<ReactionAri> provideReactionAriProvider;

          private Provider<ReactionDetailStore> provideReactionStoreProvider;

          private Provider<CoroutineScope> coroutineScopeProvider;

          /**
           * Handler built from the Confluence-level error dispatcher; the repository and both
           * reaction fragments share the provider.
           */
          private Provider<CoroutineExceptionHandler> provideExceptionHandlerProvider;

          private Provider<ReactionDetailsService> provideReactionDetailsServiceProvider;

          private Provider<ReactionUsersFragment> reactionUsersFragmentProvider;

          private Provider<ReactionDetailsTabFragment> reactionDetailsTabFragmentProvider;

          /**
           * Wrapped in DoubleCheck: the first get builds the repository, and later gets return
           * that same instance for this component.
           */
          private Provider<ReactionDetailRepository> reactionDetailRepositoryProvider;

          private Provider<Fragment> provideReactionDetailsTabFragmentProvider;

          /**
           * Module-bound views typed as Fragment so they can serve as map values.
           */
          private Provider<Fragment> provideReactionUsersFragmentProvider;

          private Provider<FragmentFactory> fragmentFactoryProvider2;

          /**
           * Page-level nav host, registered in the map under ViewPageScopeNavHostFragment.
           */
          private Provider<Fragment> provideNavHostFragmentProvider2;

          /**
           * Builds every provider in dependency order: each one is created only after the
           * providers it takes as arguments, except where a DelegateFactory stands in. Running it
           * a second time on the same instance would fail, because setDelegate rejects a delegate
           * that is already set.
           */
          private void initialize(
              final ReactionDetailsFragmentModule reactionDetailsFragmentModuleParam,
              final ReactionDetailsModule reactionDetailsModuleParam,
              final ConnieReactionDetailModule connieReactionDetailModuleParam, Ari contentAriParam,
              final Ari containerAriParam, final CoroutineScope coroutineScopeParam) {
            // Placeholders that break the cycle between the fragment map and the providers using it.
            this.provideNavHostFragmentProvider = new DelegateFactory<>();
            // Created empty so fragmentFactoryProvider can take it at once. Calling get on it
            // before setDelegate runs near the end throws IllegalStateException.
            this.dIFragmentFactoryProvider = new DelegateFactory<>();
            // Page-level chain: dIFragmentFactoryProvider feeds this FragmentFactory, which feeds
            // the page nav host fragment, which becomes provideNavHostFragmentProvider2. That
            // provider is a map value, and the map in turn feeds dIFragmentFactoryProvider,
            // closing the loop.
            this.fragmentFactoryProvider = ViewPageModule_FragmentFactoryFactory.create(viewPageComponentI.viewPageModule, dIFragmentFactoryProvider);
            this.viewPageScopeNavHostFragmentProvider = ViewPageScopeNavHostFragment_Factory.create(fragmentFactoryProvider);
            this.provideNavHostFragmentProvider2 = ViewPageModule_ProvideNavHostFragmentFactory.create(viewPageComponentI.viewPageModule, viewPageScopeNavHostFragmentProvider);
            // InstanceFactory keeps one fixed value; build() has already checked that both Ari
            // values were set.
            this.containerAriProvider = InstanceFactory.create(containerAriParam);
            this.contentAriProvider = InstanceFactory.create(contentAriParam);
            // Containers come before content in this argument list, the opposite of the initialize
            // parameter order.
            this.provideReactionAriProvider = ReactionDetailsModule_ProvideReactionAriFactory.create(reactionDetailsModuleParam, containerAriProvider, contentAriProvider);
            // Combines the per-view ReactionAri with account-level reaction store, reacted-user
            // DAO, upserter and emoji loader, plus the IO dispatcher from the Confluence
            // component.
            this.connieReactionDetailStoreProvider = ConnieReactionDetailStore_Factory.create(provideReactionAriProvider, accountComponentImpl.provideReactionStoreProvider, accountComponentImpl.reactedUserDaoProvider, accountComponentImpl.upserterProvider, confluenceComponentImpl.ioDispatcherProvider, accountComponentImpl.provideSiteEmojiLoaderProvider);
            this.provideReactionStoreProvider = ConnieReactionDetailModule_ProvideReactionStoreFactory.create(connieReactionDetailModuleParam, connieReactionDetailStoreProvider);
            // Network client for the same ReactionAri, built on the account's Apollo client and
            // emoji loader.
            this.apolloReactionDetailClientProvider = ApolloReactionDetailClient_Factory.create(provideReactionAriProvider, accountComponentImpl.provideApolloClientProvider, accountComponentImpl.provideSiteEmojiLoaderProvider);
            this.provideReactionClientProvider = ConnieReactionDetailModule_ProvideReactionClientFactory.create(connieReactionDetailModuleParam, apolloReactionDetailClientProvider);
            // Caller-supplied scope, passed unchanged into the repository.
            this.coroutineScopeProvider = InstanceFactory.create(coroutineScopeParam);
            this.provideExceptionHandlerProvider = ConnieReactionDetailModule_ProvideExceptionHandlerFactory.create(connieReactionDetailModuleParam, confluenceComponentImpl.provideErrorDispatcherProvider);
            // Store, client, scope and handler come together here; because of DoubleCheck, every
            // service and fragment built below shares one repository.
            this.reactionDetailRepositoryProvider = DoubleCheck.provider(ReactionDetailRepository_Factory.create(provideReactionStoreProvider, provideReactionClientProvider, coroutineScopeProvider, provideExceptionHandlerProvider));
            this.provideReactionDetailsServiceProvider = ReactionDetailsModule_ProvideReactionDetailsServiceFactory.create(reactionDetailsModuleParam, reactionDetailRepositoryProvider);
            // Each users fragment gets the service, so all of them work against the single
            // repository of this component.
            this.reactionUsersFragmentProvider = ReactionUsersFragment_Factory.create(provideReactionDetailsServiceProvider, provideExceptionHandlerProvider, accountComponentImpl.provideProfileLoaderProvider);
            // Takes the users fragment provider rather than an instance, so the tab fragment can
            // obtain users fragments on demand; it shares the store and handler with them.
            this.reactionDetailsTabFragmentProvider = ReactionDetailsTabFragment_Factory.create(accountComponentImpl.provideSiteEmojiLoaderProvider, reactionUsersFragmentProvider, provideReactionStoreProvider, provideExceptionHandlerProvider);
            this.provideReactionDetailsTabFragmentProvider = ReactionDetailsFragmentModule_ProvideReactionDetailsTabFragmentFactory.create(reactionDetailsFragmentModuleParam, reactionDetailsTabFragmentProvider);
            this.provideReactionUsersFragmentProvider = ReactionDetailsFragmentModule_ProvideReactionUsersFragmentFactory.create(reactionDetailsFragmentModuleParam, reactionUsersFragmentProvider);
            // 27 is the expected size and matches the 27 put calls below.
            MapProviderFactory.Builder builder = MapProviderFactory.builder(27);
            // Stores the still-empty delegate itself. It needs a delegate only before someone
            // calls get on this entry, and the last line of initialize supplies it.
            builder.put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider);
            // Account-level fragments come straight from the account component's providers; none
            // of them is rebuilt here.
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
            // The one page-level entry that comes from this component's own chain instead of the
            // view page component.
            builder.put(ViewPageScopeNavHostFragment.class, provideNavHostFragmentProvider2);
            // Page-level fragments reused from the view page component.
            builder.put(ViewMacroFragment.class, viewPageComponentI.provideViewMacroFragmentProvider);
            builder.put(EmojiPickerBottomSheet.class, viewPageComponentI.provideEmojiPickerFragmentProvider);
            builder.put(PageViewersListFragment.class, viewPageComponentI.providePageViewersListFragmentProvider);
            builder.put(InlineCommentThreadOneEditorFragment.class, viewPageComponentI.provideInlineCommentOneEditorFragmentProvider);
            builder.put(InlineCommentThreadFragment.class, viewPageComponentI.provideInlineCommentFragmentProvider);
            builder.put(InlineCommentThreadContainerFragment.class, viewPageComponentI.provideInlineCommentContainerFragmentProvider);
            builder.put(CommentsDialogFragment.class, viewPageComponentI.provideCommentsDialogFragmentProvider);
            builder.put(JumpToCommentsDialogFragment.class, viewPageComponentI.provideJumpToCommentsDialogFragmentProvider);
            builder.put(ConnieReactionDetailsDialogFragment.class, viewPageComponentI.provideConnieReactionDetailsFragmentProvider);
            // The two reaction details fragments that exist only at this level.
            builder.put(ReactionDetailsTabFragment.class, provideReactionDetailsTabFragmentProvider);
            builder.put(ReactionUsersFragment.class, provideReactionUsersFragmentProvider);
            // The built provider yields a map whose values are the providers above, not fragment
            // instances.
            this.mapOfClassOfAndProviderOfFragmentProvider = builder.build();
            // Closes the cycle. From here on, get on dIFragmentFactoryProvider builds a
            // DIFragmentFactory from the full map, and both FragmentFactory providers see it.
            DelegateFactory.setDelegate(dIFragmentFactoryProvider, DIFragmentFactory_Factory.create(mapOfClassOfAndProviderOfFragmentProvider));
            // Created after the map; the map reaches it only indirectly, through
            // accountScopeNavHostFragmentProvider and the provideNavHostFragmentProvider delegate.
            this.fragmentFactoryProvider2 = BaseAuthenticatedModule_FragmentFactoryFactory.create(accountComponentImpl.baseAuthenticatedModule, dIFragmentFactoryProvider);
            this.accountScopeNavHostFragmentProvider = AccountScopeNavHostFragment_Factory.create(fragmentFactoryProvider2);
            // Fills the second placeholder. The AccountScopeNavHostFragment map entry now resolves
            // through AccountModule to a nav host built with fragmentFactoryProvider2.
            DelegateFactory.setDelegate(provideNavHostFragmentProvider, AccountModule_ProvideNavHostFragmentFactory.create(accountComponentImpl.accountModule, accountScopeNavHostFragmentProvider));
          }

          /**
           * Calls dIFragmentFactory() on every request and passes the result, with the stored
           * module, to ReactionDetailsFragmentModule.
           */
          @Override
          public FragmentFactory reactionsDetailsFragmentFactory() {
            return ReactionDetailsFragmentModule_FragmentFactoryFactory.fragmentFactory(reactionDetailsFragmentModule, dIFragmentFactory());
          }
        }

        /**
         * Each build() creates new module objects and a new component, so repeated builds from one
         * builder give independent components that share the captured Ari and scope values.
         */
        private static final class ConnieReactionDetailsComponentBuilder implements ConnieReactionDetailsComponent.Builder {
          private final DaggerMigrateComponent migrateComponent;

          private final ConfluenceComponentImpl confluenceComponentImpl;

          private final AccountComponentImpl accountComponentImpl;

          private final ViewPageComponentI viewPageComponentI;

          /**
           * Stays null until its setter runs; build() rejects a builder where any of the three
           * values is still null.
           */
          private Ari contentAri;

          private Ari containerAri;

          private CoroutineScope coroutineScope;

          private ConnieReactionDetailsComponentBuilder(DaggerMigrateComponent migrateComponent,
              ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl,
              ViewPageComponentI viewPageComponentI) {
            this.migrateComponent = migrateComponent;
            this.confluenceComponentImpl = confluenceComponentImpl;
            this.accountComponentImpl = accountComponentImpl;
            this.viewPageComponentI = viewPageComponentI;
          }

          @Override
          public ConnieReactionDetailsComponentBuilder contentAri(Ari contentAri) {
            // checkNotNull throws NullPointerException right away, so a null Ari fails at the
            // setter rather than later in build().
            this.contentAri = Preconditions.checkNotNull(contentAri);
            return this;
          }

          @Override
          public ConnieReactionDetailsComponentBuilder containerAri(Ari containerAri) {
            this.containerAri = Preconditions.checkNotNull(containerAri);
            return this;
          }

          @Override
          public ConnieReactionDetailsComponentBuilder coroutineScope(CoroutineScope coroutineScope) {
            this.coroutineScope = Preconditions.checkNotNull(coroutineScope);
            return this;
          }

          @Override
          public ConnieReactionDetailsComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the type when the value
            // was never set. Checks run in order content, container, scope, so only the first
            // missing value is reported.
            Preconditions.checkBuilderRequirement(contentAri, Ari.class);
            Preconditions.checkBuilderRequirement(containerAri, Ari.class);
            Preconditions.checkBuilderRequirement(coroutineScope, CoroutineScope.class);
            // contentAri goes before containerAri, matching the initialize parameter order. Both
            // have type Ari, so swapping them would compile.
            return new ConnieReactionDetailsComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, viewPageComponentI, new ReactionDetailsFragmentModule(), new ReactionDetailsModule(), new ConnieReactionDetailModule(), contentAri, containerAri, coroutineScope);
          }
        }
      }

      /**
       * Collects the view page module, request and scope values for a ViewPageComponent, keeping
       * the three parent references for the component it creates.
       */
      private static final class ViewPageComponentBuilder implements ViewPageComponent.Builder {
        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private CommentsModule commentsModule;

        private InlineCommentModule inlineCommentModule;

        private PageAnalyticsModule pageAnalyticsModule;

        private PageCommentsModule pageCommentsModule;

        private ViewPageRequest request;

        private CoroutineScope viewModelScope;

        private ViewPageModule viewPageModule;

        private ViewPageComponentBuilder(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        @Override
        public ViewPageComponentBuilder module(ViewPageModule module) {
          // A null module is rejected here with NullPointerException.
          this.viewPageModule = Preconditions.checkNotNull(module);
          return this;
        }

        @Override
        public ViewPageComponentBuilder request(ViewPageRequest request) {
          // The request is checked the same way; later calls replace the stored value.
          this.request = Preconditions.checkNotNull(request);
          return this;
        }
      }
    }
  }
}

/*
 * Wires a nested chain of dependency scopes: an app-level component holds an account component,
 * which holds a tree component. The tree component pulls providers from its own fields and from
 * both parents, collects the fragment providers into a class-keyed map that feeds a fragment
 * factory, and builds a space loader and an external-collaborators banner coordinator from
 * parent-held dependencies. Each nested level stores explicit references to its enclosing levels,
 * and every upward lookup goes through those fields. The module passed to the tree component
 * decides which banner coordinator is handed out.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import androidx.fragment.app.Fragment;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment;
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
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment;
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeErrorFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeLoadingFragment;
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeScopeNavHostFragment;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationDialogFragment;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule_ProvideExternalCollaboratorsBannerCoordinatorFactory;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceLoader;
import com.atlassian.android.confluence.core.feature.tree.space.all.SpaceListAllFragment;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.DefaultExternalCollaboratorsBannerCoordinator;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.ExternalCollaboratorsBannerCoordinator;
import com.atlassian.android.confluence.core.feature.tree.space.main.SpaceListMainFragment;
import com.atlassian.android.confluence.core.feature.tree.space.recent.SpaceListRecentFragment;
import com.atlassian.android.confluence.core.feature.tree.space.starred.SpaceListStarredFragment;
import com.atlassian.confluence.core.flightcontrol.FlightControl;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Outermost graph; the shown part only hosts the nested component implementations, which are
 * declared static and private, so each must be given its parents explicitly.
 */
public final class DaggerMigrateComponent extends MigrateComponent {

  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Final alias of this, so code in this class names the instance the same way its nested
     * components name their stored parent.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Account-level scope: because the class is static it has no implicit outer instance, so the
     * app-level component must be passed in and kept in a field for any lookup that needs app-wide
     * bindings.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      private final AccountComponentImpl accountComponentImpl = this;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Private, so only code inside the outer class can create an account component, and it
       * always receives the app-level instance it will read from.
       */
      private AccountComponentImpl(ConfluenceComponentImpl confluenceComponentImpl) {
        this.confluenceComponentImpl = confluenceComponentImpl;
      }

      /**
       * Tree-level scope, the innermost one here; unlike its parents it implements the
       * TreeComponent interface rather than extending a class, and it keeps both ancestors so it
       * can reach account-scoped and app-scoped providers directly.
       */
      private static final class TreeComponentI implements TreeComponent {
        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * These fragment providers are non-final and are not set by the constructor; the map built
         * below reads whatever each field holds at the moment it is built, so they must be
         * assigned before that method is called.
         */
        private Provider<Fragment> provideSpaceListStarredFragmentProvider;

        private Provider<Fragment> provideSpaceListAllFragmentProvider;

        private Provider<Fragment> provideSpaceRecentFragmentProvider;

        private Provider<Fragment> provideSpaceListMainFragmentProvider;

        private Provider<Fragment> provideMultilevelPageTreeFragmentProvider;

        private Provider<Fragment> provideLocationChangeConfirmationDialogFragmentProvider;

        private Provider<Fragment> provideTreeScopeNavHostFragmentProvider;

        private Provider<Fragment> provideTreeFragmentProvider;

        private Provider<Fragment> provideTreeLoadingFragmentProvider;

        private Provider<Fragment> provideTreeErrorFragmentProvider;

        private Provider<Fragment> provideNavHostFragmentProvider;

        /**
         * Kept only to be handed to the banner coordinator factory call, which lets the module
         * pick or wrap the coordinator.
         */
        private final MultilevelTreeModule multilevelTreeModule;

        /**
         * Stores both ancestors and the module; no providers are created here, so the object is
         * only half ready until its provider fields are filled in.
         */
        private TreeComponentI(ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl, MultilevelTreeModule multilevelTreeModule) {
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
          this.multilevelTreeModule = multilevelTreeModule;
        }

        // Account-scoped fragment providers followed by the tree-scoped ones.
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment(
            ) {
          // The expected size of 25 matches the 25 entries put below: 15 from the account scope,
          // counting the account nav host, then 10 tree-scoped ones. Only Provider objects are
          // stored, never fragments, so no fragment is created until a lookup calls get. The raw
          // Provider casts drop the generic type so providers of different declared types fit one
          // value type, which is why unchecked warnings are suppressed. Adding a fragment means
          // adding an entry here and raising the size to match.
          return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(25)
              .put(AccountScopeNavHostFragment.class, (Provider) provideNavHostFragmentProvider)
              .put(
                  SpaceCreateFragment.class,
                  (Provider) accountComponentImpl.spaceCreateFragmentProvider2)
              .put(
                  NotificationFilterDialogFragment.class,
                  (Provider) accountComponentImpl.provideFilterDialogFragmentProvider)
              .put(
                  NotificationSettingsFragment.class,
                  (Provider) accountComponentImpl.provideNotificationSettingsFragmentProvider)
              .put(
                  SuggestedSpacesFragment.class,
                  (Provider) accountComponentImpl.provideSuggestedSpacesFragmentProvider)
              .put(
                  OnBoardingLoadingFragment.class,
                  (Provider) accountComponentImpl.provideOnBoardingFragmentProvider)
              .put(
                  WelcomeFragment.class,
                  (Provider) accountComponentImpl.provideWelcomeFragmentProvider)
              .put(
                  ValuePropFragment.class,
                  (Provider) accountComponentImpl.valuePropFragmentProvider2)
              .put(
                  SettingsFragment.class,
                  (Provider) accountComponentImpl.settingsFragmentProvider2)
              .put(
                  AboutFragment.class,
                  (Provider) accountComponentImpl.aboutFragmentProvider2)
              .put(
                  AttributionsFragment.class,
                  (Provider) accountComponentImpl.attributionsFragmentProvider2)
              .put(
                  DevToolFragment.class,
                  (Provider) accountComponentImpl.devToolFragmentProvider2)
              .put(
                  ThemeFragment.class,
                  (Provider) accountComponentImpl.provideThemeFragmentProvider)
              .put(
                  RestrictionsFragment.class,
                  (Provider) accountComponentImpl.provideRestrictionsFragmentProvider)
              .put(
                  LanguageFragment.class,
                  (Provider) accountComponentImpl.provideLanguageFragmentProvider)
              .put(TreeFragment.class, (Provider) provideTreeFragmentProvider)
              .put(TreeLoadingFragment.class, (Provider) provideTreeLoadingFragmentProvider)
              .put(TreeErrorFragment.class, (Provider) provideTreeErrorFragmentProvider)
              .put(TreeScopeNavHostFragment.class, (Provider) provideTreeScopeNavHostFragmentProvider)
              .put(SpaceListMainFragment.class, (Provider) provideSpaceListMainFragmentProvider)
              .put(SpaceListRecentFragment.class, (Provider) provideSpaceRecentFragmentProvider)
              .put(SpaceListStarredFragment.class, (Provider) provideSpaceListStarredFragmentProvider)
              .put(SpaceListAllFragment.class, (Provider) provideSpaceListAllFragmentProvider)
              .put(MultilevelPageTreeFragment.class, (Provider) provideMultilevelPageTreeFragmentProvider)
              .put(
                  LocationChangeConfirmationDialogFragment.class,
                  (Provider) provideLocationChangeConfirmationDialogFragmentProvider)
              .build();
        }

        /**
         * Builds a new loader on every call. Each get runs at call time, so whether the flight
         * control, client and site are shared between loaders depends on how those parent
         * providers are scoped. The entity DAO and the two cache updaters come from account-level
         * factory methods, while flight control is the only dependency read from the app-level
         * component.
         */
        private SpaceLoader spaceLoader() {
          return new SpaceLoader(
              (FlightControl) confluenceComponentImpl.flightControlProvider.get(),
              (ApolloClient) accountComponentImpl.provideApolloClientProvider.get(),
              accountComponentImpl.spaceEntityDao(),
              accountComponentImpl.upserterCacheUpdater(),
              accountComponentImpl.legacySpaceCacheUpdater(),
              (Site) accountComponentImpl.provideSiteProvider.get());
        }

        /**
         * Each call builds a fresh class-to-provider map and wraps it in a new factory. The
         * factory can then create any of the 25 fragment classes by class, as long as the provider
         * fields were set before this call.
         */
        private DIFragmentFactory dIFragmentFactory() {
          return new DIFragmentFactory(mapOfClassOfAndProviderOfFragment());
        }

        /**
         * Combines the account's site config with the app-wide preference store, so the
         * coordinator's settings follow the signed-in site while its stored preferences are shared
         * across accounts.
         */
        private DefaultExternalCollaboratorsBannerCoordinator defaultExternalCollaboratorsBannerCoordinator(
            ) {
          return new DefaultExternalCollaboratorsBannerCoordinator((SiteConfig) accountComponentImpl.provideSiteConfigProvider.get(), (PreferenceStore) confluenceComponentImpl.providePreferenceStoreProvider.get());
        }

        /**
         * The default coordinator is built first and passed as an argument, so it is constructed
         * on every call even if the module returns something else; the module's factory method has
         * the final say on the returned instance.
         */
        private ExternalCollaboratorsBannerCoordinator externalCollaboratorsBannerCoordinator() {
          return MultilevelTreeModule_ProvideExternalCollaboratorsBannerCoordinatorFactory.provideExternalCollaboratorsBannerCoordinator(multilevelTreeModule, defaultExternalCollaboratorsBannerCoordinator());
        }
      }
    }
  }
}

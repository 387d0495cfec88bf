/*
 * Builds the object graph as a chain of nested components: a root migrate component, a
 * Confluence-level component, an account component and a per-page view component. Each inner
 * component holds explicit references to its enclosing ones, and its factory methods read
 * providers from any of them. The view-page component builds page-level objects bottom-up. Its
 * private methods call one another to make the concrete pieces, then pass them to module factory
 * methods that return the bound interface types. None of these methods keeps its result in a
 * field, so sharing comes only from Provider fields and the enclosing components.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.atlassian.android.confluence.MobilekitUserServices_CoroutineScopeFactory;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerBottomSheet;
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfiguration;
import com.atlassian.android.confluence.core.common.internal.media.DownloadTokenMediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionAuthRequestHandler;
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher;
import com.atlassian.android.confluence.core.common.internal.media.UploadMediaMediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideUploadMediaServicesConfigFactory;
import com.atlassian.android.confluence.core.common.internal.media.provider.MediaSessionProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment;
import com.atlassian.android.confluence.core.di.DIFragmentFactory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideWebResourceLoaderFactory;
import com.atlassian.android.confluence.core.feature.account.about.AboutFragment;
import com.atlassian.android.confluence.core.feature.account.about.AttributionsFragment;
import com.atlassian.android.confluence.core.feature.account.devtool.DevToolFragment;
import com.atlassian.android.confluence.core.feature.account.language.LanguageFragment;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsFragment;
import com.atlassian.android.confluence.core.feature.account.settings.SettingsFragment;
import com.atlassian.android.confluence.core.feature.account.theme.ThemeFragment;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadContainerFragment;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadFragment;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadOneEditorFragment;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightCoordinator;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightStore;
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment;
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.CommentsDialogFragment;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.JumpToCommentsDialogFragment;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics.DefaultExternalCollaboratorsBannerUiEventsLogger;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics.ExternalCollaboratorsBannerUiEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.BodyTrackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.AuthenticatedWebRequestInterceptor;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.DefaultAuthWebRequestInterceptor;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.DefaultUnsupportedWebViewRequestLogger;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.UnsupportedWebViewRequestLogger;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererActionStateChangePresenter;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererLinkClickPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererMediaClickPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.di.HybridModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.HybridModule_ProvideHybridRendererConfigPromiseHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.HybridModule_ProvideHybridRendererMacroPromiseHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideExternalCollaboratorsBannerUiEventsLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideHybridActionStateChangePresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideHybridMediaClickPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideHybridRendererLinkClickPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideUnsupportedWebViewRequestLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideWebRequestInterceptorFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageScopeNavHostFragment;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.HybridRendererConfigMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.HybridRendererMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.network.macro.ApolloMacroClient;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListFragment;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.task.ui.TaskPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroFragment;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import dagger.internal.MapBuilder;
import io.reactivex.Scheduler;
import java.util.Map;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Root component that holds app-wide providers, among them the context and the IO and main
 * schedulers. The nested components reach these through their migrateComponent field.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Self-reference handed to the nested components. Because they are static classes, they have no
   * implicit link to this instance and rely on this field instead.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Confluence-level component. The view-page component reads its error dispatcher provider here.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Self-reference passed down to the account and view-page components, in the same pattern as
     * the root.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Root component whose providers this component and its children read.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Account-level component. Its providers supply the account-scoped fragments, media session
     * provider, user tracking, Connie user tracker, mobilekit user services and authenticated HTTP
     * client that the view-page component uses.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      private final AccountComponentImpl accountComponentImpl = this;

      /**
       * Root link that gives this component access to app-wide providers such as the context.
       */
      private final DaggerMigrateComponent migrateComponent;

      /**
       * Confluence-level link; the page component below also receives it directly instead of
       * walking through this field.
       */
      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Per-page component whose final fields fix the request, modules and coroutine scope for one
       * page. Its methods combine these with providers from all three enclosing components.
       */
      private static final class ViewPageComponentI implements ViewPageComponent {
        /**
         * The Provider fields are read through get() inside the factory methods at call time.
         * Whether get() hands back a shared or a fresh instance is decided by each provider, not
         * by the method that calls it.
         */
        private Provider<ApolloMacroClient> provideApolloMacroClientProvider;

        private Provider<BodyTrackEventsLogger> provideBodyTrackEventsLoggerProvider;

        private Provider<Fragment> provideCommentsDialogFragmentProvider;

        private Provider<CompositeDisposables> provideCompositeDisposablesProvider;

        private Provider<Fragment> provideConnieReactionDetailsFragmentProvider;

        private Provider<Fragment> provideEmojiPickerFragmentProvider;

        private Provider<Fragment> provideInlineCommentContainerFragmentProvider;

        private Provider<Fragment> provideInlineCommentFragmentProvider;

        private Provider<Fragment> provideInlineCommentOneEditorFragmentProvider;

        private Provider<Fragment> provideJumpToCommentsDialogFragmentProvider;

        private Provider<MediaViewerLauncher> provideMediaViewerLauncherProvider;

        /**
         * Mapped to AccountScopeNavHostFragment in the fragment map, while the second nav-host
         * provider below is mapped to ViewPageScopeNavHostFragment.
         */
        private Provider<Fragment> provideNavHostFragmentProvider;

        private Provider<Fragment> provideNavHostFragmentProvider2;

        private Provider<NavigationHelper> provideNavigationHelperProvider;

        /**
         * Page id source shared by the action-state presenter and the config macro handler, so
         * both work from the same provider.
         */
        private Provider<PageIdProvider> providePageIdProvider;

        private Provider<Fragment> providePageViewersListFragmentProvider;

        /**
         * Store read by the spotlight coordinator, which is built together with this component's
         * view-model scope.
         */
        private Provider<SpotlightStore> provideSpotlightStoreProvider;

        private Provider<TaskPresenter> provideTaskPresenterProvider;

        private Provider<Fragment> provideViewMacroFragmentProvider;

        /**
         * Root link used for the context and the two schedulers.
         */
        private final DaggerMigrateComponent migrateComponent;

        /**
         * Used for the error dispatcher provider needed by both macro promise handlers.
         */
        private final ConfluenceComponentImpl confluenceComponentImpl;

        /**
         * Used for account-level fragment providers, the media session provider, trackers and the
         * authenticated HTTP client.
         */
        private final AccountComponentImpl accountComponentImpl;

        /**
         * The page request this component serves. It is passed only into the unsupported web-view
         * request logger.
         */
        private final ViewPageRequest request;

        /**
         * Module passed as the first argument to every ViewPageModule factory call below, which
         * delegate their choice of implementation to it.
         */
        private final ViewPageModule viewPageModule;

        /**
         * Module that wraps the upload and download loaders, auth handlers and the media services
         * configuration.
         */
        private final MediaSessionModule mediaSessionModule;

        /**
         * Module used by the two hybrid renderer promise handler factories.
         */
        private final HybridModule hybridModule;

        /**
         * Scope given to the spotlight coordinator; it is separate from the user-services scope
         * that the media auth handlers receive.
         */
        private final CoroutineScope viewModelScope;

        /**
         * Returns a 25-entry map from fragment class to provider, presized with newMapBuilder(25)
         * to match the entries. Fifteen entries come from the account component and ten from this
         * component's own fields, so page-level and account-level fragments resolve through one
         * map. The map is rebuilt on every call, but it holds the same provider field values each
         * time.
         */
        private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment() {
          return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(25).put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider).put(SpaceCreateFragment.class, accountComponentImpl.spaceCreateFragmentProvider2).put(NotificationFilterDialogFragment.class, accountComponentImpl.provideFilterDialogFragmentProvider).put(NotificationSettingsFragment.class, accountComponentImpl.provideNotificationSettingsFragmentProvider).put(SuggestedSpacesFragment.class, accountComponentImpl.provideSuggestedSpacesFragmentProvider).put(OnBoardingLoadingFragment.class, accountComponentImpl.provideOnBoardingFragmentProvider).put(WelcomeFragment.class, accountComponentImpl.provideWelcomeFragmentProvider).put(ValuePropFragment.class, accountComponentImpl.valuePropFragmentProvider2).put(SettingsFragment.class, accountComponentImpl.settingsFragmentProvider2).put(AboutFragment.class, accountComponentImpl.aboutFragmentProvider2).put(AttributionsFragment.class, accountComponentImpl.attributionsFragmentProvider2).put(DevToolFragment.class, accountComponentImpl.devToolFragmentProvider2).put(ThemeFragment.class, accountComponentImpl.provideThemeFragmentProvider).put(RestrictionsFragment.class, accountComponentImpl.provideRestrictionsFragmentProvider).put(LanguageFragment.class, accountComponentImpl.provideLanguageFragmentProvider).put(ViewPageScopeNavHostFragment.class, provideNavHostFragmentProvider2).put(ViewMacroFragment.class, provideViewMacroFragmentProvider).put(EmojiPickerBottomSheet.class, provideEmojiPickerFragmentProvider).put(PageViewersListFragment.class, providePageViewersListFragmentProvider).put(InlineCommentThreadOneEditorFragment.class, provideInlineCommentOneEditorFragmentProvider).put(InlineCommentThreadFragment.class, provideInlineCommentFragmentProvider).put(InlineCommentThreadContainerFragment.class, provideInlineCommentContainerFragmentProvider).put(CommentsDialogFragment.class, provideCommentsDialogFragmentProvider).put(JumpToCommentsDialogFragment.class, provideJumpToCommentsDialogFragmentProvider).put(ConnieReactionDetailsDialogFragment.class, provideConnieReactionDetailsFragmentProvider).build();
        }

        /**
         * Wraps a freshly built fragment map in a DIFragmentFactory, so fragment classes present
         * in the map are created through their providers.
         */
        private DIFragmentFactory dIFragmentFactory() {
          return new DIFragmentFactory(mapOfClassOfAndProviderOfFragment());
        }

        /**
         * Routes the DI factory through ViewPageModule, which returns the FragmentFactory this
         * page uses.
         */
        private FragmentFactory viewPageQualifierFragmentFactory() {
          return ViewPageModule_FragmentFactoryFactory.fragmentFactory(viewPageModule, dIFragmentFactory());
        }

        /**
         * Fetches the navigation helper from its provider at call time and gives it to the module,
         * which returns the link-click presenter.
         */
        private HybridRendererLinkClickPresenter hybridRendererLinkClickPresenter() {
          return ViewPageModule_ProvideHybridRendererLinkClickPresenterFactory.provideHybridRendererLinkClickPresenter(viewPageModule, provideNavigationHelperProvider.get());
        }

        /**
         * Upload-side loader built over the account component's media session provider; the cast
         * restates the MediaSessionProvider type the constructor needs.
         */
        private UploadMediaMediaSessionLoader uploadMediaMediaSessionLoader() {
          return new UploadMediaMediaSessionLoader((MediaSessionProvider) accountComponentImpl.provideMediaSessionProvider.get());
        }

        /**
         * Lets the module expose the concrete upload loader as a MediaSessionLoader for the upload
         * auth handler.
         */
        private MediaSessionLoader uploadTokenMediaSessionMediaSessionLoader() {
          return MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory.provideUploadMediaMediaSessionLoader(mediaSessionModule, uploadMediaMediaSessionLoader());
        }

        /**
         * Builds the upload auth handler from the content id provider, a new upload loader chain
         * and a coroutine scope taken from the account's mobilekit user services.
         */
        private MediaSessionAuthRequestHandler uploadTokenMediaSessionMediaSessionAuthRequestHandler() {
          return MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory.provideMediaSessionAuthRequestHandler(mediaSessionModule, contentIdProvider(), uploadTokenMediaSessionMediaSessionLoader(), MobilekitUserServices_CoroutineScopeFactory.coroutineScope(accountComponentImpl.mobilekitUserServices));
        }

        /**
         * Download-side loader over the same account media session provider that the upload side
         * uses.
         */
        private DownloadTokenMediaSessionLoader downloadTokenMediaSessionLoader() {
          return new DownloadTokenMediaSessionLoader((MediaSessionProvider) accountComponentImpl.provideMediaSessionProvider.get());
        }

        /**
         * Exposes the concrete download loader as a MediaSessionLoader through the module's
         * download-specific method.
         */
        private MediaSessionLoader downloadTokenMediaSessionMediaSessionLoader() {
          return MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory.provideDownloadMediaMediaSessionLoader(mediaSessionModule, downloadTokenMediaSessionLoader());
        }

        /**
         * Download counterpart of the upload handler: it takes the same argument order, but uses
         * the download loader chain and the module's download handler method.
         */
        private MediaSessionAuthRequestHandler downloadTokenMediaSessionMediaSessionAuthRequestHandler() {
          return MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory.provideDownloadMediaSessionAuthHandler(mediaSessionModule, contentIdProvider(), downloadTokenMediaSessionMediaSessionLoader(), MobilekitUserServices_CoroutineScopeFactory.coroutineScope(accountComponentImpl.mobilekitUserServices));
        }

        /**
         * Combines the context, user tracking and both auth handlers. Both handlers share the type
         * MediaSessionAuthRequestHandler, so swapping the third and fourth arguments would still
         * compile; keep upload before download as written.
         */
        private DefaultMediaServicesConfiguration defaultMediaServicesConfiguration() {
          return new DefaultMediaServicesConfiguration((Context) migrateComponent.provideContextProvider.get(), (AtlassianUserTracking) accountComponentImpl.provideUserTrackingProvider.get(), uploadTokenMediaSessionMediaSessionAuthRequestHandler(), downloadTokenMediaSessionMediaSessionAuthRequestHandler());
        }

        /**
         * Hands the concrete configuration to the module, which returns it as the
         * MediaServicesConfiguration type.
         */
        private MediaServicesConfiguration mediaServicesConfiguration() {
          return MediaSessionModule_ProvideUploadMediaServicesConfigFactory.provideUploadMediaServicesConfig(mediaSessionModule, defaultMediaServicesConfiguration());
        }

        /**
         * Passes the media viewer launcher, a newly built media services configuration and the
         * body track events logger to the module. Each call therefore rebuilds the whole upload
         * and download loader and handler chain.
         */
        private HybridRendererMediaClickPresenter hybridRendererMediaClickPresenter() {
          return ViewPageModule_ProvideHybridMediaClickPresenterFactory.provideHybridMediaClickPresenter(viewPageModule, provideMediaViewerLauncherProvider.get(), mediaServicesConfiguration(), provideBodyTrackEventsLoggerProvider.get());
        }

        /**
         * Gives the module the task presenter and the page id provider's value to build the
         * presenter for action state changes.
         */
        private HybridRendererActionStateChangePresenter hybridRendererActionStateChangePresenter() {
          return ViewPageModule_ProvideHybridActionStateChangePresenterFactory.provideHybridActionStateChangePresenter(viewPageModule, provideTaskPresenterProvider.get(), providePageIdProvider.get());
        }

        /**
         * Builds the macro promise handler from the Confluence error dispatcher, the Apollo macro
         * client, the root IO and main schedulers, and the composite disposables. The two
         * schedulers have the same type, so only their position tells them apart; keep IO before
         * main.
         */
        private HybridRendererMacroPromiseHandler hybridRendererMacroPromiseHandler() {
          return HybridModule_ProvideHybridRendererMacroPromiseHandlerFactory.provideHybridRendererMacroPromiseHandler(hybridModule, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get(), provideApolloMacroClientProvider.get(), (Scheduler) migrateComponent.provideIoSchedulerProvider.get(), (Scheduler) migrateComponent.provideMainSchedulerProvider.get(), provideCompositeDisposablesProvider.get());
        }

        /**
         * Takes similar inputs in a different order: page id first and error dispatcher last, with
         * IO and main schedulers in between. Match each factory's own parameter order exactly,
         * since a swapped scheduler pair would not be caught by the compiler.
         */
        private HybridRendererConfigMacroPromiseHandler hybridRendererConfigMacroPromiseHandler() {
          return HybridModule_ProvideHybridRendererConfigPromiseHandlerFactory.provideHybridRendererConfigPromiseHandler(hybridModule, providePageIdProvider.get(), (Scheduler) migrateComponent.provideIoSchedulerProvider.get(), (Scheduler) migrateComponent.provideMainSchedulerProvider.get(), provideCompositeDisposablesProvider.get(), (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
        }

        /**
         * Creates the coordinator directly, with no module step, from this component's view-model
         * scope and the spotlight store provider's value.
         */
        private DefaultSpotlightCoordinator defaultSpotlightCoordinator() {
          return new DefaultSpotlightCoordinator(viewModelScope, provideSpotlightStoreProvider.get());
        }

        /**
         * Concrete banner logger built on the account-level Connie user tracker.
         */
        private DefaultExternalCollaboratorsBannerUiEventsLogger defaultExternalCollaboratorsBannerUiEventsLogger() {
          return new DefaultExternalCollaboratorsBannerUiEventsLogger((ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
        }

        /**
         * The module returns the concrete banner logger as the
         * ExternalCollaboratorsBannerUiEventsLogger type.
         */
        private ExternalCollaboratorsBannerUiEventsLogger externalCollaboratorsBannerUiEventsLogger() {
          return ViewPageModule_ProvideExternalCollaboratorsBannerUiEventsLoggerFactory.provideExternalCollaboratorsBannerUiEventsLogger(viewPageModule, defaultExternalCollaboratorsBannerUiEventsLogger());
        }

        /**
         * Receives this page's request alongside the Connie user tracker, so each page component
         * makes a logger for its own request.
         */
        private DefaultUnsupportedWebViewRequestLogger defaultUnsupportedWebViewRequestLogger() {
          return new DefaultUnsupportedWebViewRequestLogger(request, (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
        }

        /**
         * Module step that exposes the concrete logger as UnsupportedWebViewRequestLogger for the
         * web request interceptor.
         */
        private UnsupportedWebViewRequestLogger unsupportedWebViewRequestLogger() {
          return ViewPageModule_ProvideUnsupportedWebViewRequestLoggerFactory.provideUnsupportedWebViewRequestLogger(viewPageModule, defaultUnsupportedWebViewRequestLogger());
        }

        /**
         * Builds the interceptor from the account's authenticated OkHttp client, the web resource
         * loader from the account module, this page's unsupported-request logger and the app
         * context.
         */
        private DefaultAuthWebRequestInterceptor defaultAuthWebRequestInterceptor() {
          return new DefaultAuthWebRequestInterceptor(accountComponentImpl.authenticatedOkHttpClient(), AccountModule_ProvideWebResourceLoaderFactory.provideWebResourceLoader(accountComponentImpl.accountModule), unsupportedWebViewRequestLogger(), (Context) migrateComponent.provideContextProvider.get());
        }

        /**
         * Final module step that returns the interceptor as the AuthenticatedWebRequestInterceptor
         * type; each call builds a new client-backed interceptor chain underneath.
         */
        private AuthenticatedWebRequestInterceptor authenticatedWebRequestInterceptor() {
          return ViewPageModule_ProvideWebRequestInterceptorFactory.provideWebRequestInterceptor(viewPageModule, defaultAuthWebRequestInterceptor());
        }
      }
    }
  }
}

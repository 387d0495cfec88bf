/*
 * Wires the dependencies of one page-viewing screen through three nested components: a root
 * component, an account component inside it and a page component inside that. Each is a static
 * nested class that keeps explicit references to its enclosing components. The page component is
 * built for a single ViewPageRequest and has private inject methods for the activity, delete
 * dialog, header and body adapters, body web view, hybrid renderer container and footer view. Each
 * method pulls values from its own Provider fields, from the account component and from the root
 * component, passes them to that type's static injector helpers, and returns the same instance.
 * Several methods read the same Provider field, so whatever sharing that provider gives applies to
 * every screen object that uses it.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import com.atlassian.android.confluence.MobilekitApplicationServices_ExperienceTrackerFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_MaybeLogoutUseCaseFactory;
import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorFactory;
import com.atlassian.android.confluence.core.common.internal.account.provider.AccountMatcher;
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpActivity_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.location.SpaceBreadcrumbIconProvider;
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.delete.ui.DeleteDialogFragment;
import com.atlassian.android.confluence.core.feature.delete.ui.DeleteDialogFragment_MembersInjector;
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePagePresenter;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadLauncher;
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.ExternalCollaboratorsBannerCoordinator;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageApdexTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.BodyTrackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.MacroFallbackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyAdapter;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyAdapter_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyItemWebView;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyItemWebView_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererContainer;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererContainer_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent;
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.MenuViewDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.ViewDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.error.ErrorDisplayProvider;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToLoadMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToRefreshPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToViewMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.PageMetadataEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.PageFooterView;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.PageFooterView_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header.ViewPageHeaderAdapter;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header.ViewPageHeaderAdapter_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.watch.PageWatchManager;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.EditLauncherPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.NavigationDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageUrlProvider;
import com.atlassian.android.confluence.core.feature.viewpage.scroll.AnchorScrollHelper;
import com.atlassian.android.confluence.core.feature.viewpage.scroll.ScrollPositionRestorer;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableBodyStore;
import com.atlassian.android.confluence.core.review.provider.InAppReviewProvider;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.ErrorableMetadataObservable;
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;
import com.atlassian.android.confluence.viewpagecomments.viewpage.renderer.HybridRendererHeadingsPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.HybridRendererScrollRequestDispatcher;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;

import javax.inject.Provider;

/**
 * Top-level component whose nested classes form the chain root, then account, then page. Only the
 * root implementation is declared inside it, and the other levels are nested below that.
 */
public final class DaggerMigrateComponent extends MigrateComponent {

  /**
   * Root-level component. The page component reads its error dispatcher and message delegate
   * providers, its application services object and its web view dark mode themer.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Holds the component itself under the same field name that child components use for their
     * reference to it. Code written against that name therefore reads the same at every nesting
     * level.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Account-level component nested in the root. The page component reads its site, site config,
     * profile, emoji and review providers, as well as its helper methods such as
     * siteSwitchUiDelegate.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * Self-reference under the name that the page component uses for its account field, matching
       * the pattern of the root level.
       */
      private final AccountComponentImpl accountComponentImpl = this;

      /**
       * Static nested classes have no implicit outer instance, so the parent root component has to
       * be stored explicitly here.
       */
      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Takes the root component it belongs to. There is no null check, so a null parent would
       * only fail later, when a root-level provider is read through it.
       */
      private AccountComponentImpl(ConfluenceComponentImpl confluenceComponentImpl) {
        this.confluenceComponentImpl = confluenceComponentImpl;
      }

      /**
       * Page-level component tied to one ViewPageRequest. All seven inject methods in it draw from
       * the same set of Provider fields, so a new page request needs a new instance of this class.
       */
      private static final class ViewPageComponentI implements ViewPageComponent {
        /**
         * Kept so that inject methods can reach root-level bindings such as
         * provideErrorDispatcherProvider and mobilekitApplicationServices without going through
         * the account component.
         */
        private final ConfluenceComponentImpl confluenceComponentImpl;

        /**
         * Kept so that inject methods can reach account-level bindings such as site config and the
         * site, and the account helper calls such as siteSwitchUiDelegate.
         */
        private final AccountComponentImpl accountComponentImpl;

        /**
         * Each Provider field supplies one page-level binding. Injection calls get() on it at the
         * moment the member is set, so every field an inject method reads must be non-null before
         * that method runs; otherwise get() throws NullPointerException partway through injection.
         */
        private Provider<QueuedAndroidNavController> provideQueuedAndroidNavControllerProvider;

        private Provider<NavigationHelper> provideNavigationHelperProvider;

        private Provider<MenuViewDelegate> provideMenuViewDelegateProvider;

        private Provider<ViewDelegate> provideViewDelegateProvider;

        private Provider<PageWatchManager> providePageWatchManagerProvider;

        private Provider<LikeContract.ILikePresenter> provideLikeHandlerProvider;

        /**
         * Read by three inject methods: the activity, the body web view and the hybrid renderer
         * container. The provider's scope decides whether they receive one restorer or separate
         * ones.
         */
        private Provider<ScrollPositionRestorer> provideScrollPositionRestorerProvider;

        private Provider<ScrollPositionManager> provideScrollPositionManagerProvider;

        private Provider<MacroFallbackEventsLogger> provideMacroFallbackEventsLoggerProvider;

        private Provider<PageUrlProvider> providePageUrlProvider;

        /**
         * Feeds both the activity's page load presenter and the BodyAdapter's presenter member.
         * Both go through this one field.
         */
        private Provider<PageLoadPresenter> providePageLoadPresenterProvider;

        private Provider<HybridRendererHeadingsPresenter> provideHeadingsPresenterProvider;

        private Provider<DeletePagePresenter> provideDeletePagePresenterProvider;

        private Provider<MetadataStore> provideMetadataStoreProvider;

        private Provider<MediaViewerLauncher> provideMediaViewerLauncherProvider;

        private Provider<CommentDeepLinkProvider> provideCommentDeepLinkProvider;

        /**
         * Read by the activity, the body web view and the footer view, so all three get their
         * disposables container from the same provider.
         */
        private Provider<CompositeDisposables> provideCompositeDisposablesProvider;

        private Provider<HybridRendererAnnotationsPresenter> provideAnnotationsPresenterProvider;

        private Provider<EditorFactory> provideEditorFactoryProvider;

        /**
         * Shared by BodyAdapter and HybridRendererContainer, the two body renderers that track
         * loading state.
         */
        private Provider<LoadingStateStore> provideLoadingStateStoreProvider;

        private Provider<BodyTrackEventsLogger> provideBodyTrackEventsLoggerProvider;

        private Provider<TapToLoadMacroPromiseHandler> provideTapToLoadMacroPromiseHandlerProvider;

        private Provider<TapToViewMacroPromiseHandler> provideTapToViewMacroPromiseHandlerProvider;

        private Provider<TapToRefreshPromiseHandler> provideTapToRefreshPromiseHandlerProvider;

        private Provider<EditLauncherPresenter> provideEditFabPresenterProvider;

        private Provider<ViewPageApdexTracker> provideViewPageApdexTrackerProvider;

        /**
         * Despite the field name, this supplies an ErrorDisplayProvider, which the activity
         * receives through injectErrorDisplayProvider.
         */
        private Provider<ErrorDisplayProvider> provideRootViewProvider;

        private Provider<AnchorScrollHelper> provideAnchorScrollHelperProvider;

        private Provider<PageMetadataEventLogger> provideMetadataEventLoggerProvider;

        private Provider<InlineCommentThreadLauncher> provideInlineCommentThreadLauncherProvider;

        private Provider<TableBodyStore> provideTableBodyStoreProvider;

        private Provider<ErrorableMetadataObservable> provideErrorableMetadataObservableProvider;

        private Provider<HybridRendererScrollRequestDispatcher> provideHybridScrollRequestDispatcherProvider;

        private Provider<ExternalCollaboratorsBannerCoordinator> provideExternalCollaboratorsBannerCoordinatorProvider;

        /**
         * The request passed in at construction. It is given unchanged to the activity and to the
         * header adapter, so both see the same object.
         */
        private final ViewPageRequest request;

        /**
         * Stores both parent components and the request. None is checked for null, so a null
         * request is injected as given.
         */
        private ViewPageComponentI(ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl, ViewPageRequest request) {
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
          this.request = request;
        }

        /**
         * Sets every injected member of the activity in one pass. Each argument is evaluated just
         * before its own inject call, so if a provider throws, the members set before it stay set
         * and the exception escapes before the instance is returned.
         */
        private ViewPageActivity injectViewPageActivity(ViewPageActivity instance) {
          // The cast is needed because the root-level provider's get() is not seen by the compiler
          // as returning ErrorDispatcher. A provider yielding another type would throw
          // ClassCastException at this point.
          BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
          BaseMvpActivity_MembersInjector.injectMessageDelegate(instance, (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
          // Calls a static factory with the root's application services object on every activity
          // injection rather than reading a stored provider, so no result is kept in this
          // component.
          BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance, MobilekitApplicationServices_MaybeLogoutUseCaseFactory.maybeLogoutUseCase(confluenceComponentImpl.mobilekitApplicationServices));
          // Site config comes from the account level. The container and footer view read the same
          // account provider further down.
          ViewPageActivity_MembersInjector.injectSiteConfig(instance, (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get());
          ViewPageActivity_MembersInjector.injectAccountMatcher(instance, (AccountMatcher) accountComponentImpl.provideAccountPredicateProvider.get());
          // Page-level providers start here. Unlike the root and account providers above, these
          // fields are typed, so no cast is needed.
          ViewPageActivity_MembersInjector.injectMacroFallbackEventsLogger(instance, provideMacroFallbackEventsLoggerProvider.get());
          ViewPageActivity_MembersInjector.injectViewPageErrorEventsLogger(instance, viewPageErrorEventsLogger());
          ViewPageActivity_MembersInjector.injectNavigationHelper(instance, provideNavigationHelperProvider.get());
          // A new NavigationDelegate is created with the new operator on every injection, so no
          // two activity injections ever share one.
          ViewPageActivity_MembersInjector.injectNavigationDelegate(instance, new NavigationDelegate());
          ViewPageActivity_MembersInjector.injectMenuViewDelegate(instance, provideMenuViewDelegateProvider.get());
          ViewPageActivity_MembersInjector.injectPageWatchManager(instance, providePageWatchManagerProvider.get());
          ViewPageActivity_MembersInjector.injectViewDelegate(instance, provideViewDelegateProvider.get());
          ViewPageActivity_MembersInjector.injectScrollPositionRestorer(instance, provideScrollPositionRestorerProvider.get());
          ViewPageActivity_MembersInjector.injectScrollPositionManager(instance, provideScrollPositionManagerProvider.get());
          ViewPageActivity_MembersInjector.injectPageLoadPresenter(instance, providePageLoadPresenterProvider.get());
          ViewPageActivity_MembersInjector.injectHybridRendererHeadingsPresenter(instance, provideHeadingsPresenterProvider.get());
          ViewPageActivity_MembersInjector.injectProfileCardLoader(instance, (ProfileCardLoader) accountComponentImpl.provideProfileLoaderProvider.get());
          ViewPageActivity_MembersInjector.injectMediaViewerLauncher(instance, provideMediaViewerLauncherProvider.get());
          // These page-level helper calls are invoked on each injection, unlike the fields above
          // that go through Provider.get().
          ViewPageActivity_MembersInjector.injectPageCommentsAdapterFactory(instance, pageCommentsAdapterFactory());
          ViewPageActivity_MembersInjector.injectCommentsEventsDelegate(instance, commentEventsDelegate());
          ViewPageActivity_MembersInjector.injectCommentDeepLinkProvider(instance, provideCommentDeepLinkProvider.get());
          ViewPageActivity_MembersInjector.injectCompositeDisposables(instance, provideCompositeDisposablesProvider.get());
          ViewPageActivity_MembersInjector.injectAnnotationsPresenter(instance, provideAnnotationsPresenterProvider.get());
          ViewPageActivity_MembersInjector.injectInlineCommentDelegate(instance, viewPageInlineCommentDelegate());
          ViewPageActivity_MembersInjector.injectTapToLoadMacroPromiseHandler(instance, provideTapToLoadMacroPromiseHandlerProvider.get());
          ViewPageActivity_MembersInjector.injectPageUrlProvider(instance, providePageUrlProvider.get());
          ViewPageActivity_MembersInjector.injectEditLauncherPresenter(instance, provideEditFabPresenterProvider.get());
          ViewPageActivity_MembersInjector.injectEditorFactory(instance, provideEditorFactoryProvider.get());
          ViewPageActivity_MembersInjector.injectErrorDisplayProvider(instance, provideRootViewProvider.get());
          ViewPageActivity_MembersInjector.injectViewPageApdexTracker(instance, provideViewPageApdexTrackerProvider.get());
          // The site switch UI delegate comes from a helper method on the account component, not
          // from one of its provider fields.
          ViewPageActivity_MembersInjector.injectSiteSwitchUiDelegate(instance, accountComponentImpl.siteSwitchUiDelegate());
          ViewPageActivity_MembersInjector.injectInAppReviewProvider(instance, (InAppReviewProvider) accountComponentImpl.provideInAppReviewProvider.get());
          ViewPageActivity_MembersInjector.injectPageRenderPerformanceMonitor(instance, pageRenderPerformanceMonitor());
          ViewPageActivity_MembersInjector.injectFooterAdapterFactory(instance, viewPageFooterAdapterFactory());
          // Reads the queued navigation controller provider, which is the first field declared in
          // this component.
          ViewPageActivity_MembersInjector.injectAndroidNav(instance, provideQueuedAndroidNavControllerProvider.get());
          ViewPageActivity_MembersInjector.injectFragmentFactory(instance, viewPageQualifierFragmentFactory());
          // Like the logout use case above, the experience tracker is obtained from a static
          // factory over the root's application services on each call.
          ViewPageActivity_MembersInjector.injectExperienceTracker(instance, MobilekitApplicationServices_ExperienceTrackerFactory.experienceTracker(confluenceComponentImpl.mobilekitApplicationServices));
          // Injects the exact request stored at construction, so the activity's request is always
          // the same object this component was built with.
          ViewPageActivity_MembersInjector.injectRequest(instance, request);
          // The three emoji members come from account-level helper calls rather than from this
          // component's own providers.
          ViewPageActivity_MembersInjector.injectEmojiFactoryProvider(instance, accountComponentImpl.function1OfFragmentActivityAndEmojiFactory());
          ViewPageActivity_MembersInjector.injectEmojiViewModelProvider(instance, accountComponentImpl.function1OfFragmentActivityAndEmojiViewModel());
          ViewPageActivity_MembersInjector.injectEmojiGetterProvider(instance, accountComponentImpl.function1OfFragmentActivityAndEmojiGetter());
          // Returns the instance that was passed in, so callers can inject and use the result in
          // one expression.
          return instance;
        }

        /**
         * Gives the delete dialog a single member, the page delete presenter, taken from this
         * component's provider.
         */
        private DeleteDialogFragment injectDeleteDialogFragment(DeleteDialogFragment instance) {
          DeleteDialogFragment_MembersInjector.injectDeletePagePresenter(instance, provideDeletePagePresenterProvider.get());
          return instance;
        }

        /**
         * Supplies the header with metadata sources, analytics, the page request and account-level
         * emoji and icon loaders. If a get() throws, the members set before it stay set.
         */
        private ViewPageHeaderAdapter injectViewPageHeaderAdapter(ViewPageHeaderAdapter instance) {
          ViewPageHeaderAdapter_MembersInjector.injectErrorableMetadataObervable(instance, provideErrorableMetadataObservableProvider.get());
          ViewPageHeaderAdapter_MembersInjector.injectMetadataEventLogger(instance, provideMetadataEventLoggerProvider.get());
          ViewPageHeaderAdapter_MembersInjector.injectMetadataStore(instance, provideMetadataStoreProvider.get());
          // Same request object as the activity receives, so the header and activity agree on
          // which page is shown.
          ViewPageHeaderAdapter_MembersInjector.injectRequest(instance, request);
          ViewPageHeaderAdapter_MembersInjector.injectSiteEmojiLoader(instance, (SiteEmojiLoader) accountComponentImpl.provideSiteEmojiLoaderProvider.get());
          // The breadcrumb icon provider is read from the account provider named
          // provideScopeIconLoaderProvider and cast to SpaceBreadcrumbIconProvider.
          ViewPageHeaderAdapter_MembersInjector.injectSpaceBreadcrumbIconProvider(instance, (SpaceBreadcrumbIconProvider) accountComponentImpl.provideScopeIconLoaderProvider.get());
          ViewPageHeaderAdapter_MembersInjector.injectExternalCollaboratorsBannerCoordinator(instance, provideExternalCollaboratorsBannerCoordinatorProvider.get());
          return instance;
        }

        /**
         * The adapter receives the page load presenter from the same provider field the activity
         * uses, together with the loading state store.
         */
        private BodyAdapter injectBodyAdapter(BodyAdapter instance) {
          BodyAdapter_MembersInjector.injectPresenter(instance, providePageLoadPresenterProvider.get());
          BodyAdapter_MembersInjector.injectLoadingStateStore(instance, provideLoadingStateStoreProvider.get());
          return instance;
        }

        /**
         * Wires the body web view with scroll handling, table storage, media launching, the site,
         * analytics, theming, error dispatch and disposables, drawn from all three levels.
         */
        private BodyItemWebView injectBodyItemWebView(BodyItemWebView instance) {
          // The anchor scroll helper is read only here, so among these methods only this web view
          // receives it.
          BodyItemWebView_MembersInjector.injectScrollHelper(instance, provideAnchorScrollHelperProvider.get());
          BodyItemWebView_MembersInjector.injectScrollPositionRestorer(instance, provideScrollPositionRestorerProvider.get());
          BodyItemWebView_MembersInjector.injectScrollPositionManager(instance, provideScrollPositionManagerProvider.get());
          BodyItemWebView_MembersInjector.injectTableBodyStore(instance, provideTableBodyStoreProvider.get());
          BodyItemWebView_MembersInjector.injectMediaViewerLauncher(instance, provideMediaViewerLauncherProvider.get());
          // The site is cast from an account-level provider, so a provider of another type fails
          // here with ClassCastException.
          BodyItemWebView_MembersInjector.injectSite(instance, (Site) accountComponentImpl.provideSiteProvider.get());
          BodyItemWebView_MembersInjector.injectBodyTrackEventsLogger(instance, provideBodyTrackEventsLoggerProvider.get());
          // The dark mode themer comes from a root-level helper call made on each injection. The
          // hybrid container obtains its themer through the same call.
          BodyItemWebView_MembersInjector.injectDarkModeThemer(instance, confluenceComponentImpl.webViewDarkModeThemer());
          BodyItemWebView_MembersInjector.injectErrorDispatcher(instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
          BodyItemWebView_MembersInjector.injectCompositeDisposables(instance, provideCompositeDisposablesProvider.get());
          return instance;
        }

        /**
         * Wires the hybrid renderer container with scroll, loading, theming, click, macro,
         * annotation, heading and inline comment collaborators. This is the widest injection in
         * the component.
         */
        private HybridRendererContainer injectHybridRendererContainer(HybridRendererContainer instance) {
          HybridRendererContainer_MembersInjector.injectScrollPositionRestorer(instance, provideScrollPositionRestorerProvider.get());
          HybridRendererContainer_MembersInjector.injectScrollPositionManager(instance, provideScrollPositionManagerProvider.get());
          HybridRendererContainer_MembersInjector.injectScrollRequestDispatcher(instance, provideHybridScrollRequestDispatcherProvider.get());
          HybridRendererContainer_MembersInjector.injectLoadingStateStore(instance, provideLoadingStateStoreProvider.get());
          HybridRendererContainer_MembersInjector.injectDarkModeThemer(instance, confluenceComponentImpl.webViewDarkModeThemer());
          // The link, media, action state and two macro promise handlers come from page-level
          // helper calls evaluated on each injection, not from provider fields.
          HybridRendererContainer_MembersInjector.injectLinkClickPresenter(instance, hybridRendererLinkClickPresenter());
          HybridRendererContainer_MembersInjector.injectMediaClickPresenter(instance, hybridRendererMediaClickPresenter());
          HybridRendererContainer_MembersInjector.injectActionStateChangePresenter(instance, hybridRendererActionStateChangePresenter());
          HybridRendererContainer_MembersInjector.injectMacroPromiseHandler(instance, hybridRendererMacroPromiseHandler());
          HybridRendererContainer_MembersInjector.injectMacroConfigPromiseHandler(instance, hybridRendererConfigMacroPromiseHandler());
          // The three tap handlers read the same provider fields as the activity's tap-to-load
          // handler. For tap-to-load, whether the two objects are one instance depends on that
          // provider's scope.
          HybridRendererContainer_MembersInjector.injectTapToLoadMacroPromiseHandler(instance, provideTapToLoadMacroPromiseHandlerProvider.get());
          HybridRendererContainer_MembersInjector.injectTapToViewMacroPromiseHandler(instance, provideTapToViewMacroPromiseHandlerProvider.get());
          HybridRendererContainer_MembersInjector.injectTapToRefreshPromiseHandler(instance, provideTapToRefreshPromiseHandlerProvider.get());
          // The annotations and headings presenters also reach the activity through the same
          // provider fields.
          HybridRendererContainer_MembersInjector.injectAnnotationsPresenter(instance, provideAnnotationsPresenterProvider.get());
          HybridRendererContainer_MembersInjector.injectHeadingsPresenter(instance, provideHeadingsPresenterProvider.get());
          HybridRendererContainer_MembersInjector.injectInlineCommentThreadLauncher(instance, provideInlineCommentThreadLauncherProvider.get());
          // Site config is taken from the account provider, as in the activity and footer, and is
          // cast because of that provider's type.
          HybridRendererContainer_MembersInjector.injectSiteConfig(instance, (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get());
          return instance;
        }

        /**
         * Wires the page footer with a like presenter, disposables, the root error dispatcher and
         * account site config.
         */
        private PageFooterView injectPageFooterView(PageFooterView instance) {
          // The like presenter comes from the field named provideLikeHandlerProvider, whose type
          // is LikeContract.ILikePresenter.
          PageFooterView_MembersInjector.injectLikePresenter(instance, provideLikeHandlerProvider.get());
          // The footer draws from the same disposables provider as the activity and the body web
          // view.
          PageFooterView_MembersInjector.injectCompositeDisposables(instance, provideCompositeDisposablesProvider.get());
          PageFooterView_MembersInjector.injectErrorDispatcher(instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
          PageFooterView_MembersInjector.injectSiteConfig(instance, (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get());
          return instance;
        }
      }
    }
  }
}

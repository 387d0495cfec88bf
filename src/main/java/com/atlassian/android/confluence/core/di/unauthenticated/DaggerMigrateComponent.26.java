/*
 * Builds and wires the object graphs for a table screen and a macro view as Dagger-style
 * subcomponents nested under an account component, a Confluence component and this top-level
 * component. Each nested class keeps references to every enclosing component so it can reach their
 * providers: schedulers and the Android context come from the top level, error and message
 * handling from the Confluence level, and site, user tracker, cookie manager and HTTP client from
 * the account level. A builder takes an optional module and, for tables, a required
 * ViewPageRequest, then constructs the component, whose constructor sets up memoizing providers
 * once. Callers then pass screen objects to inject, which fills their fields from those shared
 * providers or from objects built on that call.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import android.content.Context;
import com.atlassian.android.confluence.MobilekitApplicationServices_MaybeLogoutUseCaseFactory;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpActivity_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideWebResourceLoaderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.AuthenticatedWebRequestInterceptor;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.DefaultAuthWebRequestInterceptor;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.DefaultUnsupportedWebViewRequestLogger;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.UnsupportedWebViewRequestLogger;
import com.atlassian.android.confluence.core.feature.viewpage.media.MediaLinkOpener;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.NavigationDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableComponent;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideMediaLinkOpenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideNavigationHelperFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideNavigationLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideTableLinkStoreFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideUnsupportedWebViewRequestLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideViewPageNavigationHandlersFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideViewTabDelegateFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideWebRequestInterceptorFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableLinkStore;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableActivity;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTablePresenter;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTablePresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroComponent;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule_ProvideMacroViewJSFactory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule_ProvideMacroViewLoaderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule_ProvideMacroWebChromeClientFactory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule_ProvideMacroWebViewClientFactory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule_ProvideNativeMacroHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule_ProvidesViewMacroListenerDelegateFactory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule_ProvidesViewMacroListenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroView;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroViewJS;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroViewLoader;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroView_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroWebChromeClient;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroWebViewClient;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.NativeMacroHandler;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroFragment;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroListener;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroListenerDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroPresenter_MembersInjector;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHandlers;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Outermost level of the nesting; the inner components read its scheduler and context providers
 * through their migrateComponent field rather than holding their own copies.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
    private final DaggerMigrateComponent migrateComponent = this;

    /**
     * Middle level; the inner classes use its error dispatcher, message delegate, content action,
     * dark-mode themer, lifecycle disposer, base module and application services.
     */
    private static final class ConfluenceComponentImpl extends ConfluenceComponent {
        private final ConfluenceComponentImpl confluenceComponentImpl = this;

        private final DaggerMigrateComponent migrateComponent;

        /**
         * Account-scoped level that owns the two builders and components below; they take site,
         * user tracker, cookie manager, table provider, profile loader and the authenticated HTTP
         * client from it.
         */
        private static final class AccountComponentImpl extends AccountComponent {
            private final AccountComponentImpl accountComponentImpl = this;

            private final DaggerMigrateComponent migrateComponent;

            private final ConfluenceComponentImpl confluenceComponentImpl;

            /**
             * Collects the optional ViewMacroModule and hands all three parent references to a new
             * ViewMacroComponentI.
             */
            private static final class ViewMacroComponentBuilder implements ViewMacroComponent.Builder {
                private final DaggerMigrateComponent migrateComponent;

                private final ConfluenceComponentImpl confluenceComponentImpl;

                private final AccountComponentImpl accountComponentImpl;

                /**
                 * Stays null until module() is called or build() fills in a default.
                 */
                private ViewMacroModule viewMacroModule;

                private ViewMacroComponentBuilder(DaggerMigrateComponent migrateComponent,
                        ConfluenceComponentImpl confluenceComponentImpl,
                        AccountComponentImpl accountComponentImpl) {
                    this.migrateComponent = migrateComponent;
                    this.confluenceComponentImpl = confluenceComponentImpl;
                    this.accountComponentImpl = accountComponentImpl;
                }

                @Override
                public ViewMacroComponentBuilder module(ViewMacroModule viewMacroModule) {
                    // Preconditions.checkNotNull throws NullPointerException here, so a null
                    // module is rejected when set instead of being silently replaced by the
                    // default in build().
                    this.viewMacroModule = Preconditions.checkNotNull(viewMacroModule);
                    return this;
                }

                @Override
                public ViewMacroComponent build() {
                    // The module is optional: without a module() call a fresh ViewMacroModule is
                    // created; because it is stored back into the field, a second build() on the
                    // same builder reuses that same module object.
                    if (viewMacroModule == null) {
                        this.viewMacroModule = new ViewMacroModule();
                    }
                    // Each build() returns a new component with its own memoized providers, so
                    // objects are shared only among injections made through the same returned
                    // instance.
                    return new ViewMacroComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, viewMacroModule);
                }
            }

            /**
             * Same pattern as the macro builder, plus a ViewPageRequest that build() requires; the
             * request ends up only in the unsupported-request logger.
             */
            private static final class ViewTableComponentBuilder implements ViewTableComponent.Builder {
                private final DaggerMigrateComponent migrateComponent;

                private final ConfluenceComponentImpl confluenceComponentImpl;

                private final AccountComponentImpl accountComponentImpl;

                private ViewTableModule viewTableModule;

                /**
                 * Required binding with no default; stays null until request() is called.
                 */
                private ViewPageRequest request;

                private ViewTableComponentBuilder(DaggerMigrateComponent migrateComponent,
                        ConfluenceComponentImpl confluenceComponentImpl,
                        AccountComponentImpl accountComponentImpl) {
                    this.migrateComponent = migrateComponent;
                    this.confluenceComponentImpl = confluenceComponentImpl;
                    this.accountComponentImpl = accountComponentImpl;
                }

                @Override
                public ViewTableComponentBuilder module(ViewTableModule viewTableModule) {
                    this.viewTableModule = Preconditions.checkNotNull(viewTableModule);
                    return this;
                }

                @Override
                public ViewTableComponentBuilder request(ViewPageRequest request) {
                    // Null is rejected immediately with NullPointerException, so the only way to
                    // reach build() without a request is never calling request().
                    this.request = Preconditions.checkNotNull(request);
                    return this;
                }

                @Override
                public ViewTableComponent build() {
                    if (viewTableModule == null) {
                        this.viewTableModule = new ViewTableModule();
                    }
                    // Throws IllegalStateException naming ViewPageRequest when request() was never
                    // called; unlike the module, there is no fallback value.
                    Preconditions.checkBuilderRequirement(request, ViewPageRequest.class);
                    return new ViewTableComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, viewTableModule, request);
                }
            }

            /**
             * Component for the macro view: the loader, JS bridge, listener and listener delegate
             * are created at most once per component, while the web clients and native handler are
             * built again on every MacroView injection.
             */
            private static final class ViewMacroComponentI implements ViewMacroComponent {
                private final DaggerMigrateComponent migrateComponent;

                private final ConfluenceComponentImpl confluenceComponentImpl;

                private final AccountComponentImpl accountComponentImpl;

                private final ViewMacroModule viewMacroModule;

                /**
                 * Each of these four fields holds a DoubleCheck provider, so the first get()
                 * builds the object and every later get() on this component returns that same
                 * instance.
                 */
                private Provider<MacroViewLoader> provideMacroViewLoaderProvider;

                private Provider<MacroViewJS> provideMacroViewJSProvider;

                private Provider<ViewMacroListener> providesViewMacroListenerProvider;

                private Provider<ViewMacroListenerDelegate> providesViewMacroListenerDelegateProvider;

                private ViewMacroComponentI(DaggerMigrateComponent migrateComponent,
                        ConfluenceComponentImpl confluenceComponentImpl,
                        AccountComponentImpl accountComponentImpl, ViewMacroModule viewMacroModule) {
                    this.migrateComponent = migrateComponent;
                    this.confluenceComponentImpl = confluenceComponentImpl;
                    this.accountComponentImpl = accountComponentImpl;
                    this.viewMacroModule = viewMacroModule;

                    initialize(viewMacroModule);
                }

                /**
                 * Called once from the constructor; the fields stay null before this runs, so no
                 * inject or getter may be used until construction finishes.
                 */
                @SuppressWarnings("unchecked")
                private void initialize(final ViewMacroModule viewMacroModule) {
                    // The loader depends on the account-level site cookie manager, so the cookie
                    // manager used is the one of the enclosing account component.
                    this.provideMacroViewLoaderProvider = DoubleCheck.provider(ViewMacroModule_ProvideMacroViewLoaderFactory.create(viewMacroModule, accountComponentImpl.provideSiteCookieManagerProvider));
                    this.provideMacroViewJSProvider = DoubleCheck.provider(ViewMacroModule_ProvideMacroViewJSFactory.create(viewMacroModule));
                    // The delegate is created before the listener because the listener factory
                    // receives the current value of this field; swapping the two lines would pass
                    // null into the listener factory.
                    this.providesViewMacroListenerDelegateProvider = DoubleCheck.provider(ViewMacroModule_ProvidesViewMacroListenerDelegateFactory.create(viewMacroModule));
                    this.providesViewMacroListenerProvider = DoubleCheck.provider(ViewMacroModule_ProvidesViewMacroListenerFactory.create(viewMacroModule, providesViewMacroListenerDelegateProvider));
                }

                /**
                 * Not memoized, so each call asks the module again, but the loader it receives is
                 * the shared one; the chrome client and the view client below are therefore built
                 * on the same loader as the presenter's.
                 */
                private MacroWebChromeClient macroWebChromeClient() {
                    return ViewMacroModule_ProvideMacroWebChromeClientFactory.provideMacroWebChromeClient(viewMacroModule, provideMacroViewLoaderProvider.get());
                }

                private MacroWebViewClient macroWebViewClient() {
                    return ViewMacroModule_ProvideMacroWebViewClientFactory.provideMacroWebViewClient(viewMacroModule, provideMacroViewLoaderProvider.get());
                }

                /**
                 * Combines the shared JS bridge, the shared listener and a themer fetched from the
                 * Confluence level on each call into the handler for one MacroView.
                 */
                private NativeMacroHandler nativeMacroHandler() {
                    return ViewMacroModule_ProvideNativeMacroHandlerFactory.provideNativeMacroHandler(viewMacroModule, provideMacroViewJSProvider.get(), providesViewMacroListenerProvider.get(), confluenceComponentImpl.webViewDarkModeThemer());
                }

                /**
                 * Returns the same delegate instance that the listener was built from, so a caller
                 * of this getter and the presenter's listener both work with one shared delegate.
                 */
                @Override
                public ViewMacroListenerDelegate getListenerDelegate() {
                    return providesViewMacroListenerDelegateProvider.get();
                }

                @Override
                public void inject(ViewMacroFragment viewMacroFragment) {
                    injectViewMacroFragment(viewMacroFragment);
                }

                @Override
                public void inject(ViewMacroPresenter viewMacroPresenter) {
                    injectViewMacroPresenter(viewMacroPresenter);
                }

                @Override
                public void inject(MacroView macroView) {
                    injectMacroView(macroView);
                }

                /**
                 * The fragment needs only the Confluence-level message delegate; every other
                 * dependency reaches the macro screen through the presenter and the view.
                 */
                private ViewMacroFragment injectViewMacroFragment(ViewMacroFragment instance) {
                    BaseMvpFragment_MembersInjector.injectMessageDelegate(instance, (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
                    return instance;
                }

                /**
                 * Base presenter fields come first (three schedulers from the top level, error
                 * dispatcher, lifecycle disposer, and a composite disposer obtained from the base
                 * module on each call), then the account-level user tracker, then the
                 * macro-specific members.
                 */
                private ViewMacroPresenter injectViewMacroPresenter(ViewMacroPresenter instance) {
                    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, (Scheduler) migrateComponent.provideIoSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, (Scheduler) migrateComponent.provideMainSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, (Scheduler) migrateComponent.provideComputationSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
                    BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
                    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
                    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
                    // These three are the per-component singletons, so the presenter drives the
                    // same loader, JS bridge and listener that injectMacroView hands to the
                    // MacroView via its clients and handler.
                    ViewMacroPresenter_MembersInjector.injectLoader(instance, provideMacroViewLoaderProvider.get());
                    ViewMacroPresenter_MembersInjector.injectJs(instance, provideMacroViewJSProvider.get());
                    ViewMacroPresenter_MembersInjector.injectListener(instance, providesViewMacroListenerProvider.get());
                    return instance;
                }

                /**
                 * Each call builds a new chrome client, view client and native handler through the
                 * helper methods above, so two MacroViews injected from one component share the
                 * loader and JS objects but not the client objects themselves.
                 */
                private MacroView injectMacroView(MacroView instance) {
                    MacroView_MembersInjector.injectMacroWebChromeClient(instance, macroWebChromeClient());
                    MacroView_MembersInjector.injectMacroWebViewClient(instance, macroWebViewClient());
                    MacroView_MembersInjector.injectNativeMacroHandler(instance, nativeMacroHandler());
                    return instance;
                }
            }

            /**
             * Component for the table screen; it memoizes the navigation chain and the link store,
             * and builds the web request interceptor and its logger again on each activity
             * injection.
             */
            private static final class ViewTableComponentI implements ViewTableComponent {
                private final ViewTableComponentI viewTableComponentI = this;

                private final DaggerMigrateComponent migrateComponent;

                private final ConfluenceComponentImpl confluenceComponentImpl;

                private final AccountComponentImpl accountComponentImpl;

                private final ViewTableModule viewTableModule;

                private final ViewPageRequest request;

                /**
                 * All six fields are DoubleCheck providers, so the activity and presenter injected
                 * from one component share the instances they return.
                 */
                private Provider<ViewTableDelegate> provideViewTabDelegateProvider;

                private Provider<NavigationLauncher> provideNavigationLauncherProvider;

                private Provider<MediaLinkOpener> provideMediaLinkOpenerProvider;

                private Provider<NavigationHandlers> provideViewPageNavigationHandlersProvider;

                private Provider<NavigationHelper> provideNavigationHelperProvider;

                /**
                 * Shared between the activity and the presenter: both inject methods read this
                 * provider, so both get the same TableLinkStore.
                 */
                private Provider<TableLinkStore> provideTableLinkStoreProvider;

                private ViewTableComponentI(DaggerMigrateComponent migrateComponent,
                        ConfluenceComponentImpl confluenceComponentImpl,
                        AccountComponentImpl accountComponentImpl, ViewTableModule viewTableModule,
                        ViewPageRequest request) {
                    this.migrateComponent = migrateComponent;
                    this.confluenceComponentImpl = confluenceComponentImpl;
                    this.accountComponentImpl = accountComponentImpl;
                    this.viewTableModule = viewTableModule;
                    this.request = request;

                    initialize(viewTableModule, request);
                }

                /**
                 * Runs once from the constructor and fills the providers in dependency order,
                 * since each factory captures the provider field values current at that moment.
                 */
                @SuppressWarnings("unchecked")
                private void initialize(final ViewTableModule viewTableModule,
                        ViewPageRequest request) {
                    // Chain of dependencies, each needing the previous line to be already
                    // assigned: tab delegate, then navigation launcher, then media link opener,
                    // then navigation handlers (launcher plus opener), then navigation helper.
                    this.provideViewTabDelegateProvider = DoubleCheck.provider(ViewTableModule_ProvideViewTabDelegateFactory.create(viewTableModule));
                    this.provideNavigationLauncherProvider = DoubleCheck.provider(ViewTableModule_ProvideNavigationLauncherFactory.create(viewTableModule, provideViewTabDelegateProvider));
                    this.provideMediaLinkOpenerProvider = DoubleCheck.provider(ViewTableModule_ProvideMediaLinkOpenerFactory.create(viewTableModule, provideNavigationLauncherProvider));
                    this.provideViewPageNavigationHandlersProvider = DoubleCheck.provider(ViewTableModule_ProvideViewPageNavigationHandlersFactory.create(viewTableModule, provideNavigationLauncherProvider, provideMediaLinkOpenerProvider));
                    // The helper also takes the account-level site and the Confluence-level
                    // content action, so navigation from a table resolves against the enclosing
                    // account's site.
                    this.provideNavigationHelperProvider = DoubleCheck.provider(ViewTableModule_ProvideNavigationHelperFactory.create(viewTableModule, accountComponentImpl.provideSiteProvider, confluenceComponentImpl.provideContentActionProvider, provideViewPageNavigationHandlersProvider));
                    // Has no dependencies, so its position in the sequence does not matter.
                    this.provideTableLinkStoreProvider = DoubleCheck.provider(ViewTableModule_ProvideTableLinkStoreFactory.create(viewTableModule));
                }

                /**
                 * Built anew on each call from the builder's request and the account-level user
                 * tracker; this is the only use of request in this component.
                 */
                private DefaultUnsupportedWebViewRequestLogger defaultUnsupportedWebViewRequestLogger() {
                    return new DefaultUnsupportedWebViewRequestLogger(request, (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
                }

                private UnsupportedWebViewRequestLogger unsupportedWebViewRequestLogger() {
                    return ViewTableModule_ProvideUnsupportedWebViewRequestLoggerFactory.provideUnsupportedWebViewRequestLogger(viewTableModule, defaultUnsupportedWebViewRequestLogger());
                }

                /**
                 * Composes the authenticated HTTP client, a web resource loader obtained from the
                 * account module on this call, a fresh unsupported-request logger and the
                 * top-level Context.
                 */
                private DefaultAuthWebRequestInterceptor defaultAuthWebRequestInterceptor() {
                    return new DefaultAuthWebRequestInterceptor(accountComponentImpl.authenticatedOkHttpClient(), AccountModule_ProvideWebResourceLoaderFactory.provideWebResourceLoader(accountComponentImpl.accountModule), unsupportedWebViewRequestLogger(), (Context) migrateComponent.provideContextProvider.get());
                }

                /**
                 * Not memoized, so every ViewTableActivity injection receives a new interceptor
                 * and a new logger beneath it.
                 */
                private AuthenticatedWebRequestInterceptor authenticatedWebRequestInterceptor() {
                    return ViewTableModule_ProvideWebRequestInterceptorFactory.provideWebRequestInterceptor(viewTableModule, defaultAuthWebRequestInterceptor());
                }

                /**
                 * Performs no injection; the interceptor the activity uses is constructed with all
                 * its parts by authenticatedWebRequestInterceptor() instead.
                 */
                @Override
                public void inject(AuthenticatedWebRequestInterceptor authenticatedWebRequestInterceptor) {
                }

                /**
                 * Like the overload above, this returns without touching the logger; loggers are
                 * built complete in defaultUnsupportedWebViewRequestLogger().
                 */
                @Override
                public void inject(UnsupportedWebViewRequestLogger defaultUnsupportedWebViewRequestLogger) {
                }

                @Override
                public void inject(ViewTablePresenter viewTablePresenter) {
                    injectViewTablePresenter(viewTablePresenter);
                }

                @Override
                public void inject(ViewTableActivity viewTableActivity) {
                    injectViewTableActivity(viewTableActivity);
                }

                /**
                 * Same base and authenticated presenter setup as the macro presenter, followed by
                 * the table-specific fields.
                 */
                private ViewTablePresenter injectViewTablePresenter(ViewTablePresenter instance) {
                    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, (Scheduler) migrateComponent.provideIoSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, (Scheduler) migrateComponent.provideMainSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, (Scheduler) migrateComponent.provideComputationSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
                    BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
                    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
                    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
                    // The table provider is fetched from the account level on each injection,
                    // whereas the helper, site and link store come from memoized providers.
                    ViewTablePresenter_MembersInjector.injectTableProvider(instance, accountComponentImpl.tableProvider());
                    ViewTablePresenter_MembersInjector.injectNavigationHelper(instance, provideNavigationHelperProvider.get());
                    ViewTablePresenter_MembersInjector.injectSite(instance, (Site) accountComponentImpl.provideSiteProvider.get());
                    // Same instance as the one injected into ViewTableActivity by this component,
                    // which is how the presenter and the activity see one set of table links.
                    ViewTablePresenter_MembersInjector.injectTableLinkStore(instance, provideTableLinkStoreProvider.get());
                    return instance;
                }

                /**
                 * Fills the base activity fields (error dispatcher, message delegate, a logout use
                 * case obtained from the application services on each call), then the
                 * table-specific ones.
                 */
                private ViewTableActivity injectViewTableActivity(ViewTableActivity instance) {
                    BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
                    BaseMvpActivity_MembersInjector.injectMessageDelegate(instance, (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
                    BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance, MobilekitApplicationServices_MaybeLogoutUseCaseFactory.maybeLogoutUseCase(confluenceComponentImpl.mobilekitApplicationServices));
                    // The same delegate the navigation launcher was built on in initialize, so
                    // navigation requests and the activity act on one ViewTableDelegate.
                    ViewTableActivity_MembersInjector.injectViewTableDelegate(instance, provideViewTabDelegateProvider.get());
                    ViewTableActivity_MembersInjector.injectTableLinkStore(instance, provideTableLinkStoreProvider.get());
                    ViewTableActivity_MembersInjector.injectProfileCardLoader(instance, (ProfileCardLoader) accountComponentImpl.provideProfileLoaderProvider.get());
                    // A new interceptor for each activity, carrying this component's request
                    // through its logger.
                    ViewTableActivity_MembersInjector.injectAuthWebRequestInterceptor(instance, authenticatedWebRequestInterceptor());
                    // Created directly with its no-argument constructor, so each activity gets its
                    // own NavigationDelegate rather than one drawn from a provider.
                    ViewTableActivity_MembersInjector.injectNavigationDelegate(instance, new NavigationDelegate());
                    return instance;
                }
            }
        }
    }
}

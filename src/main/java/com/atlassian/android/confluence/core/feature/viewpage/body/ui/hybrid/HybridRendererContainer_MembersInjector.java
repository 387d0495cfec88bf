/*
 * Fills the dependency fields of a HybridRendererContainer that was built elsewhere, for Dagger
 * members injection. The constructor, or the static create() that wraps it, stores seventeen
 * Providers without calling them. injectMembers() then asks each Provider for one value and passes
 * it to the matching static inject method, which writes it straight into a field of the container.
 * Since the fields are assigned directly, HybridRendererContainer must keep them visible to this
 * package. Nothing reaches the container until injectMembers() runs, so its fields stay unset
 * before that call.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadLauncher;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.HybridRendererConfigMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.HybridRendererMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToLoadMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToRefreshPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToViewMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.scroll.ScrollPositionRestorer;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.renderer.HybridRendererHeadingsPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.HybridRendererScrollRequestDispatcher;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HybridRendererContainer_MembersInjector implements MembersInjector<HybridRendererContainer> {
  /**
   * Providers are kept rather than resolved up front, so every injectMembers() call asks them
   * again. Whether that gives a new object or a shared one depends on how each type is bound in
   * the Dagger graph, not on this class.
   */
  private final Provider<ScrollPositionRestorer> scrollPositionRestorerProvider;

  private final Provider<ScrollPositionManager> scrollPositionManagerProvider;

  private final Provider<HybridRendererScrollRequestDispatcher> scrollRequestDispatcherProvider;

  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  private final Provider<WebViewDarkModeThemer> darkModeThemerProvider;

  private final Provider<HybridRendererLinkClickPresenter> linkClickPresenterProvider;

  private final Provider<HybridRendererMediaClickPresenter> mediaClickPresenterProvider;

  private final Provider<HybridRendererActionStateChangePresenter> actionStateChangePresenterProvider;

  private final Provider<HybridRendererMacroPromiseHandler> macroPromiseHandlerProvider;

  private final Provider<HybridRendererConfigMacroPromiseHandler> macroConfigPromiseHandlerProvider;

  private final Provider<TapToLoadMacroPromiseHandler> tapToLoadMacroPromiseHandlerProvider;

  private final Provider<TapToViewMacroPromiseHandler> tapToViewMacroPromiseHandlerProvider;

  private final Provider<TapToRefreshPromiseHandler> tapToRefreshPromiseHandlerProvider;

  private final Provider<HybridRendererAnnotationsPresenter> annotationsPresenterProvider;

  /**
   * Typed by the HybridRendererHeadingsPresenter interface, so the binding in the graph decides
   * which concrete presenter ends up in the container.
   */
  private final Provider<HybridRendererHeadingsPresenter> headingsPresenterProvider;

  private final Provider<InlineCommentThreadLauncher> inlineCommentThreadLauncherProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  /**
   * Only stores references and calls no Provider, so building the injector creates no dependency.
   * Every parameter has a distinct type, so passing arguments in the wrong order fails to compile
   * rather than crossing fields.
   */
  public HybridRendererContainer_MembersInjector(
      Provider<ScrollPositionRestorer> scrollPositionRestorerProvider,
      Provider<ScrollPositionManager> scrollPositionManagerProvider,
      Provider<HybridRendererScrollRequestDispatcher> scrollRequestDispatcherProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<WebViewDarkModeThemer> darkModeThemerProvider,
      Provider<HybridRendererLinkClickPresenter> linkClickPresenterProvider,
      Provider<HybridRendererMediaClickPresenter> mediaClickPresenterProvider,
      Provider<HybridRendererActionStateChangePresenter> actionStateChangePresenterProvider,
      Provider<HybridRendererMacroPromiseHandler> macroPromiseHandlerProvider,
      Provider<HybridRendererConfigMacroPromiseHandler> macroConfigPromiseHandlerProvider,
      Provider<TapToLoadMacroPromiseHandler> tapToLoadMacroPromiseHandlerProvider,
      Provider<TapToViewMacroPromiseHandler> tapToViewMacroPromiseHandlerProvider,
      Provider<TapToRefreshPromiseHandler> tapToRefreshPromiseHandlerProvider,
      Provider<HybridRendererAnnotationsPresenter> annotationsPresenterProvider,
      Provider<HybridRendererHeadingsPresenter> headingsPresenterProvider,
      Provider<InlineCommentThreadLauncher> inlineCommentThreadLauncherProvider,
      Provider<SiteConfig> siteConfigProvider) {
    // No null check is made here. A null Provider is only noticed later, when injectMembers()
    // calls get() on it and throws NullPointerException.
    this.scrollPositionRestorerProvider = scrollPositionRestorerProvider;
    this.scrollPositionManagerProvider = scrollPositionManagerProvider;
    this.scrollRequestDispatcherProvider = scrollRequestDispatcherProvider;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
    this.darkModeThemerProvider = darkModeThemerProvider;
    this.linkClickPresenterProvider = linkClickPresenterProvider;
    this.mediaClickPresenterProvider = mediaClickPresenterProvider;
    this.actionStateChangePresenterProvider = actionStateChangePresenterProvider;
    this.macroPromiseHandlerProvider = macroPromiseHandlerProvider;
    this.macroConfigPromiseHandlerProvider = macroConfigPromiseHandlerProvider;
    this.tapToLoadMacroPromiseHandlerProvider = tapToLoadMacroPromiseHandlerProvider;
    this.tapToViewMacroPromiseHandlerProvider = tapToViewMacroPromiseHandlerProvider;
    this.tapToRefreshPromiseHandlerProvider = tapToRefreshPromiseHandlerProvider;
    this.annotationsPresenterProvider = annotationsPresenterProvider;
    this.headingsPresenterProvider = headingsPresenterProvider;
    this.inlineCommentThreadLauncherProvider = inlineCommentThreadLauncherProvider;
    this.siteConfigProvider = siteConfigProvider;
  }

  /**
   * Static entry point used in place of the constructor. It returns the MembersInjector interface,
   * so callers see only injectMembers().
   */
  public static MembersInjector<HybridRendererContainer> create(
      Provider<ScrollPositionRestorer> scrollPositionRestorerProvider,
      Provider<ScrollPositionManager> scrollPositionManagerProvider,
      Provider<HybridRendererScrollRequestDispatcher> scrollRequestDispatcherProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<WebViewDarkModeThemer> darkModeThemerProvider,
      Provider<HybridRendererLinkClickPresenter> linkClickPresenterProvider,
      Provider<HybridRendererMediaClickPresenter> mediaClickPresenterProvider,
      Provider<HybridRendererActionStateChangePresenter> actionStateChangePresenterProvider,
      Provider<HybridRendererMacroPromiseHandler> macroPromiseHandlerProvider,
      Provider<HybridRendererConfigMacroPromiseHandler> macroConfigPromiseHandlerProvider,
      Provider<TapToLoadMacroPromiseHandler> tapToLoadMacroPromiseHandlerProvider,
      Provider<TapToViewMacroPromiseHandler> tapToViewMacroPromiseHandlerProvider,
      Provider<TapToRefreshPromiseHandler> tapToRefreshPromiseHandlerProvider,
      Provider<HybridRendererAnnotationsPresenter> annotationsPresenterProvider,
      Provider<HybridRendererHeadingsPresenter> headingsPresenterProvider,
      Provider<InlineCommentThreadLauncher> inlineCommentThreadLauncherProvider,
      Provider<SiteConfig> siteConfigProvider) {
    // A new injector on every call, unlike the single shared factory for the headings presenter.
    // Two injectors built from the same Providers inject whatever those Providers return.
    return new HybridRendererContainer_MembersInjector(scrollPositionRestorerProvider, scrollPositionManagerProvider, scrollRequestDispatcherProvider, loadingStateStoreProvider, darkModeThemerProvider, linkClickPresenterProvider, mediaClickPresenterProvider, actionStateChangePresenterProvider, macroPromiseHandlerProvider, macroConfigPromiseHandlerProvider, tapToLoadMacroPromiseHandlerProvider, tapToViewMacroPromiseHandlerProvider, tapToRefreshPromiseHandlerProvider, annotationsPresenterProvider, headingsPresenterProvider, inlineCommentThreadLauncherProvider, siteConfigProvider);
  }

  /**
   * Calling this again on the same container repeats every get() and overwrites all seventeen
   * fields with the new values.
   */
  @Override
  public void injectMembers(HybridRendererContainer instance) {
    // Resolves and assigns in a fixed order, scroll helpers first and site config last, with
    // exactly one get() per Provider. If a get() throws, the fields assigned before it stay set
    // and the later fields keep whatever they held before.
    injectScrollPositionRestorer(instance, scrollPositionRestorerProvider.get());
    injectScrollPositionManager(instance, scrollPositionManagerProvider.get());
    injectScrollRequestDispatcher(instance, scrollRequestDispatcherProvider.get());
    injectLoadingStateStore(instance, loadingStateStoreProvider.get());
    injectDarkModeThemer(instance, darkModeThemerProvider.get());
    injectLinkClickPresenter(instance, linkClickPresenterProvider.get());
    injectMediaClickPresenter(instance, mediaClickPresenterProvider.get());
    injectActionStateChangePresenter(instance, actionStateChangePresenterProvider.get());
    injectMacroPromiseHandler(instance, macroPromiseHandlerProvider.get());
    injectMacroConfigPromiseHandler(instance, macroConfigPromiseHandlerProvider.get());
    injectTapToLoadMacroPromiseHandler(instance, tapToLoadMacroPromiseHandlerProvider.get());
    injectTapToViewMacroPromiseHandler(instance, tapToViewMacroPromiseHandlerProvider.get());
    injectTapToRefreshPromiseHandler(instance, tapToRefreshPromiseHandlerProvider.get());
    injectAnnotationsPresenter(instance, annotationsPresenterProvider.get());
    // Resolved just after the annotations presenter and before the inline comment launcher. The
    // order only matters if a get() throws, because it decides which fields were already written.
    injectHeadingsPresenter(instance, headingsPresenterProvider.get());
    injectInlineCommentThreadLauncher(instance, inlineCommentThreadLauncherProvider.get());
    // Last step. When injectMembers() returns normally, every one of the seventeen fields has been
    // written.
    injectSiteConfig(instance, siteConfigProvider.get());
  }

  /**
   * Each static inject method is a single field write with no check. It can be called alone, for
   * example to set one dependency in a test or to replace one after injectMembers() has run. A
   * null argument is stored as null.
   */
  public static void injectScrollPositionRestorer(HybridRendererContainer instance,
      ScrollPositionRestorer scrollPositionRestorer) {
    instance.scrollPositionRestorer = scrollPositionRestorer;
  }

  public static void injectScrollPositionManager(HybridRendererContainer instance,
      ScrollPositionManager scrollPositionManager) {
    instance.scrollPositionManager = scrollPositionManager;
  }

  public static void injectScrollRequestDispatcher(HybridRendererContainer instance,
      HybridRendererScrollRequestDispatcher scrollRequestDispatcher) {
    instance.scrollRequestDispatcher = scrollRequestDispatcher;
  }

  public static void injectLoadingStateStore(HybridRendererContainer instance,
      LoadingStateStore loadingStateStore) {
    instance.loadingStateStore = loadingStateStore;
  }

  public static void injectDarkModeThemer(HybridRendererContainer instance,
      WebViewDarkModeThemer darkModeThemer) {
    // Overwrites any earlier themer reference. The old object is not touched or released here.
    instance.darkModeThemer = darkModeThemer;
  }

  public static void injectLinkClickPresenter(HybridRendererContainer instance,
      HybridRendererLinkClickPresenter linkClickPresenter) {
    instance.linkClickPresenter = linkClickPresenter;
  }

  public static void injectMediaClickPresenter(HybridRendererContainer instance,
      HybridRendererMediaClickPresenter mediaClickPresenter) {
    instance.mediaClickPresenter = mediaClickPresenter;
  }

  public static void injectActionStateChangePresenter(HybridRendererContainer instance,
      HybridRendererActionStateChangePresenter actionStateChangePresenter) {
    instance.actionStateChangePresenter = actionStateChangePresenter;
  }

  public static void injectMacroPromiseHandler(HybridRendererContainer instance,
      HybridRendererMacroPromiseHandler macroPromiseHandler) {
    // The macro handler and the config macro handler have separate types and separate fields, so
    // setting one leaves the other unchanged.
    instance.macroPromiseHandler = macroPromiseHandler;
  }

  public static void injectMacroConfigPromiseHandler(HybridRendererContainer instance,
      HybridRendererConfigMacroPromiseHandler macroConfigPromiseHandler) {
    instance.macroConfigPromiseHandler = macroConfigPromiseHandler;
  }

  public static void injectTapToLoadMacroPromiseHandler(HybridRendererContainer instance,
      TapToLoadMacroPromiseHandler tapToLoadMacroPromiseHandler) {
    // The three tap-to handlers each have their own write method, so one can be replaced without
    // running injectMembers() again for the others.
    instance.tapToLoadMacroPromiseHandler = tapToLoadMacroPromiseHandler;
  }

  public static void injectTapToViewMacroPromiseHandler(HybridRendererContainer instance,
      TapToViewMacroPromiseHandler tapToViewMacroPromiseHandler) {
    instance.tapToViewMacroPromiseHandler = tapToViewMacroPromiseHandler;
  }

  public static void injectTapToRefreshPromiseHandler(HybridRendererContainer instance,
      TapToRefreshPromiseHandler tapToRefreshPromiseHandler) {
    instance.tapToRefreshPromiseHandler = tapToRefreshPromiseHandler;
  }

  public static void injectAnnotationsPresenter(HybridRendererContainer instance,
      HybridRendererAnnotationsPresenter annotationsPresenter) {
    instance.annotationsPresenter = annotationsPresenter;
  }

  public static void injectHeadingsPresenter(HybridRendererContainer instance,
      HybridRendererHeadingsPresenter headingsPresenter) {
    instance.headingsPresenter = headingsPresenter;
  }

  public static void injectInlineCommentThreadLauncher(HybridRendererContainer instance,
      InlineCommentThreadLauncher inlineCommentThreadLauncher) {
    // Written just before siteConfig in injectMembers(). Container code that reads both can count
    // on both being set only after injectMembers() has returned.
    instance.inlineCommentThreadLauncher = inlineCommentThreadLauncher;
  }

  public static void injectSiteConfig(HybridRendererContainer instance, SiteConfig siteConfig) {
    // Like the other setters, this writes the field as given, so a null SiteConfig from its
    // Provider would be stored as null.
    instance.siteConfig = siteConfig;
  }
}

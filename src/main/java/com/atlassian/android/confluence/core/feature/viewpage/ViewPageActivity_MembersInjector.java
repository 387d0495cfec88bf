/*
 * Fills the dependency fields of an already created ViewPageActivity through Dagger's
 * MembersInjector contract. The constructor, usually reached through create, stores one
 * javax.inject Provider per dependency, and nothing is resolved until injectMembers runs.
 * injectMembers then calls get() on each Provider and writes the value into the activity, in the
 * order the parameters are listed. The first three values go to BaseMvpActivity_MembersInjector's
 * static helpers, and the other thirty-eight go to this class's own public static inject methods,
 * each of which is a single field assignment that can also be called alone. The injector keeps no
 * state besides its final Provider references, so one instance can inject any number of
 * activities.
 */
package com.atlassian.android.confluence.core.feature.viewpage;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;

import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorFactory;
import com.atlassian.android.confluence.core.common.internal.account.provider.AccountMatcher;
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpActivity_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.SiteSwitchUiDelegate;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter;
import com.atlassian.android.confluence.core.feature.pagecomments.adapter.PageCommentsAdapterFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentEventsDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageApdexTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.MacroFallbackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageQualifier;
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.MenuViewDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.ViewDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.error.ErrorDisplayProvider;
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.ViewPageErrorEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToLoadMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.ViewPageFooterAdapterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.watch.PageWatchManager;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.EditLauncherPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.NavigationDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageUrlProvider;
import com.atlassian.android.confluence.core.feature.viewpage.performance.PageRenderPerformanceMonitor;
import com.atlassian.android.confluence.core.feature.viewpage.scroll.ScrollPositionRestorer;
import com.atlassian.android.confluence.core.review.provider.InAppReviewProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;
import com.atlassian.android.confluence.viewpagecomments.viewpage.renderer.HybridRendererHeadingsPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter;
import com.atlassian.mobilekit.module.emoji.EmojiFactory;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

/**
 * Sets fields on an activity it is handed and never constructs a ViewPageActivity itself. All
 * forty-one fields below are final and are assigned exactly once, in the constructor.
 */
public final class ViewPageActivity_MembersInjector implements MembersInjector<ViewPageActivity> {
  /**
   * The injector keeps Providers rather than resolved values, so each injectMembers call asks for
   * its values at that moment. Whether two injected activities share one object depends on how
   * each Provider is bound, not on this class.
   */
  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<LogoutUseCase> maybeLogoutUseCaseProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<AccountMatcher> accountMatcherProvider;

  private final Provider<MacroFallbackEventsLogger> macroFallbackEventsLoggerProvider;

  private final Provider<ViewPageErrorEventsLogger> viewPageErrorEventsLoggerProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<NavigationDelegate> navigationDelegateProvider;

  private final Provider<MenuViewDelegate> menuViewDelegateProvider;

  private final Provider<PageWatchManager> pageWatchManagerProvider;

  private final Provider<ViewDelegate> viewDelegateProvider;

  private final Provider<ScrollPositionRestorer> scrollPositionRestorerProvider;

  private final Provider<ScrollPositionManager> scrollPositionManagerProvider;

  private final Provider<PageLoadPresenter> pageLoadPresenterProvider;

  private final Provider<HybridRendererHeadingsPresenter> hybridRendererHeadingsPresenterProvider;

  private final Provider<ProfileCardLoader> profileCardLoaderProvider;

  private final Provider<MediaViewerLauncher> mediaViewerLauncherProvider;

  private final Provider<PageCommentsAdapterFactory> pageCommentsAdapterFactoryProvider;

  /**
   * The field, the injection method and the activity field all use the commentsEvents spelling
   * while the type is CommentEventsDelegate, so a rename has to keep all three aligned.
   */
  private final Provider<CommentEventsDelegate> commentsEventsDelegateProvider;

  /**
   * This field has no extra Provider suffix because its name follows the injected type,
   * CommentDeepLinkProvider. It is still the javax.inject.Provider wrapper, and get() yields a
   * CommentDeepLinkProvider. pageUrlProvider, errorDisplayProvider and inAppReviewProvider follow
   * the same pattern.
   */
  private final Provider<CommentDeepLinkProvider> commentDeepLinkProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<HybridRendererAnnotationsPresenter> annotationsPresenterProvider;

  private final Provider<ViewPageInlineCommentDelegate> inlineCommentDelegateProvider;

  private final Provider<TapToLoadMacroPromiseHandler> tapToLoadMacroPromiseHandlerProvider;

  private final Provider<PageUrlProvider> pageUrlProvider;

  private final Provider<EditLauncherPresenter> editLauncherPresenterProvider;

  private final Provider<EditorFactory> editorFactoryProvider;

  private final Provider<ErrorDisplayProvider> errorDisplayProvider;

  private final Provider<ViewPageApdexTracker> viewPageApdexTrackerProvider;

  private final Provider<SiteSwitchUiDelegate> siteSwitchUiDelegateProvider;

  private final Provider<InAppReviewProvider> inAppReviewProvider;

  private final Provider<PageRenderPerformanceMonitor> pageRenderPerformanceMonitorProvider;

  private final Provider<ViewPageFooterAdapterFactory> footerAdapterFactoryProvider;

  /**
   * Yields a QueuedAndroidNavController, which injectAndroidNav stores in the activity field
   * androidNav. Note the shorter name on the activity side.
   */
  private final Provider<QueuedAndroidNavController> androidNavProvider;

  /**
   * Must supply the FragmentFactory marked with ViewPageQualifier, because that annotation sits on
   * injectFragmentFactory. An unmarked FragmentFactory passed here would still compile, since the
   * Provider type alone does not carry the qualifier.
   */
  private final Provider<FragmentFactory> fragmentFactoryProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  /**
   * The ViewPageRequest is read once, during injectMembers. The activity keeps that value and has
   * no link back to this Provider, so a request the Provider would yield later is not seen.
   */
  private final Provider<ViewPageRequest> requestProvider;

  /**
   * This Provider returns a function, not an EmojiFactory: get() yields a Function1 that maps a
   * FragmentActivity to an EmojiFactory, and that function is what the activity stores. This class
   * never applies the function, so building an EmojiFactory waits until some caller invokes it
   * with an activity.
   */
  private final Provider<Function1<FragmentActivity, EmojiFactory>> emojiFactoryProvider;

  /**
   * Follows the same two-layer pattern as emojiFactoryProvider: get() yields a function from
   * FragmentActivity to EmojiViewModel, which is stored without being applied.
   */
  private final Provider<Function1<FragmentActivity, EmojiViewModel>> emojiViewModelProvider;

  /**
   * Follows the same two-layer pattern: get() yields a function from FragmentActivity to
   * EmojiGetter, and no EmojiGetter is produced here.
   */
  private final Provider<Function1<FragmentActivity, EmojiGetter>> emojiGetterProvider;

  /**
   * Only stores the Providers and calls none of them, so building the injector creates no
   * dependency. No argument is checked for null. A null Provider shows up only later, as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public ViewPageActivity_MembersInjector(Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<AccountMatcher> accountMatcherProvider,
      Provider<MacroFallbackEventsLogger> macroFallbackEventsLoggerProvider,
      Provider<ViewPageErrorEventsLogger> viewPageErrorEventsLoggerProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<MenuViewDelegate> menuViewDelegateProvider,
      Provider<PageWatchManager> pageWatchManagerProvider,
      Provider<ViewDelegate> viewDelegateProvider,
      Provider<ScrollPositionRestorer> scrollPositionRestorerProvider,
      Provider<ScrollPositionManager> scrollPositionManagerProvider,
      Provider<PageLoadPresenter> pageLoadPresenterProvider,
      Provider<HybridRendererHeadingsPresenter> hybridRendererHeadingsPresenterProvider,
      Provider<ProfileCardLoader> profileCardLoaderProvider,
      Provider<MediaViewerLauncher> mediaViewerLauncherProvider,
      Provider<PageCommentsAdapterFactory> pageCommentsAdapterFactoryProvider,
      Provider<CommentEventsDelegate> commentsEventsDelegateProvider,
      Provider<CommentDeepLinkProvider> commentDeepLinkProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<HybridRendererAnnotationsPresenter> annotationsPresenterProvider,
      Provider<ViewPageInlineCommentDelegate> inlineCommentDelegateProvider,
      Provider<TapToLoadMacroPromiseHandler> tapToLoadMacroPromiseHandlerProvider,
      Provider<PageUrlProvider> pageUrlProvider,
      Provider<EditLauncherPresenter> editLauncherPresenterProvider,
      Provider<EditorFactory> editorFactoryProvider,
      Provider<ErrorDisplayProvider> errorDisplayProvider,
      Provider<ViewPageApdexTracker> viewPageApdexTrackerProvider,
      Provider<SiteSwitchUiDelegate> siteSwitchUiDelegateProvider,
      Provider<InAppReviewProvider> inAppReviewProvider,
      Provider<PageRenderPerformanceMonitor> pageRenderPerformanceMonitorProvider,
      Provider<ViewPageFooterAdapterFactory> footerAdapterFactoryProvider,
      Provider<QueuedAndroidNavController> androidNavProvider,
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<ViewPageRequest> requestProvider,
      Provider<Function1<FragmentActivity, EmojiFactory>> emojiFactoryProvider,
      Provider<Function1<FragmentActivity, EmojiViewModel>> emojiViewModelProvider,
      Provider<Function1<FragmentActivity, EmojiGetter>> emojiGetterProvider) {
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.maybeLogoutUseCaseProvider = maybeLogoutUseCaseProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.accountMatcherProvider = accountMatcherProvider;
    this.macroFallbackEventsLoggerProvider = macroFallbackEventsLoggerProvider;
    this.viewPageErrorEventsLoggerProvider = viewPageErrorEventsLoggerProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.menuViewDelegateProvider = menuViewDelegateProvider;
    this.pageWatchManagerProvider = pageWatchManagerProvider;
    this.viewDelegateProvider = viewDelegateProvider;
    this.scrollPositionRestorerProvider = scrollPositionRestorerProvider;
    this.scrollPositionManagerProvider = scrollPositionManagerProvider;
    this.pageLoadPresenterProvider = pageLoadPresenterProvider;
    this.hybridRendererHeadingsPresenterProvider = hybridRendererHeadingsPresenterProvider;
    this.profileCardLoaderProvider = profileCardLoaderProvider;
    this.mediaViewerLauncherProvider = mediaViewerLauncherProvider;
    this.pageCommentsAdapterFactoryProvider = pageCommentsAdapterFactoryProvider;
    this.commentsEventsDelegateProvider = commentsEventsDelegateProvider;
    this.commentDeepLinkProvider = commentDeepLinkProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.annotationsPresenterProvider = annotationsPresenterProvider;
    this.inlineCommentDelegateProvider = inlineCommentDelegateProvider;
    this.tapToLoadMacroPromiseHandlerProvider = tapToLoadMacroPromiseHandlerProvider;
    this.pageUrlProvider = pageUrlProvider;
    this.editLauncherPresenterProvider = editLauncherPresenterProvider;
    this.editorFactoryProvider = editorFactoryProvider;
    this.errorDisplayProvider = errorDisplayProvider;
    this.viewPageApdexTrackerProvider = viewPageApdexTrackerProvider;
    this.siteSwitchUiDelegateProvider = siteSwitchUiDelegateProvider;
    this.inAppReviewProvider = inAppReviewProvider;
    this.pageRenderPerformanceMonitorProvider = pageRenderPerformanceMonitorProvider;
    this.footerAdapterFactoryProvider = footerAdapterFactoryProvider;
    this.androidNavProvider = androidNavProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.requestProvider = requestProvider;
    this.emojiFactoryProvider = emojiFactoryProvider;
    this.emojiViewModelProvider = emojiViewModelProvider;
    this.emojiGetterProvider = emojiGetterProvider;
  }

  /**
   * Static entry point that passes its forty-one Providers unchanged to the constructor. It
   * returns the result typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this concrete class.
   */
  public static MembersInjector<ViewPageActivity> create(
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<AccountMatcher> accountMatcherProvider,
      Provider<MacroFallbackEventsLogger> macroFallbackEventsLoggerProvider,
      Provider<ViewPageErrorEventsLogger> viewPageErrorEventsLoggerProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<MenuViewDelegate> menuViewDelegateProvider,
      Provider<PageWatchManager> pageWatchManagerProvider,
      Provider<ViewDelegate> viewDelegateProvider,
      Provider<ScrollPositionRestorer> scrollPositionRestorerProvider,
      Provider<ScrollPositionManager> scrollPositionManagerProvider,
      Provider<PageLoadPresenter> pageLoadPresenterProvider,
      Provider<HybridRendererHeadingsPresenter> hybridRendererHeadingsPresenterProvider,
      Provider<ProfileCardLoader> profileCardLoaderProvider,
      Provider<MediaViewerLauncher> mediaViewerLauncherProvider,
      Provider<PageCommentsAdapterFactory> pageCommentsAdapterFactoryProvider,
      Provider<CommentEventsDelegate> commentsEventsDelegateProvider,
      Provider<CommentDeepLinkProvider> commentDeepLinkProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<HybridRendererAnnotationsPresenter> annotationsPresenterProvider,
      Provider<ViewPageInlineCommentDelegate> inlineCommentDelegateProvider,
      Provider<TapToLoadMacroPromiseHandler> tapToLoadMacroPromiseHandlerProvider,
      Provider<PageUrlProvider> pageUrlProvider,
      Provider<EditLauncherPresenter> editLauncherPresenterProvider,
      Provider<EditorFactory> editorFactoryProvider,
      Provider<ErrorDisplayProvider> errorDisplayProvider,
      Provider<ViewPageApdexTracker> viewPageApdexTrackerProvider,
      Provider<SiteSwitchUiDelegate> siteSwitchUiDelegateProvider,
      Provider<InAppReviewProvider> inAppReviewProvider,
      Provider<PageRenderPerformanceMonitor> pageRenderPerformanceMonitorProvider,
      Provider<ViewPageFooterAdapterFactory> footerAdapterFactoryProvider,
      Provider<QueuedAndroidNavController> androidNavProvider,
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<ViewPageRequest> requestProvider,
      Provider<Function1<FragmentActivity, EmojiFactory>> emojiFactoryProvider,
      Provider<Function1<FragmentActivity, EmojiViewModel>> emojiViewModelProvider,
      Provider<Function1<FragmentActivity, EmojiGetter>> emojiGetterProvider) {
    // The argument order must match the constructor's parameter order. Every Provider here has a
    // distinct type argument, so swapping two of them fails to compile rather than silently
    // routing a value to the wrong field.
    return new ViewPageActivity_MembersInjector(errorDispatcherProvider, messageDelegateProvider, maybeLogoutUseCaseProvider, siteConfigProvider, accountMatcherProvider, macroFallbackEventsLoggerProvider, viewPageErrorEventsLoggerProvider, navigationHelperProvider, navigationDelegateProvider, menuViewDelegateProvider, pageWatchManagerProvider, viewDelegateProvider, scrollPositionRestorerProvider, scrollPositionManagerProvider, pageLoadPresenterProvider, hybridRendererHeadingsPresenterProvider, profileCardLoaderProvider, mediaViewerLauncherProvider, pageCommentsAdapterFactoryProvider, commentsEventsDelegateProvider, commentDeepLinkProvider, compositeDisposablesProvider, annotationsPresenterProvider, inlineCommentDelegateProvider, tapToLoadMacroPromiseHandlerProvider, pageUrlProvider, editLauncherPresenterProvider, editorFactoryProvider, errorDisplayProvider, viewPageApdexTrackerProvider, siteSwitchUiDelegateProvider, inAppReviewProvider, pageRenderPerformanceMonitorProvider, footerAdapterFactoryProvider, androidNavProvider, fragmentFactoryProvider, experienceTrackerProvider, requestProvider, emojiFactoryProvider, emojiViewModelProvider, emojiGetterProvider);
  }

  /**
   * Resolves each Provider with get() and writes the result into instance, one dependency at a
   * time in the listed order. If any get() throws, the exception propagates: fields set before
   * that point keep their new values and those after it are left untouched. Calling this twice on
   * the same activity overwrites every field with whatever the Providers return on the second
   * call. Nothing here checks instance for null.
   */
  @Override
  public void injectMembers(ViewPageActivity instance) {
    // These three values go to BaseMvpActivity_MembersInjector's static helpers, which accept this
    // ViewPageActivity. Which fields they write is decided in that class, not here.
    BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance, maybeLogoutUseCaseProvider.get());
    // From this line on, each value goes through one of this class's static inject methods, and
    // each of those methods is a single direct field assignment.
    injectSiteConfig(instance, siteConfigProvider.get());
    injectAccountMatcher(instance, accountMatcherProvider.get());
    injectMacroFallbackEventsLogger(instance, macroFallbackEventsLoggerProvider.get());
    injectViewPageErrorEventsLogger(instance, viewPageErrorEventsLoggerProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectNavigationDelegate(instance, navigationDelegateProvider.get());
    injectMenuViewDelegate(instance, menuViewDelegateProvider.get());
    injectPageWatchManager(instance, pageWatchManagerProvider.get());
    injectViewDelegate(instance, viewDelegateProvider.get());
    injectScrollPositionRestorer(instance, scrollPositionRestorerProvider.get());
    injectScrollPositionManager(instance, scrollPositionManagerProvider.get());
    injectPageLoadPresenter(instance, pageLoadPresenterProvider.get());
    injectHybridRendererHeadingsPresenter(instance, hybridRendererHeadingsPresenterProvider.get());
    injectProfileCardLoader(instance, profileCardLoaderProvider.get());
    injectMediaViewerLauncher(instance, mediaViewerLauncherProvider.get());
    injectPageCommentsAdapterFactory(instance, pageCommentsAdapterFactoryProvider.get());
    injectCommentsEventsDelegate(instance, commentsEventsDelegateProvider.get());
    injectCommentDeepLinkProvider(instance, commentDeepLinkProvider.get());
    injectCompositeDisposables(instance, compositeDisposablesProvider.get());
    injectAnnotationsPresenter(instance, annotationsPresenterProvider.get());
    injectInlineCommentDelegate(instance, inlineCommentDelegateProvider.get());
    injectTapToLoadMacroPromiseHandler(instance, tapToLoadMacroPromiseHandlerProvider.get());
    injectPageUrlProvider(instance, pageUrlProvider.get());
    injectEditLauncherPresenter(instance, editLauncherPresenterProvider.get());
    injectEditorFactory(instance, editorFactoryProvider.get());
    injectErrorDisplayProvider(instance, errorDisplayProvider.get());
    injectViewPageApdexTracker(instance, viewPageApdexTrackerProvider.get());
    injectSiteSwitchUiDelegate(instance, siteSwitchUiDelegateProvider.get());
    injectInAppReviewProvider(instance, inAppReviewProvider.get());
    injectPageRenderPerformanceMonitor(instance, pageRenderPerformanceMonitorProvider.get());
    injectFooterAdapterFactory(instance, footerAdapterFactoryProvider.get());
    injectAndroidNav(instance, androidNavProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectExperienceTracker(instance, experienceTrackerProvider.get());
    injectRequest(instance, requestProvider.get());
    // The last three calls store functions rather than emoji objects. Only the Function1 values
    // are fetched here, and none of them is applied.
    injectEmojiFactoryProvider(instance, emojiFactoryProvider.get());
    injectEmojiViewModelProvider(instance, emojiViewModelProvider.get());
    injectEmojiGetterProvider(instance, emojiGetterProvider.get());
  }

  /**
   * Public and static so a single value can be set on an activity without building the whole
   * injector. It writes instance.siteConfig directly, which works only because that field is not
   * private in ViewPageActivity, a class in this same package. The value is not checked for null,
   * so a null siteConfig is stored as is.
   */
  public static void injectSiteConfig(ViewPageActivity instance, SiteConfig siteConfig) {
    instance.siteConfig = siteConfig;
  }

  /**
   * Writes the activity's accountMatcher field directly. A later call replaces the earlier value,
   * and no check against the current value is made.
   */
  public static void injectAccountMatcher(ViewPageActivity instance, AccountMatcher accountMatcher) {
    instance.accountMatcher = accountMatcher;
  }

  public static void injectMacroFallbackEventsLogger(ViewPageActivity instance,
      MacroFallbackEventsLogger macroFallbackEventsLogger) {
    instance.macroFallbackEventsLogger = macroFallbackEventsLogger;
  }

  public static void injectViewPageErrorEventsLogger(ViewPageActivity instance,
      ViewPageErrorEventsLogger viewPageErrorEventsLogger) {
    instance.viewPageErrorEventsLogger = viewPageErrorEventsLogger;
  }

  /**
   * Stores the NavigationHelper as given. The same activity also receives a separate
   * NavigationDelegate through the next method, and these two are independent fields.
   */
  public static void injectNavigationHelper(ViewPageActivity instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectNavigationDelegate(ViewPageActivity instance,
      NavigationDelegate navigationDelegate) {
    instance.navigationDelegate = navigationDelegate;
  }

  public static void injectMenuViewDelegate(ViewPageActivity instance,
      MenuViewDelegate menuViewDelegate) {
    instance.menuViewDelegate = menuViewDelegate;
  }

  public static void injectPageWatchManager(ViewPageActivity instance,
      PageWatchManager pageWatchManager) {
    instance.pageWatchManager = pageWatchManager;
  }

  /**
   * Direct assignment to the activity's viewDelegate field. This class puts no ordering constraint
   * on it beyond the sequence used in injectMembers.
   */
  public static void injectViewDelegate(ViewPageActivity instance, ViewDelegate viewDelegate) {
    instance.viewDelegate = viewDelegate;
  }

  public static void injectScrollPositionRestorer(ViewPageActivity instance,
      ScrollPositionRestorer scrollPositionRestorer) {
    instance.scrollPositionRestorer = scrollPositionRestorer;
  }

  public static void injectScrollPositionManager(ViewPageActivity instance,
      ScrollPositionManager scrollPositionManager) {
    instance.scrollPositionManager = scrollPositionManager;
  }

  /**
   * Stores the PageLoadPresenter without calling it. Any attach or start step belongs to the
   * activity after injection.
   */
  public static void injectPageLoadPresenter(ViewPageActivity instance,
      PageLoadPresenter pageLoadPresenter) {
    instance.pageLoadPresenter = pageLoadPresenter;
  }

  public static void injectHybridRendererHeadingsPresenter(ViewPageActivity instance,
      HybridRendererHeadingsPresenter hybridRendererHeadingsPresenter) {
    instance.hybridRendererHeadingsPresenter = hybridRendererHeadingsPresenter;
  }

  public static void injectProfileCardLoader(ViewPageActivity instance,
      ProfileCardLoader profileCardLoader) {
    instance.profileCardLoader = profileCardLoader;
  }

  public static void injectMediaViewerLauncher(ViewPageActivity instance,
      MediaViewerLauncher mediaViewerLauncher) {
    instance.mediaViewerLauncher = mediaViewerLauncher;
  }

  public static void injectPageCommentsAdapterFactory(ViewPageActivity instance,
      PageCommentsAdapterFactory pageCommentsAdapterFactory) {
    instance.pageCommentsAdapterFactory = pageCommentsAdapterFactory;
  }

  /**
   * Takes a CommentEventsDelegate but writes the commentsEventsDelegate field, so the parameter
   * name and the field name use the same plural form.
   */
  public static void injectCommentsEventsDelegate(ViewPageActivity instance,
      CommentEventsDelegate commentsEventsDelegate) {
    instance.commentsEventsDelegate = commentsEventsDelegate;
  }

  public static void injectCommentDeepLinkProvider(ViewPageActivity instance,
      CommentDeepLinkProvider commentDeepLinkProvider) {
    instance.commentDeepLinkProvider = commentDeepLinkProvider;
  }

  /**
   * The CompositeDisposables instance is stored as the Provider returned it. Nothing in this class
   * clears or disposes it afterwards.
   */
  public static void injectCompositeDisposables(ViewPageActivity instance,
      CompositeDisposables compositeDisposables) {
    instance.compositeDisposables = compositeDisposables;
  }

  public static void injectAnnotationsPresenter(ViewPageActivity instance,
      HybridRendererAnnotationsPresenter annotationsPresenter) {
    instance.annotationsPresenter = annotationsPresenter;
  }

  public static void injectInlineCommentDelegate(ViewPageActivity instance,
      ViewPageInlineCommentDelegate inlineCommentDelegate) {
    instance.inlineCommentDelegate = inlineCommentDelegate;
  }

  public static void injectTapToLoadMacroPromiseHandler(ViewPageActivity instance,
      TapToLoadMacroPromiseHandler tapToLoadMacroPromiseHandler) {
    instance.tapToLoadMacroPromiseHandler = tapToLoadMacroPromiseHandler;
  }

  /**
   * On the activity, pageUrlProvider holds a PageUrlProvider object itself, not a
   * javax.inject.Provider. This differs from the injector field of the same name, which wraps it.
   */
  public static void injectPageUrlProvider(ViewPageActivity instance, PageUrlProvider pageUrlProvider) {
    instance.pageUrlProvider = pageUrlProvider;
  }

  public static void injectEditLauncherPresenter(ViewPageActivity instance,
      EditLauncherPresenter editLauncherPresenter) {
    instance.editLauncherPresenter = editLauncherPresenter;
  }

  public static void injectEditorFactory(ViewPageActivity instance, EditorFactory editorFactory) {
    instance.editorFactory = editorFactory;
  }

  /**
   * As with pageUrlProvider, the activity field errorDisplayProvider holds the
   * ErrorDisplayProvider value directly.
   */
  public static void injectErrorDisplayProvider(ViewPageActivity instance,
      ErrorDisplayProvider errorDisplayProvider) {
    instance.errorDisplayProvider = errorDisplayProvider;
  }

  public static void injectViewPageApdexTracker(ViewPageActivity instance,
      ViewPageApdexTracker viewPageApdexTracker) {
    instance.viewPageApdexTracker = viewPageApdexTracker;
  }

  public static void injectSiteSwitchUiDelegate(ViewPageActivity instance,
      SiteSwitchUiDelegate siteSwitchUiDelegate) {
    instance.siteSwitchUiDelegate = siteSwitchUiDelegate;
  }

  /**
   * The activity field inAppReviewProvider receives the InAppReviewProvider object returned by
   * get(), not the wrapping Provider.
   */
  public static void injectInAppReviewProvider(ViewPageActivity instance,
      InAppReviewProvider inAppReviewProvider) {
    instance.inAppReviewProvider = inAppReviewProvider;
  }

  public static void injectPageRenderPerformanceMonitor(ViewPageActivity instance,
      PageRenderPerformanceMonitor pageRenderPerformanceMonitor) {
    instance.pageRenderPerformanceMonitor = pageRenderPerformanceMonitor;
  }

  public static void injectFooterAdapterFactory(ViewPageActivity instance,
      ViewPageFooterAdapterFactory footerAdapterFactory) {
    instance.footerAdapterFactory = footerAdapterFactory;
  }

  /**
   * The parameter and target field are named androidNav, while the injector field is
   * androidNavProvider. The value is a QueuedAndroidNavController.
   */
  public static void injectAndroidNav(ViewPageActivity instance,
      QueuedAndroidNavController androidNav) {
    instance.androidNav = androidNav;
  }

  /**
   * This is the only inject method carrying a qualifier, ViewPageQualifier. It marks which
   * FragmentFactory binding the activity's fragmentFactory field takes, so a caller of this method
   * should pass the instance bound under that annotation.
   */
  @ViewPageQualifier
  public static void injectFragmentFactory(ViewPageActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectExperienceTracker(ViewPageActivity instance,
      ExperienceTracker experienceTracker) {
    instance.experienceTracker = experienceTracker;
  }

  /**
   * Sets the request the activity will work from. As with every method here, a second call simply
   * replaces the stored ViewPageRequest.
   */
  public static void injectRequest(ViewPageActivity instance, ViewPageRequest request) {
    instance.request = request;
  }

  /**
   * The activity field has the same name as the injector field, emojiFactoryProvider, but holds
   * the Function1 itself, one layer below the javax.inject.Provider kept in the injector.
   */
  public static void injectEmojiFactoryProvider(ViewPageActivity instance,
      Function1<FragmentActivity, EmojiFactory> emojiFactoryProvider) {
    instance.emojiFactoryProvider = emojiFactoryProvider;
  }

  /**
   * Stores the function from FragmentActivity to EmojiViewModel. No view model is obtained until
   * the activity calls it.
   */
  public static void injectEmojiViewModelProvider(ViewPageActivity instance,
      Function1<FragmentActivity, EmojiViewModel> emojiViewModelProvider) {
    instance.emojiViewModelProvider = emojiViewModelProvider;
  }

  /**
   * Stores the function from FragmentActivity to EmojiGetter unapplied. This is the last field
   * that injectMembers writes.
   */
  public static void injectEmojiGetterProvider(ViewPageActivity instance,
      Function1<FragmentActivity, EmojiGetter> emojiGetterProvider) {
    instance.emojiGetterProvider = emojiGetterProvider;
  }
}

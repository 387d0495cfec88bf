/*
 * Fills the dependency fields of a ViewTableActivity from eight Dagger providers. The constructor
 * and create only store the providers. injectMembers asks each provider for an object when an
 * activity is injected. It sets the three inherited fields through BaseMvpActivity_MembersInjector
 * first, then the five fields ViewTableActivity declares itself, through the static inject methods
 * below. Those static methods can also be called alone to set a single field directly.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.ui;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpActivity_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.AuthenticatedWebRequestInterceptor;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.NavigationDelegate;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewTableActivity_MembersInjector implements MembersInjector<ViewTableActivity> {
  /**
   * The providers are kept unresolved; get() is called only inside injectMembers, so no dependency
   * is built until an activity is actually injected. Each get() call lets the provider decide
   * whether a shared or fresh object comes back.
   */
  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<LogoutUseCase> maybeLogoutUseCaseProvider;

  private final Provider<ViewTableDelegate> viewTableDelegateProvider;

  private final Provider<TableLinkStore> tableLinkStoreProvider;

  private final Provider<ProfileCardLoader> profileCardLoaderProvider;

  private final Provider<AuthenticatedWebRequestInterceptor> authWebRequestInterceptorProvider;

  private final Provider<NavigationDelegate> navigationDelegateProvider;

  /**
   * Stores the providers without calling them; create passes its arguments through in this same
   * order.
   */
  public ViewTableActivity_MembersInjector(
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<ViewTableDelegate> viewTableDelegateProvider,
      Provider<TableLinkStore> tableLinkStoreProvider,
      Provider<ProfileCardLoader> profileCardLoaderProvider,
      Provider<AuthenticatedWebRequestInterceptor> authWebRequestInterceptorProvider,
      Provider<NavigationDelegate> navigationDelegateProvider) {
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.maybeLogoutUseCaseProvider = maybeLogoutUseCaseProvider;
    this.viewTableDelegateProvider = viewTableDelegateProvider;
    this.tableLinkStoreProvider = tableLinkStoreProvider;
    this.profileCardLoaderProvider = profileCardLoaderProvider;
    this.authWebRequestInterceptorProvider = authWebRequestInterceptorProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
  }

  /**
   * Each call returns a new injector over the given providers; it adds nothing beyond the
   * constructor.
   */
  public static MembersInjector<ViewTableActivity> create(
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<ViewTableDelegate> viewTableDelegateProvider,
      Provider<TableLinkStore> tableLinkStoreProvider,
      Provider<ProfileCardLoader> profileCardLoaderProvider,
      Provider<AuthenticatedWebRequestInterceptor> authWebRequestInterceptorProvider,
      Provider<NavigationDelegate> navigationDelegateProvider) {
    return new ViewTableActivity_MembersInjector(
        errorDispatcherProvider, 
        messageDelegateProvider, 
        maybeLogoutUseCaseProvider, 
        viewTableDelegateProvider, 
        tableLinkStoreProvider, 
        profileCardLoaderProvider, 
        authWebRequestInterceptorProvider, 
        navigationDelegateProvider);
  }

  @Override
  public void injectMembers(ViewTableActivity instance) {
    // The inherited base-activity fields are assigned before the table-screen fields. If any
    // provider throws, the fields after it stay unassigned on that instance.
    BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance, maybeLogoutUseCaseProvider.get());
    // These five fields belong to ViewTableActivity itself and are written directly. They
    // therefore cannot be private, and must stay visible to this package.
    injectViewTableDelegate(instance, viewTableDelegateProvider.get());
    injectTableLinkStore(instance, tableLinkStoreProvider.get());
    injectProfileCardLoader(instance, profileCardLoaderProvider.get());
    injectAuthWebRequestInterceptor(instance, authWebRequestInterceptorProvider.get());
    injectNavigationDelegate(instance, navigationDelegateProvider.get());
  }

  /**
   * A plain assignment with no null check; passing null leaves the activity field null rather than
   * failing here.
   */
  public static void injectViewTableDelegate(
      ViewTableActivity instance, ViewTableDelegate viewTableDelegate) {
    instance.viewTableDelegate = viewTableDelegate;
  }

  public static void injectTableLinkStore(
      ViewTableActivity instance, TableLinkStore tableLinkStore) {
    instance.tableLinkStore = tableLinkStore;
  }

  public static void injectProfileCardLoader(
      ViewTableActivity instance, ProfileCardLoader profileCardLoader) {
    instance.profileCardLoader = profileCardLoader;
  }

  /**
   * The interceptor is handed over as the provider supplies it; this class does not configure it.
   */
  public static void injectAuthWebRequestInterceptor(
      ViewTableActivity instance, AuthenticatedWebRequestInterceptor authWebRequestInterceptor) {
    instance.authWebRequestInterceptor = authWebRequestInterceptor;
  }

  public static void injectNavigationDelegate(
      ViewTableActivity instance, NavigationDelegate navigationDelegate) {
    instance.navigationDelegate = navigationDelegate;
  }
}

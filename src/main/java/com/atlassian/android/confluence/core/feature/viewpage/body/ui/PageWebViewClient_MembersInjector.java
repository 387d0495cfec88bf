/*
 * Fills four fields of an already-built PageWebViewClient: navigation helper, anchor scroll
 * helper, loading state store and authenticated request interceptor. injectMembers reads each
 * provider once and writes the value through a static helper that assigns the field directly, so
 * those fields must stay non-final and visible to this package.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui;

import com.atlassian.android.confluence.core.feature.viewpage.scroll.AnchorScrollHelper;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageWebViewClient_MembersInjector implements MembersInjector<PageWebViewClient> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<AnchorScrollHelper> scrollHelperProvider;

  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  /**
   * Typed as AuthenticatedWebRequestInterceptor rather than DefaultAuthWebRequestInterceptor, so
   * the object the client receives depends on the binding behind this provider.
   */
  private final Provider<AuthenticatedWebRequestInterceptor> authWebRequestInterceptorProvider;

  public PageWebViewClient_MembersInjector(Provider<NavigationHelper> navigationHelperProvider,
      Provider<AnchorScrollHelper> scrollHelperProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<AuthenticatedWebRequestInterceptor> authWebRequestInterceptorProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.scrollHelperProvider = scrollHelperProvider;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
    this.authWebRequestInterceptorProvider = authWebRequestInterceptorProvider;
  }

  public static MembersInjector<PageWebViewClient> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<AnchorScrollHelper> scrollHelperProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<AuthenticatedWebRequestInterceptor> authWebRequestInterceptorProvider) {
    return new PageWebViewClient_MembersInjector(navigationHelperProvider, scrollHelperProvider, loadingStateStoreProvider, authWebRequestInterceptorProvider);
  }

  @Override
  public void injectMembers(PageWebViewClient instance) {
    injectNavigationHelper(instance, navigationHelperProvider.get());
    // This scroll helper and the one given to BodyItemWebView come from separate providers; they
    // are the same object only if the binding behind them returns a shared instance.
    injectScrollHelper(instance, scrollHelperProvider.get());
    injectLoadingStateStore(instance, loadingStateStoreProvider.get());
    // The interceptor is set last; a second injectMembers call replaces all four fields, and null
    // values pass through unchecked.
    injectAuthWebRequestInterceptor(instance, authWebRequestInterceptorProvider.get());
  }

  public static void injectNavigationHelper(PageWebViewClient instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectScrollHelper(PageWebViewClient instance,
      AnchorScrollHelper scrollHelper) {
    instance.scrollHelper = scrollHelper;
  }

  public static void injectLoadingStateStore(PageWebViewClient instance,
      LoadingStateStore loadingStateStore) {
    instance.loadingStateStore = loadingStateStore;
  }

  public static void injectAuthWebRequestInterceptor(PageWebViewClient instance,
      AuthenticatedWebRequestInterceptor authWebRequestInterceptor) {
    instance.authWebRequestInterceptor = authWebRequestInterceptor;
  }
}

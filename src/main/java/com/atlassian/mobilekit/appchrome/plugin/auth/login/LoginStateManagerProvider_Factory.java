/*
 * Builds LoginStateManagerProvider objects for Dagger from four dependencies: a LoginStateStore,
 * an AuthApi, a LogoutUseCase and an AuthSiteFinder. The constructor and create() only store
 * providers, and nothing is resolved until get(), which pulls one value from each and passes them
 * in a fixed order to newInstance().
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login;

import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginStateManagerProvider_Factory implements Factory<LoginStateManagerProvider> {
  private final Provider<LoginStateStore> loginStateStoreProvider;

  private final Provider<AuthApi> authApiProvider;

  /**
   * The logout use case is handed on exactly as the provider returns it; this factory does no
   * checks on it or on any other dependency.
   */
  private final Provider<LogoutUseCase> maybeLogoutUseCaseProvider;

  private final Provider<AuthSiteFinder> authSiteFinderProvider;

  public LoginStateManagerProvider_Factory(Provider<LoginStateStore> loginStateStoreProvider,
      Provider<AuthApi> authApiProvider, Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<AuthSiteFinder> authSiteFinderProvider) {
    this.loginStateStoreProvider = loginStateStoreProvider;
    this.authApiProvider = authApiProvider;
    this.maybeLogoutUseCaseProvider = maybeLogoutUseCaseProvider;
    this.authSiteFinderProvider = authSiteFinderProvider;
  }

  /**
   * Java evaluates the four provider calls left to right, so the store is obtained before the
   * AuthApi, the logout use case and the site finder; a new manager provider is built on every
   * call.
   */
  @Override
  public LoginStateManagerProvider get() {
    return newInstance(loginStateStoreProvider.get(), authApiProvider.get(), maybeLogoutUseCaseProvider.get(), authSiteFinderProvider.get());
  }

  public static LoginStateManagerProvider_Factory create(
      Provider<LoginStateStore> loginStateStoreProvider, Provider<AuthApi> authApiProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<AuthSiteFinder> authSiteFinderProvider) {
    return new LoginStateManagerProvider_Factory(loginStateStoreProvider, authApiProvider, maybeLogoutUseCaseProvider, authSiteFinderProvider);
  }

  public static LoginStateManagerProvider newInstance(LoginStateStore loginStateStore,
      AuthApi authApi, LogoutUseCase maybeLogoutUseCase, AuthSiteFinder authSiteFinder) {
    return new LoginStateManagerProvider(loginStateStore, authApi, maybeLogoutUseCase, authSiteFinder);
  }
}

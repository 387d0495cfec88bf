/*
 * Builds DefaultAuthAccountProfileUpdater objects for a Dagger graph from four providers. get()
 * resolves the auth API, the local account id, the logout use case and the user coroutine scope at
 * call time, and passes them to newInstance. newInstance creates a new updater on every call.
 */
package com.atlassian.android.confluence.core.common.internal.account;

import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultAuthAccountProfileUpdater_Factory implements Factory<DefaultAuthAccountProfileUpdater> {
  private final Provider<AuthApi> authApiProvider;

  /**
   * This is the only String dependency, so the provider supplied here must yield the local account
   * id and not some other string from the graph.
   */
  private final Provider<String> localAccountIdProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<CoroutineScope> userScopeProvider;

  public DefaultAuthAccountProfileUpdater_Factory(Provider<AuthApi> authApiProvider,
      Provider<String> localAccountIdProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<CoroutineScope> userScopeProvider) {
    this.authApiProvider = authApiProvider;
    this.localAccountIdProvider = localAccountIdProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public DefaultAuthAccountProfileUpdater get() {
    // Resolves the four providers left to right; if one throws, the ones after it are not called
    // and no updater is built.
    return newInstance(authApiProvider.get(), localAccountIdProvider.get(), logoutUseCaseProvider.get(), userScopeProvider.get());
  }

  public static DefaultAuthAccountProfileUpdater_Factory create(
      Provider<AuthApi> authApiProvider, Provider<String> localAccountIdProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<CoroutineScope> userScopeProvider) {
    return new DefaultAuthAccountProfileUpdater_Factory(authApiProvider, localAccountIdProvider, logoutUseCaseProvider, userScopeProvider);
  }

  public static DefaultAuthAccountProfileUpdater newInstance(AuthApi authApi,
      String localAccountId, LogoutUseCase logoutUseCase, CoroutineScope userScope) {
    return new DefaultAuthAccountProfileUpdater(authApi, localAccountId, logoutUseCase, userScope);
  }
}

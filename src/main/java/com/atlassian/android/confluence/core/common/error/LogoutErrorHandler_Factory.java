/*
 * Dagger factory that builds a LogoutErrorHandler from a logout use case provider, resolving that
 * provider on every get() so each call returns a new handler.
 */
package com.atlassian.android.confluence.core.common.error;

import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutErrorHandler_Factory implements Factory<LogoutErrorHandler> {
  private final Provider<LogoutUseCase> maybeLogoutUseCaseProvider;

  public LogoutErrorHandler_Factory(Provider<LogoutUseCase> maybeLogoutUseCaseProvider) {
    this.maybeLogoutUseCaseProvider = maybeLogoutUseCaseProvider;
  }

  @Override
  public LogoutErrorHandler get() {
    return newInstance(maybeLogoutUseCaseProvider.get());
  }

  public static LogoutErrorHandler_Factory create(
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider) {
    return new LogoutErrorHandler_Factory(maybeLogoutUseCaseProvider);
  }

  /**
   * Static path for callers that already hold a resolved LogoutUseCase and need no factory.
   */
  public static LogoutErrorHandler newInstance(LogoutUseCase maybeLogoutUseCase) {
    return new LogoutErrorHandler(maybeLogoutUseCase);
  }
}

/*
 * Builds an LceErrorHandler from a logout error handler and a no-connectivity error handler,
 * fetching each from its provider when get is called. newInstance is the plain constructor call,
 * so get and any caller outside the graph end up building the object the same way.
 */
package com.atlassian.android.confluence.core.common.arch.lce;

import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler;
import com.atlassian.android.confluence.core.common.error.NoConnectivityErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LceErrorHandler_Factory implements Factory<LceErrorHandler> {
  private final Provider<LogoutErrorHandler> logoutErrorHandlerProvider;

  private final Provider<NoConnectivityErrorHandler> noConnectivityErrorHandlerProvider;

  public LceErrorHandler_Factory(Provider<LogoutErrorHandler> logoutErrorHandlerProvider,
      Provider<NoConnectivityErrorHandler> noConnectivityErrorHandlerProvider) {
    this.logoutErrorHandlerProvider = logoutErrorHandlerProvider;
    this.noConnectivityErrorHandlerProvider = noConnectivityErrorHandlerProvider;
  }

  @Override
  public LceErrorHandler get() {
    // Providers are resolved in constructor order, logout handler first. This factory keeps no
    // instance, so a fresh LceErrorHandler is constructed on every call.
    return newInstance(logoutErrorHandlerProvider.get(), noConnectivityErrorHandlerProvider.get());
  }

  public static LceErrorHandler_Factory create(
      Provider<LogoutErrorHandler> logoutErrorHandlerProvider,
      Provider<NoConnectivityErrorHandler> noConnectivityErrorHandlerProvider) {
    return new LceErrorHandler_Factory(logoutErrorHandlerProvider, noConnectivityErrorHandlerProvider);
  }

  public static LceErrorHandler newInstance(LogoutErrorHandler logoutErrorHandler,
      NoConnectivityErrorHandler noConnectivityErrorHandler) {
    return new LceErrorHandler(logoutErrorHandler, noConnectivityErrorHandler);
  }
}

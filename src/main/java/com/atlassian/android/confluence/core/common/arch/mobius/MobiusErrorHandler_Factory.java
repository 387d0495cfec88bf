/*
 * Builds MobiusErrorHandler instances for Dagger from three providers: the logout, no-connectivity
 * and HTTP error handlers. get() resolves each provider in that order and passes the results to
 * newInstance. newInstance calls the MobiusErrorHandler constructor with the arguments in the same
 * order. create and the constructor only store the providers and resolve nothing.
 */
package com.atlassian.android.confluence.core.common.arch.mobius;

import com.atlassian.android.confluence.core.common.error.HttpErrorHandler;
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler;
import com.atlassian.android.confluence.core.common.error.NoConnectivityErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobiusErrorHandler_Factory implements Factory<MobiusErrorHandler> {
  private final Provider<LogoutErrorHandler> logoutErrorHandlerProvider;

  private final Provider<NoConnectivityErrorHandler> noConnectivityErrorHandlerProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  public MobiusErrorHandler_Factory(Provider<LogoutErrorHandler> logoutErrorHandlerProvider,
      Provider<NoConnectivityErrorHandler> noConnectivityErrorHandlerProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    this.logoutErrorHandlerProvider = logoutErrorHandlerProvider;
    this.noConnectivityErrorHandlerProvider = noConnectivityErrorHandlerProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  @Override
  public MobiusErrorHandler get() {
    // Every call builds a new MobiusErrorHandler. Whether the three handlers are shared between
    // results depends on how the providers are scoped.
    return newInstance(logoutErrorHandlerProvider.get(), noConnectivityErrorHandlerProvider.get(), httpErrorHandlerProvider.get());
  }

  public static MobiusErrorHandler_Factory create(
      Provider<LogoutErrorHandler> logoutErrorHandlerProvider,
      Provider<NoConnectivityErrorHandler> noConnectivityErrorHandlerProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new MobiusErrorHandler_Factory(logoutErrorHandlerProvider, noConnectivityErrorHandlerProvider, httpErrorHandlerProvider);
  }

  public static MobiusErrorHandler newInstance(LogoutErrorHandler logoutErrorHandler,
      NoConnectivityErrorHandler noConnectivityErrorHandler,
      HttpErrorHandler httpErrorHandler) {
    // There is no null check on the result, because a constructor call cannot yield null. The
    // three arguments are passed on without checks.
    return new MobiusErrorHandler(logoutErrorHandler, noConnectivityErrorHandler, httpErrorHandler);
  }
}

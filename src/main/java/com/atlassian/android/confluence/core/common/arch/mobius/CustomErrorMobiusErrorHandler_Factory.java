/*
 * Builds CustomErrorMobiusErrorHandler objects for a Dagger graph from three stored providers: a
 * logout handler, a no-connectivity handler and an HTTP error handler. Each get call pulls one
 * value from every provider and passes them to newInstance, which runs the constructor. The
 * factory keeps no cache, so every get call returns a new handler.
 */
package com.atlassian.android.confluence.core.common.arch.mobius;

import com.atlassian.android.confluence.core.common.error.HttpErrorHandler;
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler;
import com.atlassian.android.confluence.core.common.error.NoConnectivityErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomErrorMobiusErrorHandler_Factory implements Factory<CustomErrorMobiusErrorHandler> {
  private final Provider<LogoutErrorHandler> logoutErrorHandlerProvider;

  private final Provider<NoConnectivityErrorHandler> noConnectivityErrorHandlerProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  public CustomErrorMobiusErrorHandler_Factory(
      Provider<LogoutErrorHandler> logoutErrorHandlerProvider,
      Provider<NoConnectivityErrorHandler> noConnectivityErrorHandlerProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    this.logoutErrorHandlerProvider = logoutErrorHandlerProvider;
    this.noConnectivityErrorHandlerProvider = noConnectivityErrorHandlerProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the logout provider is asked first, then the
   * no-connectivity one, then the HTTP one. If any of them throws, the later ones are never asked
   * and no handler is built.
   */
  @Override
  public CustomErrorMobiusErrorHandler get() {
    return newInstance(logoutErrorHandlerProvider.get(), noConnectivityErrorHandlerProvider.get(), httpErrorHandlerProvider.get());
  }

  public static CustomErrorMobiusErrorHandler_Factory create(
      Provider<LogoutErrorHandler> logoutErrorHandlerProvider,
      Provider<NoConnectivityErrorHandler> noConnectivityErrorHandlerProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new CustomErrorMobiusErrorHandler_Factory(logoutErrorHandlerProvider, noConnectivityErrorHandlerProvider, httpErrorHandlerProvider);
  }

  /**
   * Callers that already hold resolved dependencies can use this to skip the providers entirely,
   * with the same argument order that get uses.
   */
  public static CustomErrorMobiusErrorHandler newInstance(LogoutErrorHandler logoutErrorHandler,
      NoConnectivityErrorHandler noConnectivityErrorHandler, HttpErrorHandler httpErrorHandler) {
    return new CustomErrorMobiusErrorHandler(logoutErrorHandler, noConnectivityErrorHandler, httpErrorHandler);
  }
}

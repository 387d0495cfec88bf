/*
 * Builds MultilevelPageTreeErrorHandler objects from a LogoutErrorHandler and an HttpErrorHandler.
 * Both providers are kept and resolved only when get() runs, then passed to newInstance in
 * constructor order. Each get() returns a new error handler.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree;

import com.atlassian.android.confluence.core.common.error.HttpErrorHandler;
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultilevelPageTreeErrorHandler_Factory implements Factory<MultilevelPageTreeErrorHandler> {
  private final Provider<LogoutErrorHandler> logoutErrorHandlerProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  public MultilevelPageTreeErrorHandler_Factory(
      Provider<LogoutErrorHandler> logoutErrorHandlerProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    this.logoutErrorHandlerProvider = logoutErrorHandlerProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  @Override
  public MultilevelPageTreeErrorHandler get() {
    // Logout handler is resolved before the HTTP handler; if the first provider throws, the second
    // is never asked.
    return newInstance(logoutErrorHandlerProvider.get(), httpErrorHandlerProvider.get());
  }

  public static MultilevelPageTreeErrorHandler_Factory create(
      Provider<LogoutErrorHandler> logoutErrorHandlerProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new MultilevelPageTreeErrorHandler_Factory(logoutErrorHandlerProvider, httpErrorHandlerProvider);
  }

  /**
   * Argument order, logout handler then HTTP handler, must match the
   * MultilevelPageTreeErrorHandler constructor.
   */
  public static MultilevelPageTreeErrorHandler newInstance(
      LogoutErrorHandler logoutErrorHandler, HttpErrorHandler httpErrorHandler) {
    return new MultilevelPageTreeErrorHandler(logoutErrorHandler, httpErrorHandler);
  }
}

/*
 * Supplies DefaultMobiusErrorHandler objects to a Dagger graph. It keeps providers for logout,
 * no-connectivity and HTTP error handling and resolves them only when get is called. The resolved
 * values go through newInstance to the constructor. No instance is kept between calls, so each get
 * call constructs a new handler even when the providers return shared objects.
 */
package com.atlassian.android.confluence.core.common.arch.mobius;

import com.atlassian.android.confluence.core.common.error.HttpErrorHandler;
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler;
import com.atlassian.android.confluence.core.common.error.NoConnectivityErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMobiusErrorHandler_Factory implements Factory<DefaultMobiusErrorHandler> {
  private final Provider<LogoutErrorHandler> logoutErrorHandlerProvider;

  private final Provider<NoConnectivityErrorHandler> noConnectivityErrorHandlerProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  public DefaultMobiusErrorHandler_Factory(
      Provider<LogoutErrorHandler> logoutErrorHandlerProvider,
      Provider<NoConnectivityErrorHandler> noConnectivityErrorHandlerProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    this.logoutErrorHandlerProvider = logoutErrorHandlerProvider;
    this.noConnectivityErrorHandlerProvider = noConnectivityErrorHandlerProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  @Override
  public DefaultMobiusErrorHandler get() {
    // The providers are queried in declaration order on every call. A provider that fails stops
    // construction before the later providers run.
    return newInstance(logoutErrorHandlerProvider.get(), noConnectivityErrorHandlerProvider.get(), httpErrorHandlerProvider.get());
  }

  public static DefaultMobiusErrorHandler_Factory create(
      Provider<LogoutErrorHandler> logoutErrorHandlerProvider,
      Provider<NoConnectivityErrorHandler> noConnectivityErrorHandlerProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new DefaultMobiusErrorHandler_Factory(logoutErrorHandlerProvider, noConnectivityErrorHandlerProvider, httpErrorHandlerProvider);
  }

  /**
   * This has the same constructor order as the custom-error variant: logout, then no-connectivity,
   * then HTTP. Swapping the two classes' wiring therefore needs no reordering of arguments.
   */
  public static DefaultMobiusErrorHandler newInstance(LogoutErrorHandler logoutErrorHandler,
      NoConnectivityErrorHandler noConnectivityErrorHandler, HttpErrorHandler httpErrorHandler) {
    return new DefaultMobiusErrorHandler(logoutErrorHandler, noConnectivityErrorHandler, httpErrorHandler);
  }
}

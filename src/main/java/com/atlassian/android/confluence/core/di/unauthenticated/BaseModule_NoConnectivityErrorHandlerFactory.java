/*
 * Binds NoConnectivityErrorHandler to whatever BaseModule.noConnectivityErrorHandler returns when
 * given a DefaultNoConnectivityErrorHandler from the provider. The provider is read once per get
 * call, and the module's result then passes a null check.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.error.DefaultNoConnectivityErrorHandler;
import com.atlassian.android.confluence.core.common.error.NoConnectivityErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_NoConnectivityErrorHandlerFactory implements Factory<NoConnectivityErrorHandler> {
  private final BaseModule module;

  private final Provider<DefaultNoConnectivityErrorHandler> implProvider;

  public BaseModule_NoConnectivityErrorHandlerFactory(BaseModule module,
      Provider<DefaultNoConnectivityErrorHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NoConnectivityErrorHandler get() {
    // Each call draws a value from implProvider again; whether two gets see the same handler
    // depends on how that provider is scoped.
    return noConnectivityErrorHandler(module, implProvider.get());
  }

  public static BaseModule_NoConnectivityErrorHandlerFactory create(BaseModule module,
      Provider<DefaultNoConnectivityErrorHandler> implProvider) {
    // create only stores the module and provider; nothing is resolved until get is called.
    return new BaseModule_NoConnectivityErrorHandlerFactory(module, implProvider);
  }

  public static NoConnectivityErrorHandler noConnectivityErrorHandler(BaseModule instance,
      DefaultNoConnectivityErrorHandler impl) {
    return Preconditions.checkNotNullFromProvides(instance.noConnectivityErrorHandler(impl));
  }
}

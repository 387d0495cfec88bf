/*
 * Supplies a NoConnectivityErrorHandler by calling
 * BaseModule.dontDisplayErrorNoConnectivityErrorHandler with no inputs; get delegates to the
 * static method, which rejects a null return.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.error.NoConnectivityErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_DontDisplayErrorNoConnectivityErrorHandlerFactory implements Factory<NoConnectivityErrorHandler> {
  private final BaseModule module;

  public BaseModule_DontDisplayErrorNoConnectivityErrorHandlerFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public NoConnectivityErrorHandler get() {
    return dontDisplayErrorNoConnectivityErrorHandler(module);
  }

  public static BaseModule_DontDisplayErrorNoConnectivityErrorHandlerFactory create(
      BaseModule module) {
    return new BaseModule_DontDisplayErrorNoConnectivityErrorHandlerFactory(module);
  }

  public static NoConnectivityErrorHandler dontDisplayErrorNoConnectivityErrorHandler(
      BaseModule instance) {
    // Unlike the binding built from a DefaultNoConnectivityErrorHandler provider, this one needs
    // no dependency, so the module method is called with no arguments on each get.
    return Preconditions.checkNotNullFromProvides(instance.dontDisplayErrorNoConnectivityErrorHandler());
  }
}

/*
 * Binds ErrorHandler to DefaultMobiusErrorHandler: get() pulls the concrete handler from
 * implProvider and returns whatever BaseModule.mobiusErrorHandler makes of it, after checking it
 * for null.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.arch.mobius.DefaultMobiusErrorHandler;
import com.atlassian.android.confluence.core.common.error.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_MobiusErrorHandlerFactory implements Factory<ErrorHandler> {

  private final BaseModule module;

  /**
   * Asked once per get(), so each call may produce a different handler unless the provider is
   * scoped.
   */
  private final Provider<DefaultMobiusErrorHandler> implProvider;

  public BaseModule_MobiusErrorHandlerFactory(
      BaseModule module, Provider<DefaultMobiusErrorHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ErrorHandler get() {
    return mobiusErrorHandler(module, implProvider.get());
  }

  public static BaseModule_MobiusErrorHandlerFactory create(
      BaseModule module, Provider<DefaultMobiusErrorHandler> implProvider) {
    return new BaseModule_MobiusErrorHandlerFactory(module, implProvider);
  }

  /**
   * Static form used by get(); if the module returns null, a NullPointerException is thrown
   * instead of a null handler being injected.
   */
  public static ErrorHandler mobiusErrorHandler(BaseModule module, DefaultMobiusErrorHandler impl) {
    return Preconditions.checkNotNullFromProvides(module.mobiusErrorHandler(impl));
  }
}

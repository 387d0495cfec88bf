/*
 * Supplies the ErrorHandler binding by passing a CustomErrorMobiusErrorHandler from its provider
 * into BaseModule.customErrorMobiusErrorHandler and returning the result. Each get call fetches
 * the implementation first, then asks the module, then rejects a null result.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.arch.mobius.CustomErrorMobiusErrorHandler;
import com.atlassian.android.confluence.core.common.error.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_CustomErrorMobiusErrorHandlerFactory implements Factory<ErrorHandler> {
  private final BaseModule module;

  private final Provider<CustomErrorMobiusErrorHandler> implProvider;

  public BaseModule_CustomErrorMobiusErrorHandlerFactory(BaseModule module,
      Provider<CustomErrorMobiusErrorHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ErrorHandler get() {
    // The implementation is requested on every call, so whether callers share one handler depends
    // on how the provider is scoped, not on this factory.
    return customErrorMobiusErrorHandler(module, implProvider.get());
  }

  public static BaseModule_CustomErrorMobiusErrorHandlerFactory create(BaseModule module,
      Provider<CustomErrorMobiusErrorHandler> implProvider) {
    return new BaseModule_CustomErrorMobiusErrorHandlerFactory(module, implProvider);
  }

  public static ErrorHandler customErrorMobiusErrorHandler(BaseModule instance,
      CustomErrorMobiusErrorHandler impl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null is never handed on as an ErrorHandler.
    return Preconditions.checkNotNullFromProvides(instance.customErrorMobiusErrorHandler(impl));
  }
}

/*
 * Supplies the ErrorDispatcher binding to Dagger: each get() takes a DefaultErrorDispatcher from
 * the injected provider, hands it to BaseModule.provideErrorDispatcher and returns what that
 * method gives back, failing if the result is null.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.error.DefaultErrorDispatcher;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideErrorDispatcherFactory implements Factory<ErrorDispatcher> {
  private final BaseModule module;

  private final Provider<DefaultErrorDispatcher> implProvider;

  public BaseModule_ProvideErrorDispatcherFactory(BaseModule module,
      Provider<DefaultErrorDispatcher> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ErrorDispatcher get() {
    // The provider is asked before the module method runs, and nothing is stored, so every call
    // repeats both steps.
    return provideErrorDispatcher(module, implProvider.get());
  }

  public static BaseModule_ProvideErrorDispatcherFactory create(BaseModule module,
      Provider<DefaultErrorDispatcher> implProvider) {
    return new BaseModule_ProvideErrorDispatcherFactory(module, implProvider);
  }

  public static ErrorDispatcher provideErrorDispatcher(BaseModule instance,
      DefaultErrorDispatcher impl) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorDispatcher(impl));
  }
}

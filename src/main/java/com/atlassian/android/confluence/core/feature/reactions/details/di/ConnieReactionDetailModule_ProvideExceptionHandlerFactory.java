/*
 * Exposes ConnieReactionDetailModule.provideExceptionHandler to Dagger as a Factory of
 * CoroutineExceptionHandler: get() fetches an ErrorDispatcher from its provider and passes it,
 * with the held module instance, to the static provideExceptionHandler, which calls the module
 * method and rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ConnieReactionDetailModule_ProvideExceptionHandlerFactory implements Factory<CoroutineExceptionHandler> {
  private final ConnieReactionDetailModule module;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  public ConnieReactionDetailModule_ProvideExceptionHandlerFactory(
      ConnieReactionDetailModule module, Provider<ErrorDispatcher> errorDispatcherProvider) {
    this.module = module;
    this.errorDispatcherProvider = errorDispatcherProvider;
  }

  @Override
  public CoroutineExceptionHandler get() {
    return provideExceptionHandler(module, errorDispatcherProvider.get());
  }

  public static ConnieReactionDetailModule_ProvideExceptionHandlerFactory create(
      ConnieReactionDetailModule module, Provider<ErrorDispatcher> errorDispatcherProvider) {
    return new ConnieReactionDetailModule_ProvideExceptionHandlerFactory(module, errorDispatcherProvider);
  }

  public static CoroutineExceptionHandler provideExceptionHandler(
      ConnieReactionDetailModule instance, ErrorDispatcher errorDispatcher) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null handler never reaches an injection site; each get() calls the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideExceptionHandler(errorDispatcher));
  }
}

/*
 * Assembles a DeleteRemoteDraftUseCase for the Dagger graph from three dependencies: the draft
 * provider, a coroutine scope and a dispatcher passed on as ioDispatcher. Each get() resolves all
 * three providers in that order and passes them to AccountModule.provideDeleteRemoteDraftUseCase,
 * and nothing is cached in this class. The constructor, create() and the static provide method all
 * take their arguments in the same order. The two coroutine arguments have distinct types, so a
 * mix-up between them would not compile.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.drafts.usecase.DeleteRemoteDraftUseCase;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class AccountModule_ProvideDeleteRemoteDraftUseCaseFactory implements Factory<DeleteRemoteDraftUseCase> {
  private final AccountModule module;

  private final Provider<DraftProvider> draftProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Which dispatcher this yields is decided by whatever binding supplied the provider; the module
   * receives it as ioDispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AccountModule_ProvideDeleteRemoteDraftUseCaseFactory(AccountModule module,
      Provider<DraftProvider> draftProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.draftProvider = draftProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DeleteRemoteDraftUseCase get() {
    // Argument order here must match the module method's parameter order: draft provider, scope,
    // then dispatcher.
    return provideDeleteRemoteDraftUseCase(module, draftProvider.get(), coroutineScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static AccountModule_ProvideDeleteRemoteDraftUseCaseFactory create(AccountModule module,
      Provider<DraftProvider> draftProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AccountModule_ProvideDeleteRemoteDraftUseCaseFactory(module, draftProvider, coroutineScopeProvider, ioDispatcherProvider);
  }

  public static DeleteRemoteDraftUseCase provideDeleteRemoteDraftUseCase(AccountModule instance,
      DraftProvider draftProvider, CoroutineScope coroutineScope,
      CoroutineDispatcher ioDispatcher) {
    // The module's result is checked here, and a NullPointerException is thrown if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteRemoteDraftUseCase(draftProvider, coroutineScope, ioDispatcher));
  }
}

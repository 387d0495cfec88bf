/*
 * Binds DeletePageUseCase to whatever DeletePageModule.provideDeleteLocalPageUseCase returns for a
 * DefaultDeletePageUseCase obtained from implProvider. get resolves the implementation and hands
 * it to the static provide method, which runs the module method and rejects a null result. create
 * only wraps the constructor.
 */
package com.atlassian.android.confluence.core.feature.delete.di;

import com.atlassian.android.confluence.core.feature.delete.usecase.DefaultDeletePageUseCase;
import com.atlassian.android.confluence.core.feature.delete.usecase.DeletePageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeletePageModule_ProvideDeleteLocalPageUseCaseFactory implements Factory<DeletePageUseCase> {
  private final DeletePageModule module;

  private final Provider<DefaultDeletePageUseCase> implProvider;

  public DeletePageModule_ProvideDeleteLocalPageUseCaseFactory(DeletePageModule module,
      Provider<DefaultDeletePageUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DeletePageUseCase get() {
    // The implementation is fetched on each call; whether it is a fresh object depends on how
    // implProvider is bound, not on this class.
    return provideDeleteLocalPageUseCase(module, implProvider.get());
  }

  public static DeletePageModule_ProvideDeleteLocalPageUseCaseFactory create(
      DeletePageModule module, Provider<DefaultDeletePageUseCase> implProvider) {
    return new DeletePageModule_ProvideDeleteLocalPageUseCaseFactory(module, implProvider);
  }

  public static DeletePageUseCase provideDeleteLocalPageUseCase(DeletePageModule instance,
      DefaultDeletePageUseCase impl) {
    // Throws NullPointerException when the module returns null; any other result is returned as
    // is.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteLocalPageUseCase(impl));
  }
}

/*
 * Resolves InitialiseExistingPageUseCase for Dagger. Each get() pulls a
 * DefaultInitialiseExistingPageUseCase from implProvider, hands it to
 * FullPageEditorModule.provideInitialiseExistingPageUseCase, and returns the result under the
 * interface type. The static create and provide methods let component code build the factory or
 * make the same call without an instance.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseExistingPageUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseExistingPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_ProvideInitialiseExistingPageUseCaseFactory implements Factory<InitialiseExistingPageUseCase> {
  private final FullPageEditorModule module;

  private final Provider<DefaultInitialiseExistingPageUseCase> implProvider;

  public FullPageEditorModule_ProvideInitialiseExistingPageUseCaseFactory(FullPageEditorModule module,
      Provider<DefaultInitialiseExistingPageUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public InitialiseExistingPageUseCase get() {
    // implProvider.get() runs on every call, so whether callers share one implementation depends
    // on that provider's scope, not on this factory.
    return provideInitialiseExistingPageUseCase(module, implProvider.get());
  }

  public static FullPageEditorModule_ProvideInitialiseExistingPageUseCaseFactory create(
      FullPageEditorModule module,
      Provider<DefaultInitialiseExistingPageUseCase> implProvider) {
    return new FullPageEditorModule_ProvideInitialiseExistingPageUseCaseFactory(module, implProvider);
  }

  public static InitialiseExistingPageUseCase provideInitialiseExistingPageUseCase(
      FullPageEditorModule instance,
      DefaultInitialiseExistingPageUseCase impl) {
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideInitialiseExistingPageUseCase(impl));
  }
}

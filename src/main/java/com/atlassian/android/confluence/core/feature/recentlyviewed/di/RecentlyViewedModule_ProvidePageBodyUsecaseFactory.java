/*
 * Binds PageBodyCacheUseCase for Dagger by passing a resolved DefaultPageBodyCacheUseCase to the
 * module's providePageBodyUsecase() method. get() resolves the implementation provider first and
 * then lets the static helper call the module. The module therefore decides which object is
 * returned for the interface type.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di;

import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.DefaultPageBodyCacheUseCase;
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.PageBodyCacheUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentlyViewedModule_ProvidePageBodyUsecaseFactory implements Factory<PageBodyCacheUseCase> {
  private final RecentlyViewedModule module;

  private final Provider<DefaultPageBodyCacheUseCase> implProvider;

  public RecentlyViewedModule_ProvidePageBodyUsecaseFactory(RecentlyViewedModule module,
      Provider<DefaultPageBodyCacheUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageBodyCacheUseCase get() {
    return providePageBodyUsecase(module, implProvider.get());
  }

  public static RecentlyViewedModule_ProvidePageBodyUsecaseFactory create(RecentlyViewedModule module,
      Provider<DefaultPageBodyCacheUseCase> implProvider) {
    return new RecentlyViewedModule_ProvidePageBodyUsecaseFactory(module, implProvider);
  }

  public static PageBodyCacheUseCase providePageBodyUsecase(RecentlyViewedModule instance,
      DefaultPageBodyCacheUseCase impl) {
    // checkNotNullFromProvides rejects a null result from the module method with a
    // NullPointerException instead of passing it on to injected code.
    return Preconditions.checkNotNullFromProvides(instance.providePageBodyUsecase(impl));
  }
}

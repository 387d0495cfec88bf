/*
 * Exposes PageDeleter by passing a DefaultPageDeleter from implProvider into
 * DeletePageModule.providePageDeleter and returning the result as the PageDeleter. The module and
 * provider are fixed at construction. Each get repeats both the lookup and the module call.
 */
package com.atlassian.android.confluence.core.feature.delete.di;

import com.atlassian.android.confluence.core.feature.delete.service.DefaultPageDeleter;
import com.atlassian.android.confluence.core.feature.delete.service.PageDeleter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeletePageModule_ProvidePageDeleterFactory implements Factory<PageDeleter> {
  private final DeletePageModule module;

  private final Provider<DefaultPageDeleter> implProvider;

  public DeletePageModule_ProvidePageDeleterFactory(DeletePageModule module,
      Provider<DefaultPageDeleter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageDeleter get() {
    return providePageDeleter(module, implProvider.get());
  }

  public static DeletePageModule_ProvidePageDeleterFactory create(DeletePageModule module,
      Provider<DefaultPageDeleter> implProvider) {
    return new DeletePageModule_ProvidePageDeleterFactory(module, implProvider);
  }

  public static PageDeleter providePageDeleter(DeletePageModule instance, DefaultPageDeleter impl) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException; otherwise
    // the module's return value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePageDeleter(impl));
  }
}

/*
 * Binds MovePageProvider by passing a DefaultMovePageProvider, taken from implProvider, through
 * PageTreeModule.provideMovePageProvider. create() stores the module and provider, get() resolves
 * the implementation on each call, and the static provideMovePageProvider helper performs the
 * module call plus a null check.
 */
package com.atlassian.android.confluence.core.feature.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.page.DefaultMovePageProvider;
import com.atlassian.android.confluence.core.feature.tree.page.MovePageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageTreeModule_ProvideMovePageProviderFactory implements Factory<MovePageProvider> {
  private final PageTreeModule module;

  private final javax.inject.Provider<DefaultMovePageProvider> implProvider;

  public PageTreeModule_ProvideMovePageProviderFactory(PageTreeModule module,
      javax.inject.Provider<DefaultMovePageProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MovePageProvider get() {
    return provideMovePageProvider(module, implProvider.get());
  }

  public static PageTreeModule_ProvideMovePageProviderFactory create(PageTreeModule module,
      javax.inject.Provider<DefaultMovePageProvider> implProvider) {
    return new PageTreeModule_ProvideMovePageProviderFactory(module, implProvider);
  }

  public static MovePageProvider provideMovePageProvider(PageTreeModule instance,
      DefaultMovePageProvider impl) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException
    // here, before any caller can receive it.
    return Preconditions.checkNotNullFromProvides(instance.provideMovePageProvider(impl));
  }
}

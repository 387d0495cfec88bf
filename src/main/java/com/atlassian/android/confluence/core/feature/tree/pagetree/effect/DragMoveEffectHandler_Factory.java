/*
 * Builds DragMoveEffectHandler objects from four injected providers: a page mover, the multilevel
 * page tree provider, an error handler and a space loader. The constructor only stores the
 * providers. Each get() call resolves all four at that moment and passes the results to
 * newInstance, so every call makes a new handler and asks every provider again.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.tree.page.MovePageProvider;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeProvider;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DragMoveEffectHandler_Factory implements Factory<DragMoveEffectHandler> {
  private final Provider<MovePageProvider> movePageProvider;

  private final Provider<MultilevelPageTreeProvider> pageTreeProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SpaceLoader> spaceLoaderProvider;

  public DragMoveEffectHandler_Factory(Provider<MovePageProvider> movePageProvider,
      Provider<MultilevelPageTreeProvider> pageTreeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<SpaceLoader> spaceLoaderProvider) {
    this.movePageProvider = movePageProvider;
    this.pageTreeProvider = pageTreeProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.spaceLoaderProvider = spaceLoaderProvider;
  }

  @Override
  public DragMoveEffectHandler get() {
    // Providers are queried in constructor-parameter order. Whether repeated calls share a
    // dependency depends on how each provider is scoped, not on this factory.
    return newInstance(movePageProvider.get(), pageTreeProvider.get(), errorHandlerProvider.get(), spaceLoaderProvider.get());
  }

  public static DragMoveEffectHandler_Factory create(
      Provider<MovePageProvider> movePageProvider,
      Provider<MultilevelPageTreeProvider> pageTreeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<SpaceLoader> spaceLoaderProvider) {
    return new DragMoveEffectHandler_Factory(movePageProvider, pageTreeProvider, errorHandlerProvider, spaceLoaderProvider);
  }

  /**
   * Construction path that skips providers, taking already resolved dependencies in the same order
   * as the handler's constructor.
   */
  public static DragMoveEffectHandler newInstance(MovePageProvider movePageProvider,
      MultilevelPageTreeProvider pageTreeProvider, ErrorHandler errorHandler,
      SpaceLoader spaceLoader) {
    return new DragMoveEffectHandler(movePageProvider, pageTreeProvider, errorHandler, spaceLoader);
  }
}

/*
 * Builds DefaultMultilevelPageTreeProvider objects from a TreeProvider, a coroutine dispatcher,
 * the interaction coordinator and the error handler. Only providers are stored, so each get()
 * resolves all four at that moment and builds a new page tree provider via newInstance. Whether
 * the dependencies are shared between builds depends on what each provider returns.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree;

import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultMultilevelPageTreeProvider_Factory implements Factory<DefaultMultilevelPageTreeProvider> {
  /**
   * Despite the name, this is a Provider of TreeProvider, not a TreeProvider itself; get() unwraps
   * it.
   */
  private final Provider<TreeProvider> treeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<MultilevelPageTreeInteractionCoordinator> interactionCoordinatorProvider;

  private final Provider<MultilevelPageTreeErrorHandler> errorHandlerProvider;

  public DefaultMultilevelPageTreeProvider_Factory(Provider<TreeProvider> treeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MultilevelPageTreeInteractionCoordinator> interactionCoordinatorProvider,
      Provider<MultilevelPageTreeErrorHandler> errorHandlerProvider) {
    this.treeProvider = treeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.interactionCoordinatorProvider = interactionCoordinatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DefaultMultilevelPageTreeProvider get() {
    // All four dependencies are resolved eagerly here, in constructor order, before the page tree
    // provider exists.
    return newInstance(treeProvider.get(), ioDispatcherProvider.get(), interactionCoordinatorProvider.get(), errorHandlerProvider.get());
  }

  public static DefaultMultilevelPageTreeProvider_Factory create(
      Provider<TreeProvider> treeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MultilevelPageTreeInteractionCoordinator> interactionCoordinatorProvider,
      Provider<MultilevelPageTreeErrorHandler> errorHandlerProvider) {
    return new DefaultMultilevelPageTreeProvider_Factory(treeProvider, ioDispatcherProvider, interactionCoordinatorProvider, errorHandlerProvider);
  }

  /**
   * Direct construction entry that takes already resolved dependencies in the same order get()
   * uses.
   */
  public static DefaultMultilevelPageTreeProvider newInstance(TreeProvider treeProvider,
      CoroutineDispatcher ioDispatcher,
      MultilevelPageTreeInteractionCoordinator interactionCoordinator,
      MultilevelPageTreeErrorHandler errorHandler) {
    return new DefaultMultilevelPageTreeProvider(treeProvider, ioDispatcher, interactionCoordinator, errorHandler);
  }
}

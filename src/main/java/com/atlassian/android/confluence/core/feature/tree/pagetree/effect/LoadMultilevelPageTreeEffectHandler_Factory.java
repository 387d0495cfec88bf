/*
 * Builds LoadMultilevelPageTreeEffectHandler objects from five providers: a tree-specific error
 * handler, the multilevel page tree provider, a local space updater, a coroutine dispatcher and a
 * coroutine scope. The providers are stored at construction and resolved only when get() runs.
 * Their results are then passed through newInstance in a fixed order.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect;

import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceLocalUpdater;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeErrorHandler;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class LoadMultilevelPageTreeEffectHandler_Factory implements Factory<LoadMultilevelPageTreeEffectHandler> {
  private final Provider<MultilevelPageTreeErrorHandler> errorHandlerProvider;

  private final Provider<MultilevelPageTreeProvider> multilevelPageTreeProvider;

  private final Provider<SpaceLocalUpdater> spaceLocalUpdaterProvider;

  /**
   * Passed on as the handler's ioDispatcher argument. This provider alone decides which dispatcher
   * that is.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Passed on as siteScope. The handler gets whatever scope instance this provider returns, so
   * that scope's lifetime is set outside this factory.
   */
  private final Provider<CoroutineScope> siteScopeProvider;

  public LoadMultilevelPageTreeEffectHandler_Factory(
      Provider<MultilevelPageTreeErrorHandler> errorHandlerProvider,
      Provider<MultilevelPageTreeProvider> multilevelPageTreeProvider,
      Provider<SpaceLocalUpdater> spaceLocalUpdaterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> siteScopeProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.multilevelPageTreeProvider = multilevelPageTreeProvider;
    this.spaceLocalUpdaterProvider = spaceLocalUpdaterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.siteScopeProvider = siteScopeProvider;
  }

  @Override
  public LoadMultilevelPageTreeEffectHandler get() {
    // Each call resolves all five providers in turn and creates a new handler, with nothing cached
    // here. If a provider throws, construction stops before the handler exists.
    return newInstance(errorHandlerProvider.get(), multilevelPageTreeProvider.get(), spaceLocalUpdaterProvider.get(), ioDispatcherProvider.get(), siteScopeProvider.get());
  }

  public static LoadMultilevelPageTreeEffectHandler_Factory create(
      Provider<MultilevelPageTreeErrorHandler> errorHandlerProvider,
      Provider<MultilevelPageTreeProvider> multilevelPageTreeProvider,
      Provider<SpaceLocalUpdater> spaceLocalUpdaterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> siteScopeProvider) {
    return new LoadMultilevelPageTreeEffectHandler_Factory(errorHandlerProvider, multilevelPageTreeProvider, spaceLocalUpdaterProvider, ioDispatcherProvider, siteScopeProvider);
  }

  /**
   * Takes dependencies in the exact order of the handler's constructor. Because every parameter
   * has a distinct type, a mismatched argument order fails to compile instead of miswiring
   * silently.
   */
  public static LoadMultilevelPageTreeEffectHandler newInstance(
      MultilevelPageTreeErrorHandler errorHandler,
      MultilevelPageTreeProvider multilevelPageTreeProvider,
      SpaceLocalUpdater spaceLocalUpdater, CoroutineDispatcher ioDispatcher,
      CoroutineScope siteScope) {
    return new LoadMultilevelPageTreeEffectHandler(errorHandler, multilevelPageTreeProvider, spaceLocalUpdater, ioDispatcher, siteScope);
  }
}

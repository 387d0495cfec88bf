/*
 * Supplies SetNewLocationEffectHandler objects built from a tree configuration, a space loader and
 * an error handler. The three providers are kept from construction and resolved only when get()
 * runs, so each call yields a new handler.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNewLocationEffectHandler_Factory implements Factory<SetNewLocationEffectHandler> {
  private final Provider<TreeConfiguration> treeConfigurationProvider;

  private final Provider<SpaceLoader> spaceLoaderProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public SetNewLocationEffectHandler_Factory(
      Provider<TreeConfiguration> treeConfigurationProvider,
      Provider<SpaceLoader> spaceLoaderProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.treeConfigurationProvider = treeConfigurationProvider;
    this.spaceLoaderProvider = spaceLoaderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SetNewLocationEffectHandler get() {
    // Providers are resolved in constructor order: configuration, then space loader, then error
    // handler.
    return newInstance(treeConfigurationProvider.get(), spaceLoaderProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Returns a new factory on every call, because each factory binds the given providers and no
   * shared instance is kept.
   */
  public static SetNewLocationEffectHandler_Factory create(
      Provider<TreeConfiguration> treeConfigurationProvider,
      Provider<SpaceLoader> spaceLoaderProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new SetNewLocationEffectHandler_Factory(treeConfigurationProvider, spaceLoaderProvider, errorHandlerProvider);
  }

  /**
   * Lets callers build a handler from dependencies they already hold, bypassing the providers
   * entirely.
   */
  public static SetNewLocationEffectHandler newInstance(TreeConfiguration treeConfiguration,
      SpaceLoader spaceLoader, ErrorHandler errorHandler) {
    return new SetNewLocationEffectHandler(treeConfiguration, spaceLoader, errorHandler);
  }
}

/*
 * Assembles CreateSpaceEffectHandler from five collaborators: a space creation provider, a request
 * validator, a local space updater, an error handler and a cache updater for the legacy page tree
 * data. One Provider is stored per collaborator, and all five are resolved only when get runs.
 * They are then forwarded in a fixed order to newInstance, which calls the handler's constructor.
 * The static create builds the factory from the providers, and newInstance builds a handler from
 * instances that have already been resolved.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceCreateProvider;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceLocalUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSpaceEffectHandler_Factory implements Factory<CreateSpaceEffectHandler> {
  private final Provider<SpaceCreateProvider> createProvider;

  private final Provider<SpaceRequestValidator> localValidatorProvider;

  private final Provider<SpaceLocalUpdater> updaterProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider;

  public CreateSpaceEffectHandler_Factory(Provider<SpaceCreateProvider> createProvider,
      Provider<SpaceRequestValidator> localValidatorProvider,
      Provider<SpaceLocalUpdater> updaterProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider) {
    this.createProvider = createProvider;
    this.localValidatorProvider = localValidatorProvider;
    this.updaterProvider = updaterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.legacyCacheUpdaterProvider = legacyCacheUpdaterProvider;
  }

  @Override
  public CreateSpaceEffectHandler get() {
    // Providers are resolved left to right: create, validator, updater, error handler, cache
    // updater. If any of them throws, no handler is built, and every successful call yields a new
    // handler.
    return newInstance(createProvider.get(), localValidatorProvider.get(), updaterProvider.get(), errorHandlerProvider.get(), legacyCacheUpdaterProvider.get());
  }

  public static CreateSpaceEffectHandler_Factory create(
      Provider<SpaceCreateProvider> createProvider,
      Provider<SpaceRequestValidator> localValidatorProvider,
      Provider<SpaceLocalUpdater> updaterProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider) {
    return new CreateSpaceEffectHandler_Factory(createProvider, localValidatorProvider, updaterProvider, errorHandlerProvider, legacyCacheUpdaterProvider);
  }

  /**
   * The arguments are passed to the constructor by position, so this signature and the call in get
   * must keep the constructor's parameter order.
   */
  public static CreateSpaceEffectHandler newInstance(SpaceCreateProvider createProvider,
      SpaceRequestValidator localValidator, SpaceLocalUpdater updater,
      ErrorHandler errorHandler, LegacySpaceCacheUpdater legacyCacheUpdater) {
    return new CreateSpaceEffectHandler(createProvider, localValidator, updater, errorHandler, legacyCacheUpdater);
  }
}

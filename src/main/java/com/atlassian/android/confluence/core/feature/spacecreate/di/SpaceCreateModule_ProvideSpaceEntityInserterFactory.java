/*
 * Adapts a SpaceCreateModule provider method into a Dagger Factory for the SpaceEntityInserter
 * type. get takes a RoomSpaceEntityInserter from the provider and lets the module's
 * provideSpaceEntityInserter decide which SpaceEntityInserter to return. The choice of
 * implementation therefore lives in the module, not in this factory.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.di;

import com.atlassian.android.confluence.core.feature.spacecreate.provider.RoomSpaceEntityInserter;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceEntityInserter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpaceCreateModule_ProvideSpaceEntityInserterFactory implements Factory<SpaceEntityInserter> {
  /**
   * This module instance's method is called on every get, so the same module object serves all
   * calls.
   */
  private final SpaceCreateModule module;

  private final Provider<RoomSpaceEntityInserter> implProvider;

  public SpaceCreateModule_ProvideSpaceEntityInserterFactory(SpaceCreateModule module,
      Provider<RoomSpaceEntityInserter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SpaceEntityInserter get() {
    return provideSpaceEntityInserter(module, implProvider.get());
  }

  public static SpaceCreateModule_ProvideSpaceEntityInserterFactory create(SpaceCreateModule module,
      Provider<RoomSpaceEntityInserter> implProvider) {
    return new SpaceCreateModule_ProvideSpaceEntityInserterFactory(module, implProvider);
  }

  public static SpaceEntityInserter provideSpaceEntityInserter(SpaceCreateModule instance,
      RoomSpaceEntityInserter impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands null to its callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSpaceEntityInserter(impl));
  }
}

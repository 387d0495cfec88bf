/*
 * Provides SpaceIdProvider for Dagger. get() takes a DefaultSpaceIdProvider from the stored
 * provider and passes it to FullPageEditorModule.provideSpaceIdProvider, and the returned value is
 * null-checked. The static methods expose the same two steps to component code.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSpaceIdProvider;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SpaceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_ProvideSpaceIdProviderFactory implements Factory<SpaceIdProvider> {
  private final FullPageEditorModule module;

  /**
   * Despite its name, this holds a Provider of the concrete DefaultSpaceIdProvider, not the
   * SpaceIdProvider interface that this factory outputs.
   */
  private final Provider<DefaultSpaceIdProvider> spaceIdProvider;

  public FullPageEditorModule_ProvideSpaceIdProviderFactory(FullPageEditorModule module,
      Provider<DefaultSpaceIdProvider> spaceIdProvider) {
    this.module = module;
    this.spaceIdProvider = spaceIdProvider;
  }

  @Override
  public SpaceIdProvider get() {
    // The concrete provider is resolved on every call, so no object is held by this factory.
    return provideSpaceIdProvider(module, spaceIdProvider.get());
  }

  public static FullPageEditorModule_ProvideSpaceIdProviderFactory create(
      FullPageEditorModule module, Provider<DefaultSpaceIdProvider> spaceIdProvider) {
    return new FullPageEditorModule_ProvideSpaceIdProviderFactory(module, spaceIdProvider);
  }

  public static SpaceIdProvider provideSpaceIdProvider(FullPageEditorModule instance,
      DefaultSpaceIdProvider spaceIdProvider) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSpaceIdProvider(spaceIdProvider));
  }
}

/*
 * Supplies a SpaceListCombinedTrackerFactory by handing a DefaultSpaceListCombinedTrackerFactory
 * to TreeViewerTrackerModule.provideDefaultSpaceListCombinedTrackerFactory, as a Dagger Factory.
 * Each get() resolves the implementation, has the module return it under the interface type and
 * null-checks the result. The static create and provide methods let callers build this factory or
 * run the same step without holding an instance.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceListCombinedTrackerFactory;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTrackerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeViewerTrackerModule_ProvideDefaultSpaceListCombinedTrackerFactoryFactory implements Factory<SpaceListCombinedTrackerFactory> {
  private final TreeViewerTrackerModule module;

  private final Provider<DefaultSpaceListCombinedTrackerFactory> implProvider;

  public TreeViewerTrackerModule_ProvideDefaultSpaceListCombinedTrackerFactoryFactory(
      TreeViewerTrackerModule module, Provider<DefaultSpaceListCombinedTrackerFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SpaceListCombinedTrackerFactory get() {
    // The implementation is resolved before the module runs, and it is fetched again on every call
    // rather than cached here.
    return provideDefaultSpaceListCombinedTrackerFactory(module, implProvider.get());
  }

  public static TreeViewerTrackerModule_ProvideDefaultSpaceListCombinedTrackerFactoryFactory create(
      TreeViewerTrackerModule module,
      Provider<DefaultSpaceListCombinedTrackerFactory> implProvider) {
    return new TreeViewerTrackerModule_ProvideDefaultSpaceListCombinedTrackerFactoryFactory(module, implProvider);
  }

  public static SpaceListCombinedTrackerFactory provideDefaultSpaceListCombinedTrackerFactory(
      TreeViewerTrackerModule instance, DefaultSpaceListCombinedTrackerFactory impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null tracker factory.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultSpaceListCombinedTrackerFactory(impl));
  }
}

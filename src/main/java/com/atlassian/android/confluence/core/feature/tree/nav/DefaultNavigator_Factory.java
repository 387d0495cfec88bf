/*
 * Builds DefaultNavigator instances as a Dagger Factory by calling its constructor directly, with
 * no module involved. Each get() resolves a QueuedAndroidNavController, a TreeConfiguration and a
 * SpaceLoader from their providers and passes them to newInstance in that order. The static create
 * and newInstance methods let callers build the factory or a navigator without first holding a
 * factory instance.
 */
package com.atlassian.android.confluence.core.feature.tree.nav;

import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultNavigator_Factory implements Factory<DefaultNavigator> {
  private final Provider<QueuedAndroidNavController> androidNavControllerProvider;

  private final Provider<TreeConfiguration> treeConfigurationProvider;

  private final Provider<SpaceLoader> spaceLoaderProvider;

  public DefaultNavigator_Factory(
      Provider<QueuedAndroidNavController> androidNavControllerProvider,
      Provider<TreeConfiguration> treeConfigurationProvider,
      Provider<SpaceLoader> spaceLoaderProvider) {
    this.androidNavControllerProvider = androidNavControllerProvider;
    this.treeConfigurationProvider = treeConfigurationProvider;
    this.spaceLoaderProvider = spaceLoaderProvider;
  }

  @Override
  public DefaultNavigator get() {
    // Java evaluates arguments left to right, so the nav controller is resolved first and the
    // space loader last; a failing provider stops the later ones from being asked.
    return newInstance(androidNavControllerProvider.get(), treeConfigurationProvider.get(), spaceLoaderProvider.get());
  }

  public static DefaultNavigator_Factory create(
      Provider<QueuedAndroidNavController> androidNavControllerProvider,
      Provider<TreeConfiguration> treeConfigurationProvider,
      Provider<SpaceLoader> spaceLoaderProvider) {
    return new DefaultNavigator_Factory(androidNavControllerProvider, treeConfigurationProvider, spaceLoaderProvider);
  }

  /**
   * A constructor result cannot be null, so there is no null check here, unlike the module-backed
   * factories.
   */
  public static DefaultNavigator newInstance(QueuedAndroidNavController androidNavController,
      TreeConfiguration treeConfiguration, SpaceLoader spaceLoader) {
    // The parameter order must match the DefaultNavigator constructor, since all three are
    // distinct types passed by position.
    return new DefaultNavigator(androidNavController, treeConfiguration, spaceLoader);
  }
}

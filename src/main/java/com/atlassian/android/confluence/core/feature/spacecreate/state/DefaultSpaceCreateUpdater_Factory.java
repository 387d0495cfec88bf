/*
 * Creates DefaultSpaceCreateUpdater objects that use a SpaceKeyGenerator taken from its provider.
 * get delegates to newInstance, and create wraps a given provider in a new factory.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.state;

import com.atlassian.android.confluence.core.feature.spacecreate.SpaceKeyGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSpaceCreateUpdater_Factory implements Factory<DefaultSpaceCreateUpdater> {
  private final Provider<SpaceKeyGenerator> keyGeneratorProvider;

  public DefaultSpaceCreateUpdater_Factory(Provider<SpaceKeyGenerator> keyGeneratorProvider) {
    this.keyGeneratorProvider = keyGeneratorProvider;
  }

  @Override
  public DefaultSpaceCreateUpdater get() {
    // A new updater is built on every call, each with whatever generator the provider returns at
    // that moment.
    return newInstance(keyGeneratorProvider.get());
  }

  public static DefaultSpaceCreateUpdater_Factory create(
      Provider<SpaceKeyGenerator> keyGeneratorProvider) {
    return new DefaultSpaceCreateUpdater_Factory(keyGeneratorProvider);
  }

  public static DefaultSpaceCreateUpdater newInstance(SpaceKeyGenerator keyGenerator) {
    return new DefaultSpaceCreateUpdater(keyGenerator);
  }
}

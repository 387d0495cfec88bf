/*
 * Dagger factory for DefaultUpdatePageInputFactory; every get() constructs a fresh object, so two
 * calls never hand back the same instance.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUpdatePageInputFactory_Factory implements Factory<DefaultUpdatePageInputFactory> {
  private final Provider<Boolean> collabEditImmediateRestrictionsProvider;

  public DefaultUpdatePageInputFactory_Factory(Provider<Boolean> collabEditImmediateRestrictionsProvider) {
    this.collabEditImmediateRestrictionsProvider = collabEditImmediateRestrictionsProvider;
  }

  @Override
  public DefaultUpdatePageInputFactory get() {
    // Construction lives in the static newInstance, which code outside the Dagger graph can call
    // as well.
    return newInstance();
  }

  public static DefaultUpdatePageInputFactory_Factory create(Provider<Boolean> collabEditImmediateRestrictionsProvider) {
    return new DefaultUpdatePageInputFactory_Factory(collabEditImmediateRestrictionsProvider);
  }

  public static DefaultUpdatePageInputFactory newInstance() {
    return new DefaultUpdatePageInputFactory();
  }
}

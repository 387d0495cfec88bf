/*
 * Dagger factory that builds a new DefaultRestPublishPageFactory on every get() call, through the
 * static newInstance, so repeated calls never return the same object.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRestPublishPageFactory_Factory implements Factory<DefaultRestPublishPageFactory> {
  private final Provider<Boolean> collabEditImmediateRestrictionsProvider;

  public DefaultRestPublishPageFactory_Factory(Provider<Boolean> collabEditImmediateRestrictionsProvider) {
    this.collabEditImmediateRestrictionsProvider = collabEditImmediateRestrictionsProvider;
  }

  @Override
  public DefaultRestPublishPageFactory get() {
    // Shares the static newInstance with direct callers, so both paths construct the object
    // identically.
    return newInstance();
  }

  public static DefaultRestPublishPageFactory_Factory create(Provider<Boolean> collabEditImmediateRestrictionsProvider) {
    return new DefaultRestPublishPageFactory_Factory(collabEditImmediateRestrictionsProvider);
  }

  public static DefaultRestPublishPageFactory newInstance() {
    return new DefaultRestPublishPageFactory();
  }
}

/*
 * Dagger factory that builds a DefaultUserClient from a ConnieDbClient. get takes a client from
 * the provider on every call and keeps no instance of its own; newInstance calls the constructor
 * directly.
 */
package com.atlassian.android.confluence.core.common.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserClient_Factory implements Factory<DefaultUserClient> {
  private final Provider<ConnieDbClient> dbClientProvider;

  public DefaultUserClient_Factory(Provider<ConnieDbClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public DefaultUserClient get() {
    return newInstance(dbClientProvider.get());
  }

  public static DefaultUserClient_Factory create(Provider<ConnieDbClient> dbClientProvider) {
    return new DefaultUserClient_Factory(dbClientProvider);
  }

  public static DefaultUserClient newInstance(ConnieDbClient dbClient) {
    return new DefaultUserClient(dbClient);
  }
}

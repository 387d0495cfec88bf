/*
 * Builds DefaultPageBodyProvider objects for injection from two held providers, one for the Apollo
 * page client and one for the page body DAO. get pulls one value from each and hands both to
 * newInstance, the only place the constructor is called, so a change to the constructor's
 * parameters must be mirrored in newInstance, get and create.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.provider;

import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloPageClient;
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPageBodyProvider_Factory implements Factory<DefaultPageBodyProvider> {
  private final Provider<ApolloPageClient> apolloPageClientProvider;

  private final Provider<PageBodyEntityDao> pageBodyEntityDaoProvider;

  public DefaultPageBodyProvider_Factory(Provider<ApolloPageClient> apolloPageClientProvider,
      Provider<PageBodyEntityDao> pageBodyEntityDaoProvider) {
    this.apolloPageClientProvider = apolloPageClientProvider;
    this.pageBodyEntityDaoProvider = pageBodyEntityDaoProvider;
  }

  @Override
  public DefaultPageBodyProvider get() {
    // Each call builds a new provider object; whether the client and DAO are shared between calls
    // depends on the Provider objects passed in.
    return newInstance(apolloPageClientProvider.get(), pageBodyEntityDaoProvider.get());
  }

  public static DefaultPageBodyProvider_Factory create(
      Provider<ApolloPageClient> apolloPageClientProvider,
      Provider<PageBodyEntityDao> pageBodyEntityDaoProvider) {
    return new DefaultPageBodyProvider_Factory(apolloPageClientProvider, pageBodyEntityDaoProvider);
  }

  public static DefaultPageBodyProvider newInstance(ApolloPageClient apolloPageClient,
      PageBodyEntityDao pageBodyEntityDao) {
    return new DefaultPageBodyProvider(apolloPageClient, pageBodyEntityDao);
  }
}

/*
 * Builds ApolloRecentActivitiesNetworkRequester objects for Dagger from three injected providers:
 * an Apollo GraphQL client, a SiteConfig and a Site. Each call to get pulls one value from every
 * provider and hands the three values to newInstance, which calls the constructor. Nothing is
 * cached in the factory, so whether requesters share a client, config or site depends only on how
 * those providers are bound.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.internal.site.Site;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApolloRecentActivitiesNetworkRequester_Factory implements Factory<ApolloRecentActivitiesNetworkRequester> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<Site> siteProvider;

  public ApolloRecentActivitiesNetworkRequester_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<SiteConfig> siteConfigProvider, Provider<Site> siteProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public ApolloRecentActivitiesNetworkRequester get() {
    // Values are passed in the constructor's order: client, then config, then site.
    return newInstance(apolloClientProvider.get(), siteConfigProvider.get(), siteProvider.get());
  }

  public static ApolloRecentActivitiesNetworkRequester_Factory create(
      Provider<ApolloClient> apolloClientProvider, Provider<SiteConfig> siteConfigProvider,
      Provider<Site> siteProvider) {
    return new ApolloRecentActivitiesNetworkRequester_Factory(apolloClientProvider, siteConfigProvider, siteProvider);
  }

  public static ApolloRecentActivitiesNetworkRequester newInstance(ApolloClient apolloClient,
      SiteConfig siteConfig, Site site) {
    return new ApolloRecentActivitiesNetworkRequester(apolloClient, siteConfig, site);
  }
}

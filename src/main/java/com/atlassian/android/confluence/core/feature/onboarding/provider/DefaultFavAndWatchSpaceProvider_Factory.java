/*
 * Builds DefaultFavAndWatchSpaceProvider instances for Dagger from a RestSpaceClient provider.
 * get() resolves the REST client and newInstance() hands it to the constructor; create() is a
 * static alternative to the public constructor.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider;

import com.atlassian.android.confluence.core.feature.spaces.data.network.RestSpaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFavAndWatchSpaceProvider_Factory
    implements Factory<DefaultFavAndWatchSpaceProvider> {
  private final Provider<RestSpaceClient> spaceRestClientProvider;

  public DefaultFavAndWatchSpaceProvider_Factory(
      Provider<RestSpaceClient> spaceRestClientProvider) {
    this.spaceRestClientProvider = spaceRestClientProvider;
  }

  @Override
  public DefaultFavAndWatchSpaceProvider get() {
    // Every call yields a separate DefaultFavAndWatchSpaceProvider, even if the RestSpaceClient
    // provider returns the same client each time.
    return newInstance(spaceRestClientProvider.get());
  }

  public static DefaultFavAndWatchSpaceProvider_Factory create(
      Provider<RestSpaceClient> spaceRestClientProvider) {
    return new DefaultFavAndWatchSpaceProvider_Factory(spaceRestClientProvider);
  }

  public static DefaultFavAndWatchSpaceProvider newInstance(RestSpaceClient spaceRestClient) {
    return new DefaultFavAndWatchSpaceProvider(spaceRestClient);
  }
}

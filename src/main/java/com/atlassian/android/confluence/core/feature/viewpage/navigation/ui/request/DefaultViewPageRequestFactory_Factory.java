/*
 * Builds a DefaultViewPageRequestFactory from a remote page-id provider and a space provider.
 * create wraps the two Providers, and get pulls one value from each and constructs a new factory
 * on every call.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request;

import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.RemotePageIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultViewPageRequestFactory_Factory implements Factory<DefaultViewPageRequestFactory> {
  private final Provider<RemotePageIdProvider> remotePageIdProvider;

  private final Provider<SpaceProvider> spaceProvider;

  public DefaultViewPageRequestFactory_Factory(Provider<RemotePageIdProvider> remotePageIdProvider,
      Provider<SpaceProvider> spaceProvider) {
    this.remotePageIdProvider = remotePageIdProvider;
    this.spaceProvider = spaceProvider;
  }

  @Override
  public DefaultViewPageRequestFactory get() {
    // Both get() calls run on every invocation, remotePageIdProvider first, so the results are
    // never cached here and a failure in the first stops the second from running.
    return newInstance(remotePageIdProvider.get(), spaceProvider.get());
  }

  public static DefaultViewPageRequestFactory_Factory create(
      Provider<RemotePageIdProvider> remotePageIdProvider, Provider<SpaceProvider> spaceProvider) {
    return new DefaultViewPageRequestFactory_Factory(remotePageIdProvider, spaceProvider);
  }

  /**
   * Builds the object directly from ready values, with no Provider involved.
   */
  public static DefaultViewPageRequestFactory newInstance(RemotePageIdProvider remotePageIdProvider,
      SpaceProvider spaceProvider) {
    return new DefaultViewPageRequestFactory(remotePageIdProvider, spaceProvider);
  }
}

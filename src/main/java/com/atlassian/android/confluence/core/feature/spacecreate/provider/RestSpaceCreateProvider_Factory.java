/*
 * Supplies RestSpaceCreateProvider objects to the injection graph. On each get call it resolves a
 * SpaceCreateApiInterface from its provider and passes it to the constructor through newInstance.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.provider;

import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestSpaceCreateProvider_Factory implements Factory<RestSpaceCreateProvider> {
  /**
   * The API interface is kept behind a provider, so it is looked up when get runs rather than when
   * the factory is built.
   */
  private final Provider<SpaceCreateApiInterface> spaceCreateApiInterfaceProvider;

  public RestSpaceCreateProvider_Factory(
      Provider<SpaceCreateApiInterface> spaceCreateApiInterfaceProvider) {
    this.spaceCreateApiInterfaceProvider = spaceCreateApiInterfaceProvider;
  }

  @Override
  public RestSpaceCreateProvider get() {
    return newInstance(spaceCreateApiInterfaceProvider.get());
  }

  public static RestSpaceCreateProvider_Factory create(
      Provider<SpaceCreateApiInterface> spaceCreateApiInterfaceProvider) {
    return new RestSpaceCreateProvider_Factory(spaceCreateApiInterfaceProvider);
  }

  /**
   * This can be called on its own when the caller already holds an API interface and needs no
   * provider.
   */
  public static RestSpaceCreateProvider newInstance(SpaceCreateApiInterface spaceCreateApiInterface) {
    return new RestSpaceCreateProvider(spaceCreateApiInterface);
  }
}

/*
 * Makes DefaultUserTypeProvider instances available to Dagger from a SpacesCountClient provider,
 * so which client each new object receives is decided by that provider's binding. get() resolves
 * the client and newInstance() builds the user-type provider around it.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider;

import com.atlassian.android.confluence.core.feature.onboarding.network.SpacesCountClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserTypeProvider_Factory implements Factory<DefaultUserTypeProvider> {
  private final Provider<SpacesCountClient> spacesCountClientProvider;

  public DefaultUserTypeProvider_Factory(
      Provider<SpacesCountClient> spacesCountClientProvider) {
    this.spacesCountClientProvider = spacesCountClientProvider;
  }

  @Override
  public DefaultUserTypeProvider get() {
    // Resolves the client and constructs a new DefaultUserTypeProvider on every call, so no
    // instance is reused.
    return newInstance(spacesCountClientProvider.get());
  }

  public static DefaultUserTypeProvider_Factory create(
      Provider<SpacesCountClient> spacesCountClientProvider) {
    return new DefaultUserTypeProvider_Factory(spacesCountClientProvider);
  }

  public static DefaultUserTypeProvider newInstance(SpacesCountClient spacesCountClient) {
    return new DefaultUserTypeProvider(spacesCountClient);
  }
}

/*
 * Binds SuggestedSpacesClient by handing an ApolloSuggestedSpacesClient taken from implProvider to
 * the module's provideSuggestedSpacesClient and returning its non-null result. get() goes through
 * the static helper, so both the instance and the static path end in the same null check.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSuggestedSpacesClient;
import com.atlassian.android.confluence.core.feature.onboarding.network.SuggestedSpacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingModule_ProvideSuggestedSpacesClientFactory implements Factory<SuggestedSpacesClient> {
  private final OnboardingModule module;

  // Holds a provider rather than a client, so no client is created until get() is called.
  private final Provider<ApolloSuggestedSpacesClient> implProvider;

  public OnboardingModule_ProvideSuggestedSpacesClientFactory(OnboardingModule module,
      Provider<ApolloSuggestedSpacesClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SuggestedSpacesClient get() {
    return provideSuggestedSpacesClient(module, implProvider.get());
  }

  public static OnboardingModule_ProvideSuggestedSpacesClientFactory create(OnboardingModule module,
      Provider<ApolloSuggestedSpacesClient> implProvider) {
    return new OnboardingModule_ProvideSuggestedSpacesClientFactory(module, implProvider);
  }

  public static SuggestedSpacesClient provideSuggestedSpacesClient(OnboardingModule instance,
      ApolloSuggestedSpacesClient impl) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSuggestedSpacesClient(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Binds SuggestedSpacesMixedFlavorsClient through the module method
 * provideSuggestedSpacesMultipleFlavorsClient, whose name differs from the returned type's. get()
 * pulls an ApolloSuggestedSpacesMixedFlavorsClient from implProvider, passes it to that module
 * method and returns the result after rejecting null with a NullPointerException.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSuggestedSpacesMixedFlavorsClient;
import com.atlassian.android.confluence.core.feature.onboarding.network.SuggestedSpacesMixedFlavorsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingModule_ProvideSuggestedSpacesMultipleFlavorsClientFactory implements Factory<SuggestedSpacesMixedFlavorsClient> {
  private final OnboardingModule module;

  // Source of the concrete client; it is read only inside get().
  private final Provider<ApolloSuggestedSpacesMixedFlavorsClient> implProvider;

  public OnboardingModule_ProvideSuggestedSpacesMultipleFlavorsClientFactory(
      OnboardingModule module,
      Provider<ApolloSuggestedSpacesMixedFlavorsClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SuggestedSpacesMixedFlavorsClient get() {
    // Calls the static helper named after the module method; the impl is requested before the
    // module is involved.
    return provideSuggestedSpacesMultipleFlavorsClient(module, implProvider.get());
  }

  public static OnboardingModule_ProvideSuggestedSpacesMultipleFlavorsClientFactory create(
      OnboardingModule module,
      Provider<ApolloSuggestedSpacesMixedFlavorsClient> implProvider) {
    return new OnboardingModule_ProvideSuggestedSpacesMultipleFlavorsClientFactory(module, implProvider);
  }

  public static SuggestedSpacesMixedFlavorsClient provideSuggestedSpacesMultipleFlavorsClient(
      OnboardingModule instance, ApolloSuggestedSpacesMixedFlavorsClient impl) {
    // A null result from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideSuggestedSpacesMultipleFlavorsClient(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Binds SpacesCountClient by passing an ApolloSpacesCountClient from implProvider through the
 * module's provideSpacesCountClient. The factory keeps no state beyond the module and the provider
 * it is given, and a null return from the module becomes a NullPointerException.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSpacesCountClient;
import com.atlassian.android.confluence.core.feature.onboarding.network.SpacesCountClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingModule_ProvideSpacesCountClientFactory implements Factory<SpacesCountClient> {
  private final OnboardingModule module;

  private final Provider<ApolloSpacesCountClient> implProvider;

  public OnboardingModule_ProvideSpacesCountClientFactory(OnboardingModule module,
      Provider<ApolloSpacesCountClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SpacesCountClient get() {
    // Resolves the impl first, so a failure inside implProvider surfaces before the module method
    // is called.
    return provideSpacesCountClient(module, implProvider.get());
  }

  public static OnboardingModule_ProvideSpacesCountClientFactory create(OnboardingModule module,
      Provider<ApolloSpacesCountClient> implProvider) {
    return new OnboardingModule_ProvideSpacesCountClientFactory(module, implProvider);
  }

  public static SpacesCountClient provideSpacesCountClient(OnboardingModule instance,
      ApolloSpacesCountClient impl) {
    return Preconditions.checkNotNull(instance.provideSpacesCountClient(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}

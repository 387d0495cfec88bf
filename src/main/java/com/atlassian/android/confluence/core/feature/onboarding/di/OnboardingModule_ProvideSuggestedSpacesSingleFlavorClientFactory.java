/*
 * Binds SuggestedSpacesSingleFlavorClient by taking an ApolloSuggestedSpacesSingleFlavorClient
 * from implProvider and returning what the module's provideSuggestedSpacesSingleFlavorClient makes
 * of it. The only state is the module and the provider, both set once in the constructor. Each
 * get() goes through the static helper, which throws NullPointerException if the module returns
 * null.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSuggestedSpacesSingleFlavorClient;
import com.atlassian.android.confluence.core.feature.onboarding.network.SuggestedSpacesSingleFlavorClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingModule_ProvideSuggestedSpacesSingleFlavorClientFactory implements Factory<SuggestedSpacesSingleFlavorClient> {
  private final OnboardingModule module;

  // Supplies the concrete client; it is not read until get() runs.
  private final Provider<ApolloSuggestedSpacesSingleFlavorClient> implProvider;

  public OnboardingModule_ProvideSuggestedSpacesSingleFlavorClientFactory(OnboardingModule module,
      Provider<ApolloSuggestedSpacesSingleFlavorClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SuggestedSpacesSingleFlavorClient get() {
    // Reads implProvider again on every call; any reuse across calls depends on that provider.
    return provideSuggestedSpacesSingleFlavorClient(module, implProvider.get());
  }

  public static OnboardingModule_ProvideSuggestedSpacesSingleFlavorClientFactory create(
      OnboardingModule module,
      Provider<ApolloSuggestedSpacesSingleFlavorClient> implProvider) {
    return new OnboardingModule_ProvideSuggestedSpacesSingleFlavorClientFactory(module, implProvider);
  }

  public static SuggestedSpacesSingleFlavorClient provideSuggestedSpacesSingleFlavorClient(
      OnboardingModule instance, ApolloSuggestedSpacesSingleFlavorClient impl) {
    return Preconditions.checkNotNull(instance.provideSuggestedSpacesSingleFlavorClient(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}

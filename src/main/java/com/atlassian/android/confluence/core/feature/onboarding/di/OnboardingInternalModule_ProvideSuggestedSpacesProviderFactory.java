/*
 * Supplies the SuggestedSpacesProvider binding. On each get() it takes a
 * DefaultSuggestedSpacesProvider from implProvider and passes it to the module's
 * provideSuggestedSpacesProvider. The static helper can also be called directly with a ready
 * instance, and both paths turn a null return from the module into a NullPointerException.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.DefaultSuggestedSpacesProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.SuggestedSpacesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OnboardingInternalModule_ProvideSuggestedSpacesProviderFactory implements Factory<SuggestedSpacesProvider> {
  private final OnboardingInternalModule module;

  private final Provider<DefaultSuggestedSpacesProvider> implProvider;

  public OnboardingInternalModule_ProvideSuggestedSpacesProviderFactory(
      OnboardingInternalModule module, Provider<DefaultSuggestedSpacesProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SuggestedSpacesProvider get() {
    // A new impl is requested from implProvider on every call; any reuse of instances comes from
    // that provider, not from this class.
    return provideSuggestedSpacesProvider(module, implProvider.get());
  }

  public static OnboardingInternalModule_ProvideSuggestedSpacesProviderFactory create(
      OnboardingInternalModule module, Provider<DefaultSuggestedSpacesProvider> implProvider) {
    return new OnboardingInternalModule_ProvideSuggestedSpacesProviderFactory(module, implProvider);
  }

  public static SuggestedSpacesProvider provideSuggestedSpacesProvider(
      OnboardingInternalModule instance, DefaultSuggestedSpacesProvider impl) {
    return Preconditions.checkNotNull(instance.provideSuggestedSpacesProvider(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Binds OnboardingStore to the module's result for a PrefsOnboardingStore. get() fetches that
 * store from implProvider and hands it to the module's provideStore, and the static provideStore
 * turns a null return into a NullPointerException.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.store.OnboardingStore;
import com.atlassian.android.confluence.core.feature.onboarding.store.PrefsOnboardingStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingModule_ProvideStoreFactory implements Factory<OnboardingStore> {
  private final OnboardingModule module;

  private final Provider<PrefsOnboardingStore> implProvider;

  public OnboardingModule_ProvideStoreFactory(OnboardingModule module,
      Provider<PrefsOnboardingStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OnboardingStore get() {
    // Nothing is cached here; each get() call goes back to implProvider and then to the module.
    return provideStore(module, implProvider.get());
  }

  public static OnboardingModule_ProvideStoreFactory create(OnboardingModule module,
      Provider<PrefsOnboardingStore> implProvider) {
    // Same as the constructor and does not call implProvider, so the provider only has to produce
    // values once get() runs.
    return new OnboardingModule_ProvideStoreFactory(module, implProvider);
  }

  public static OnboardingStore provideStore(OnboardingModule instance, PrefsOnboardingStore impl) {
    return Preconditions.checkNotNull(instance.provideStore(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}

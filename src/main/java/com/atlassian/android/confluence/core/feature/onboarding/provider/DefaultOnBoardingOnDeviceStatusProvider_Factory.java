/*
 * Supplies DefaultOnBoardingOnDeviceStatusProvider instances to Dagger, backed by whatever
 * OnboardingStore the stored provider returns. get() resolves the store on each call and
 * newInstance() constructs the status provider around it.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider;

import com.atlassian.android.confluence.core.feature.onboarding.store.OnboardingStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultOnBoardingOnDeviceStatusProvider_Factory
    implements Factory<DefaultOnBoardingOnDeviceStatusProvider> {
  private final Provider<OnboardingStore> storeProvider;

  public DefaultOnBoardingOnDeviceStatusProvider_Factory(
      Provider<OnboardingStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DefaultOnBoardingOnDeviceStatusProvider get() {
    // A fresh status provider is created per call; whether two of them share one store depends
    // entirely on the OnboardingStore binding.
    return newInstance(storeProvider.get());
  }

  public static DefaultOnBoardingOnDeviceStatusProvider_Factory create(
      Provider<OnboardingStore> storeProvider) {
    return new DefaultOnBoardingOnDeviceStatusProvider_Factory(storeProvider);
  }

  public static DefaultOnBoardingOnDeviceStatusProvider newInstance(OnboardingStore store) {
    return new DefaultOnBoardingOnDeviceStatusProvider(store);
  }
}

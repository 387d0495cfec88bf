/*
 * Builds DefaultOnBoardingProgressObserver instances directly through its constructor, with no
 * module step in between. get() fetches an OnBoardingOnDeviceStatusProvider from the injected
 * provider on each call and passes it to newInstance. Because the object comes from a constructor
 * and not from a module method, there is no null check on the result.
 */
package com.atlassian.android.confluence.core.feature.home.onboarding;

import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingOnDeviceStatusProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultOnBoardingProgressObserver_Factory implements Factory<DefaultOnBoardingProgressObserver> {
  private final Provider<OnBoardingOnDeviceStatusProvider> onBoardingStatusProvider;

  public DefaultOnBoardingProgressObserver_Factory(
      Provider<OnBoardingOnDeviceStatusProvider> onBoardingStatusProvider) {
    this.onBoardingStatusProvider = onBoardingStatusProvider;
  }

  @Override
  public DefaultOnBoardingProgressObserver get() {
    // The status provider is looked up when get() runs, not when the factory is created.
    return newInstance(onBoardingStatusProvider.get());
  }

  public static DefaultOnBoardingProgressObserver_Factory create(
      Provider<OnBoardingOnDeviceStatusProvider> onBoardingStatusProvider) {
    return new DefaultOnBoardingProgressObserver_Factory(onBoardingStatusProvider);
  }

  public static DefaultOnBoardingProgressObserver newInstance(
      OnBoardingOnDeviceStatusProvider onBoardingStatusProvider) {
    return new DefaultOnBoardingProgressObserver(onBoardingStatusProvider);
  }
}

/*
 * Hands out OnBoardingProgressObserver instances for Dagger. Each get resolves a
 * DefaultOnBoardingProgressObserver, gives it to HomeAccountModule's
 * provideOnBoardingProgressObserver, and returns that method's result. The static create and
 * provideOnBoardingProgressObserver entry points let wiring code either build the factory or call
 * the module path directly.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import com.atlassian.android.confluence.core.feature.home.onboarding.DefaultOnBoardingProgressObserver;
import com.atlassian.android.confluence.core.feature.home.onboarding.OnBoardingProgressObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeAccountModule_ProvideOnBoardingProgressObserverFactory
    implements Factory<OnBoardingProgressObserver> {
  private final HomeAccountModule module;

  /**
   * Held as a provider rather than an instance, so the concrete observer is only built when get is
   * called.
   */
  private final Provider<DefaultOnBoardingProgressObserver> implProvider;

  public HomeAccountModule_ProvideOnBoardingProgressObserverFactory(
      HomeAccountModule module, Provider<DefaultOnBoardingProgressObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OnBoardingProgressObserver get() {
    return provideOnBoardingProgressObserver(module, implProvider.get());
  }

  public static HomeAccountModule_ProvideOnBoardingProgressObserverFactory create(
      HomeAccountModule module, Provider<DefaultOnBoardingProgressObserver> implProvider) {
    return new HomeAccountModule_ProvideOnBoardingProgressObserverFactory(module, implProvider);
  }

  public static OnBoardingProgressObserver provideOnBoardingProgressObserver(
      HomeAccountModule instance, DefaultOnBoardingProgressObserver impl) {
    // Turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOnBoardingProgressObserver(impl));
  }
}

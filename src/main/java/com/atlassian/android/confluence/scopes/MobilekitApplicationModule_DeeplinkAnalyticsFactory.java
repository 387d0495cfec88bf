/*
 * Binds DeeplinkAnalytics to whatever MobilekitApplicationModule.deeplinkAnalytics returns for the
 * DebouncingDeeplinkAnalytics taken from the held Provider. get() reads that Provider again on
 * each call, so any sharing of the debouncing instance depends on that Provider's own binding.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.DebouncingDeeplinkAnalytics;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DeeplinkAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the DebouncingDeeplinkAnalytics to MobilekitApplicationModule.deeplinkAnalytics on every get(); a null result throws NullPointerException.
 */
public final class MobilekitApplicationModule_DeeplinkAnalyticsFactory implements Factory<DeeplinkAnalytics> {
  /**
   * Module instance whose method chooses the object returned.
   */
  private final MobilekitApplicationModule module;

  private final Provider<DebouncingDeeplinkAnalytics> implProvider;

  public MobilekitApplicationModule_DeeplinkAnalyticsFactory(MobilekitApplicationModule module, Provider<DebouncingDeeplinkAnalytics> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DeeplinkAnalytics get() {
    // Delegates to the static method, so both routes apply the same null check.
    return deeplinkAnalytics(module, implProvider.get());
  }

  public static MobilekitApplicationModule_DeeplinkAnalyticsFactory create(MobilekitApplicationModule module, Provider<DebouncingDeeplinkAnalytics> implProvider) {
    return new MobilekitApplicationModule_DeeplinkAnalyticsFactory(module, implProvider);
  }

  /**
   * Callable without a factory when the module and the implementation are already at hand.
   */
  public static DeeplinkAnalytics deeplinkAnalytics(MobilekitApplicationModule instance, DebouncingDeeplinkAnalytics impl) {
    return Preconditions.checkNotNullFromProvides(instance.deeplinkAnalytics(impl));
  }
}

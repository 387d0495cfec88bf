/*
 * Dagger factory for EngageKitDarkModeTrigger that holds four providers and resolves them only
 * when get() is called. get() fetches the user coroutine scope, active theme provider, onboarding
 * status provider and user tracker, then hands them in that order to newInstance, which runs the
 * constructor. create() and the constructor only store the providers.
 */
package com.atlassian.android.confluence.core.common.internal.account.engagekit;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.feature.account.theme.ActiveThemeProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingOnDeviceStatusProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class EngageKitDarkModeTrigger_Factory implements Factory<EngageKitDarkModeTrigger> {
  /**
   * Providers are kept unresolved, so no dependency is obtained until get() runs.
   */
  private final Provider<CoroutineScope> userScopeProvider;

  private final Provider<ActiveThemeProvider> activeThemeProvider;

  private final Provider<OnBoardingOnDeviceStatusProvider> onBoardingOnDeviceStatusProvider;

  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public EngageKitDarkModeTrigger_Factory(Provider<CoroutineScope> userScopeProvider,
      Provider<ActiveThemeProvider> activeThemeProvider,
      Provider<OnBoardingOnDeviceStatusProvider> onBoardingOnDeviceStatusProvider,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.userScopeProvider = userScopeProvider;
    this.activeThemeProvider = activeThemeProvider;
    this.onBoardingOnDeviceStatusProvider = onBoardingOnDeviceStatusProvider;
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public EngageKitDarkModeTrigger get() {
    // Each call yields a new trigger. The four argument types are all distinct, so putting them in
    // the wrong order fails to compile instead of binding the wrong dependency.
    return newInstance(userScopeProvider.get(), activeThemeProvider.get(), onBoardingOnDeviceStatusProvider.get(), connieUserTrackerProvider.get());
  }

  public static EngageKitDarkModeTrigger_Factory create(Provider<CoroutineScope> userScopeProvider,
      Provider<ActiveThemeProvider> activeThemeProvider,
      Provider<OnBoardingOnDeviceStatusProvider> onBoardingOnDeviceStatusProvider,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new EngageKitDarkModeTrigger_Factory(userScopeProvider, activeThemeProvider, onBoardingOnDeviceStatusProvider, connieUserTrackerProvider);
  }

  /**
   * Static entry point for callers that already hold the four dependencies and need no providers.
   */
  public static EngageKitDarkModeTrigger newInstance(CoroutineScope userScope,
      ActiveThemeProvider activeTheme,
      OnBoardingOnDeviceStatusProvider onBoardingOnDeviceStatus, ConnieUserTracker connieTrack) {
    return new EngageKitDarkModeTrigger(userScope, activeTheme, onBoardingOnDeviceStatus, connieTrack);
  }
}

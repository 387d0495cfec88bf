/*
 * Dagger factory that builds an AndroidDeviceIntegrityReporter. get() resolves analytics, the root
 * checker and the integrity store from their providers, in that order, and hands them to
 * LibAuthTokenModule. The factory caches nothing itself; the component wraps it in DoubleCheck so
 * the reporter is built once. The static provide method serves callers that already hold the three
 * values, and it rejects a null result from the module.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;
import com.atlassian.mobilekit.module.authentication.tokens.security.AndroidDeviceIntegrityReporter;
import com.atlassian.mobilekit.module.authentication.tokens.security.DeviceIntegrityStore;
import com.atlassian.mobilekit.module.authentication.tokens.security.SimpleRootChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvideAndroidDeviceIntegrityReporterFactory implements Factory<AndroidDeviceIntegrityReporter> {
  private final LibAuthTokenModule module;

  private final Provider<AuthTokenAnalytics> analyticsProvider;

  private final Provider<SimpleRootChecker> rootCheckerProvider;

  private final Provider<DeviceIntegrityStore> storeProvider;

  public LibAuthTokenModule_ProvideAndroidDeviceIntegrityReporterFactory(
      LibAuthTokenModule module, Provider<AuthTokenAnalytics> analyticsProvider,
      Provider<SimpleRootChecker> rootCheckerProvider,
      Provider<DeviceIntegrityStore> storeProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.rootCheckerProvider = rootCheckerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AndroidDeviceIntegrityReporter get() {
    // Each provider's get() may build its own object on first use, so this call can construct the
    // root checker and store along the way.
    return provideAndroidDeviceIntegrityReporter(module, analyticsProvider.get(), rootCheckerProvider.get(), storeProvider.get());
  }

  /**
   * Keeps the module and the three providers without resolving them; nothing is built until get()
   * is called.
   */
  public static LibAuthTokenModule_ProvideAndroidDeviceIntegrityReporterFactory create(
      LibAuthTokenModule module, Provider<AuthTokenAnalytics> analyticsProvider,
      Provider<SimpleRootChecker> rootCheckerProvider,
      Provider<DeviceIntegrityStore> storeProvider) {
    return new LibAuthTokenModule_ProvideAndroidDeviceIntegrityReporterFactory(module, analyticsProvider, rootCheckerProvider, storeProvider);
  }

  /**
   * Takes already-resolved values rather than providers. checkNotNullFromProvides throws
   * NullPointerException if the module method returns null.
   */
  public static AndroidDeviceIntegrityReporter provideAndroidDeviceIntegrityReporter(
      LibAuthTokenModule instance, AuthTokenAnalytics analyticsProvider, SimpleRootChecker rootCheckerProvider,
      DeviceIntegrityStore storeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidDeviceIntegrityReporter(analyticsProvider, rootCheckerProvider, storeProvider));
  }
}

/*
 * Dagger factory that supplies a SentryPerformanceApolloInterceptor from a MobilekitUserServices
 * module. get() delegates to the static method, which calls the module's
 * sentryPerformanceMonitoring() and throws rather than return null.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceApolloInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitUserServices_SentryPerformanceMonitoringFactory implements Factory<SentryPerformanceApolloInterceptor> {
  private final MobilekitUserServices module;

  public MobilekitUserServices_SentryPerformanceMonitoringFactory(MobilekitUserServices module) {
    this.module = module;
  }

  @Override
  public SentryPerformanceApolloInterceptor get() {
    // Goes through the static method, so both paths share the same null check and the same module
    // call on every request.
    return sentryPerformanceMonitoring(module);
  }

  public static MobilekitUserServices_SentryPerformanceMonitoringFactory create(
      MobilekitUserServices module) {
    return new MobilekitUserServices_SentryPerformanceMonitoringFactory(module);
  }

  public static SentryPerformanceApolloInterceptor sentryPerformanceMonitoring(
      MobilekitUserServices instance) {
    return Preconditions.checkNotNullFromProvides(instance.sentryPerformanceMonitoring());
  }
}

/*
 * Provides TimedWorkerAnalytics by passing a DefaultTimedWorkerAnalytics to the module's
 * timeWorkerAnalytics method. get() pulls the default implementation from implProvider and
 * delegates to the static helper, which calls the module and refuses a null result.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.workmanager.DefaultTimedWorkerAnalytics;
import com.atlassian.mobilekit.appchrome.plugin.workmanager.TimedWorkerAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_TimeWorkerAnalyticsFactory implements Factory<TimedWorkerAnalytics> {
  private final MobilekitApplicationModule module;

  /**
   * Supplies the DefaultTimedWorkerAnalytics argument; fetched again on each get(), since nothing
   * is stored beyond the providers.
   */
  private final Provider<DefaultTimedWorkerAnalytics> implProvider;

  public MobilekitApplicationModule_TimeWorkerAnalyticsFactory(MobilekitApplicationModule module,
      Provider<DefaultTimedWorkerAnalytics> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TimedWorkerAnalytics get() {
    return timeWorkerAnalytics(module, implProvider.get());
  }

  public static MobilekitApplicationModule_TimeWorkerAnalyticsFactory create(
      MobilekitApplicationModule module, Provider<DefaultTimedWorkerAnalytics> implProvider) {
    return new MobilekitApplicationModule_TimeWorkerAnalyticsFactory(module, implProvider);
  }

  /**
   * Callable without a factory; throws NullPointerException when the module returns null rather
   * than passing null along.
   */
  public static TimedWorkerAnalytics timeWorkerAnalytics(MobilekitApplicationModule instance,
      DefaultTimedWorkerAnalytics impl) {
    return Preconditions.checkNotNullFromProvides(instance.timeWorkerAnalytics(impl));
  }
}

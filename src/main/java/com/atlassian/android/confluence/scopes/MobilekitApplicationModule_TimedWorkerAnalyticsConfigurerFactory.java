/*
 * Exposes a Configurer built by the module's timedWorkerAnalyticsConfigurer method from a
 * TimedWorkerAnalyticsConfigurer. get() fetches the configurer from configurerProvider, then the
 * static helper invokes the module and insists the returned Configurer is non-null.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Configurer;
import com.atlassian.mobilekit.appchrome.plugin.workmanager.TimedWorkerAnalyticsConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_TimedWorkerAnalyticsConfigurerFactory implements Factory<Configurer> {
  private final MobilekitApplicationModule module;

  /**
   * Supplies the concrete configurer passed into the module; asked once per get(), with no caching
   * in this class.
   */
  private final Provider<TimedWorkerAnalyticsConfigurer> configurerProvider;

  public MobilekitApplicationModule_TimedWorkerAnalyticsConfigurerFactory(
      MobilekitApplicationModule module,
      Provider<TimedWorkerAnalyticsConfigurer> configurerProvider) {
    this.module = module;
    this.configurerProvider = configurerProvider;
  }

  @Override
  public Configurer get() {
    return timedWorkerAnalyticsConfigurer(module, configurerProvider.get());
  }

  public static MobilekitApplicationModule_TimedWorkerAnalyticsConfigurerFactory create(
      MobilekitApplicationModule module,
      Provider<TimedWorkerAnalyticsConfigurer> configurerProvider) {
    // Only wraps the constructor, keeping the same module and provider.
    return new MobilekitApplicationModule_TimedWorkerAnalyticsConfigurerFactory(module, configurerProvider
        );
  }

  /**
   * A null from the module raises NullPointerException here, so a missing Configurer fails at
   * injection time.
   */
  public static Configurer timedWorkerAnalyticsConfigurer(MobilekitApplicationModule instance,
      TimedWorkerAnalyticsConfigurer configurer) {
    return Preconditions.checkNotNullFromProvides(instance.timedWorkerAnalyticsConfigurer(configurer));
  }
}

/*
 * Dagger factory for Fx3ConfigsProvider, which combines the Application, an Fx3Configuration and
 * the analytics tracker. Each get() resolves the three providers in declaration order and passes
 * the values to newInstance, so a new Fx3ConfigsProvider is built per call. create() supplies the
 * factory to the Dagger component, and newInstance serves callers that already hold all three
 * dependencies.
 */
package com.atlassian.mobilekit.appchrome.plugin;

import android.app.Application;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds Fx3ConfigsProvider from the application, the Fx3 configuration and the analytics tracker.
 */
public final class Fx3ConfigsProvider_Factory implements Factory<Fx3ConfigsProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<Fx3Configuration> fx3ConfigurationProvider;

  /**
   * The full AtlassianAnalyticsTracking, not the AtlassianAnonymousTracking that
   * AppSwitcherAPIProvider_Factory takes.
   */
  private final Provider<AtlassianAnalyticsTracking> analyticsProvider;

  public Fx3ConfigsProvider_Factory(Provider<Application> applicationProvider,
      Provider<Fx3Configuration> fx3ConfigurationProvider,
      Provider<AtlassianAnalyticsTracking> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.fx3ConfigurationProvider = fx3ConfigurationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Fx3ConfigsProvider get() {
    // Providers are queried in argument order: application, configuration, then analytics.
    return newInstance(applicationProvider.get(), fx3ConfigurationProvider.get(), analyticsProvider.get());
  }

  public static Fx3ConfigsProvider_Factory create(Provider<Application> applicationProvider,
      Provider<Fx3Configuration> fx3ConfigurationProvider,
      Provider<AtlassianAnalyticsTracking> analyticsProvider) {
    return new Fx3ConfigsProvider_Factory(applicationProvider, fx3ConfigurationProvider, analyticsProvider);
  }

  public static Fx3ConfigsProvider newInstance(Application application, Fx3Configuration fx3Configuration, AtlassianAnalyticsTracking analytics) {
    return new Fx3ConfigsProvider(application, fx3Configuration, analytics);
  }
}

/*
 * Builds StrictAuthInterceptor objects for Dagger from three collaborators: a
 * RequestAwareHeadersProvider, an AtlassianEndpointValidator and an AtlassianAnalyticsTracking
 * instance. Providers are stored at construction and resolved only inside get(), which hands the
 * three values to newInstance() in that order.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network;

import com.atlassian.mobilekit.appchrome.plugin.network.AtlassianEndpointValidator;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StrictAuthInterceptor_Factory implements Factory<StrictAuthInterceptor> {
  private final Provider<RequestAwareHeadersProvider> headersProvider;

  private final Provider<AtlassianEndpointValidator> atlassianEndpointValidatorProvider;

  private final Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider;

  public StrictAuthInterceptor_Factory(Provider<RequestAwareHeadersProvider> headersProvider,
      Provider<AtlassianEndpointValidator> atlassianEndpointValidatorProvider,
      Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider) {
    this.headersProvider = headersProvider;
    this.atlassianEndpointValidatorProvider = atlassianEndpointValidatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Each call resolves the headers provider, then the endpoint validator, then the analytics
   * tracker, following Java's left-to-right argument evaluation, and returns a new interceptor; if
   * any provider throws, no interceptor is built.
   */
  @Override
  public StrictAuthInterceptor get() {
    return newInstance(headersProvider.get(), atlassianEndpointValidatorProvider.get(), analyticsTrackerProvider.get());
  }

  public static StrictAuthInterceptor_Factory create(
      Provider<RequestAwareHeadersProvider> headersProvider,
      Provider<AtlassianEndpointValidator> atlassianEndpointValidatorProvider,
      Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider) {
    return new StrictAuthInterceptor_Factory(headersProvider, atlassianEndpointValidatorProvider, analyticsTrackerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build an interceptor without going
   * through providers.
   */
  public static StrictAuthInterceptor newInstance(RequestAwareHeadersProvider headersProvider,
      AtlassianEndpointValidator atlassianEndpointValidator,
      AtlassianAnalyticsTracking analyticsTracker) {
    return new StrictAuthInterceptor(headersProvider, atlassianEndpointValidator, analyticsTracker);
  }
}

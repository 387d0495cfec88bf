/*
 * Dagger factory for AnonymousAnalyticsProvider, which needs the Application, an analytics Product
 * and the BaseConfiguration. get() resolves all three providers on each call in that order and
 * passes them to newInstance. Nothing is cached, so each call gives a new
 * AnonymousAnalyticsProvider. create() and newInstance are the static entry points for the Dagger
 * component.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics;

import android.app.Application;

import com.atlassian.mobilekit.appchrome.BaseConfiguration;
import com.atlassian.mobilekit.module.core.analytics.model.Product;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AnonymousAnalyticsProvider from the application, the analytics product and the base configuration.
 */
public final class AnonymousAnalyticsProvider_Factory implements Factory<AnonymousAnalyticsProvider> {
  private final Provider<Application> applicationProvider;

  /**
   * Product is the core analytics model type, not an app chrome type.
   */
  private final Provider<Product> productProvider;

  /**
   * Passed as the third constructor argument; keep the order application, product, config if
   * newInstance changes.
   */
  private final Provider<BaseConfiguration> configProvider;

  public AnonymousAnalyticsProvider_Factory(Provider<Application> applicationProvider,
      Provider<Product> productProvider,
      Provider<BaseConfiguration> configProvider) {
    this.applicationProvider = applicationProvider;
    this.productProvider = productProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AnonymousAnalyticsProvider get() {
    return newInstance(applicationProvider.get(), productProvider.get(), configProvider.get());
  }

  public static AnonymousAnalyticsProvider_Factory create(Provider<Application> applicationProvider,
      Provider<Product> productProvider,
      Provider<BaseConfiguration> configProvider) {
    return new AnonymousAnalyticsProvider_Factory(applicationProvider, productProvider, configProvider);
  }

  public static AnonymousAnalyticsProvider newInstance(Application application, Product product, BaseConfiguration config) {
    return new AnonymousAnalyticsProvider(application, product, config);
  }
}

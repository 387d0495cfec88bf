/*
 * Builds DefaultNativeRendererProvider instances for Dagger from four dependencies: an account
 * matcher, a renderer factory, a notification page id provider and a media services configuration.
 * Dagger gets the factory through create, which captures the four providers. It then calls get,
 * which resolves them and hands the values to newInstance, the one place the constructor is
 * called.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.comment;

import com.atlassian.android.confluence.core.common.internal.account.provider.AccountMatcher;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultNativeRendererProvider_Factory implements Factory<DefaultNativeRendererProvider> {
  private final Provider<AccountMatcher> accountMatcherProvider;

  private final Provider<RendererFactory> rendererFactoryProvider;

  private final Provider<NotificationPageIdProvider> pageIdProvider;

  private final Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider;

  public DefaultNativeRendererProvider_Factory(Provider<AccountMatcher> accountMatcherProvider,
      Provider<RendererFactory> rendererFactoryProvider,
      Provider<NotificationPageIdProvider> pageIdProvider,
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider) {
    this.accountMatcherProvider = accountMatcherProvider;
    this.rendererFactoryProvider = rendererFactoryProvider;
    this.pageIdProvider = pageIdProvider;
    this.mediaServicesConfigurationProvider = mediaServicesConfigurationProvider;
  }

  @Override
  public DefaultNativeRendererProvider get() {
    // Each call resolves all four providers again, in constructor order; whether that yields
    // shared or new objects depends on how those providers are bound, not on this class.
    return newInstance(accountMatcherProvider.get(), rendererFactoryProvider.get(), pageIdProvider.get(), mediaServicesConfigurationProvider.get());
  }

  public static DefaultNativeRendererProvider_Factory create(
      Provider<AccountMatcher> accountMatcherProvider,
      Provider<RendererFactory> rendererFactoryProvider,
      Provider<NotificationPageIdProvider> pageIdProvider,
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider) {
    return new DefaultNativeRendererProvider_Factory(accountMatcherProvider, rendererFactoryProvider, pageIdProvider, mediaServicesConfigurationProvider);
  }

  /**
   * Static so callers that already hold the four dependencies can build the provider without
   * wrapping them in Provider objects; its parameter list must follow the constructor's whenever
   * that changes.
   */
  public static DefaultNativeRendererProvider newInstance(AccountMatcher accountMatcher,
      RendererFactory rendererFactory, NotificationPageIdProvider pageIdProvider,
      MediaServicesConfiguration mediaServicesConfiguration) {
    return new DefaultNativeRendererProvider(accountMatcher, rendererFactory, pageIdProvider, mediaServicesConfiguration);
  }
}

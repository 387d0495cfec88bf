/*
 * Builds the RegistrationProvider binding from nine dependencies: the push registration DAO, the
 * signed-in account provider, the token provider, the REST register client, the unregister client
 * factory, registration analytics, the current Site, AppPrefs and SiteConfig. Each is held as a
 * Provider and resolved only when get() runs. The values are then passed in a fixed order to the
 * module's providePushNotificationProvider through the static helper, which rejects a null result.
 * The factory caches nothing, so how often the RegistrationProvider is rebuilt depends on the
 * scoping applied to this binding.
 */
package com.atlassian.android.confluence.core.push.di.authenticated;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.push.PushRegistrationAnalytics;
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntityDao;
import com.atlassian.android.confluence.core.push.data.network.register.RestPushNotificationClient;
import com.atlassian.android.confluence.core.push.data.network.unregister.RestPushUnregisterClientFactory;
import com.atlassian.android.confluence.core.push.provider.RegistrationProvider;
import com.atlassian.android.confluence.core.push.provider.TokenProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedPushNotificationModule_ProvidePushNotificationProviderFactory implements Factory<RegistrationProvider> {
  /**
   * Module whose providePushNotificationProvider does the actual construction; every get() calls
   * it on this same instance.
   */
  private final AuthenticatedPushNotificationModule module;

  private final Provider<PushRegistrationEntityDao> pushRegistrationEntityDaoProvider;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<RestPushNotificationClient> restPushNotificationClientProvider;

  private final Provider<RestPushUnregisterClientFactory> restPushUnregisterClientFactoryProvider;

  private final Provider<PushRegistrationAnalytics> pushRegistrationAnalyticsProvider;

  private final Provider<Site> siteProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  /**
   * Only stores the providers and resolves nothing, so creating the factory does not yet require
   * any dependency to be available.
   */
  public AuthenticatedPushNotificationModule_ProvidePushNotificationProviderFactory(
      AuthenticatedPushNotificationModule module,
      Provider<PushRegistrationEntityDao> pushRegistrationEntityDaoProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<RestPushNotificationClient> restPushNotificationClientProvider,
      Provider<RestPushUnregisterClientFactory> restPushUnregisterClientFactoryProvider,
      Provider<PushRegistrationAnalytics> pushRegistrationAnalyticsProvider,
      Provider<Site> siteProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<SiteConfig> siteConfigProvider) {
    this.module = module;
    this.pushRegistrationEntityDaoProvider = pushRegistrationEntityDaoProvider;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.tokenProvider = tokenProvider;
    this.restPushNotificationClientProvider = restPushNotificationClientProvider;
    this.restPushUnregisterClientFactoryProvider = restPushUnregisterClientFactoryProvider;
    this.pushRegistrationAnalyticsProvider = pushRegistrationAnalyticsProvider;
    this.siteProvider = siteProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public RegistrationProvider get() {
    // Resolves all nine providers left to right in the order the module method expects, then
    // delegates. A provider that throws stops the chain before the module is called. The Site,
    // AppPrefs and SiteConfig values are read at this moment rather than when the factory was
    // created.
    return providePushNotificationProvider(module, pushRegistrationEntityDaoProvider.get(), signedInAuthAccountProvider.get(), tokenProvider.get(), restPushNotificationClientProvider.get(), restPushUnregisterClientFactoryProvider.get(), pushRegistrationAnalyticsProvider.get(), siteProvider.get(), appPrefsProvider.get(), siteConfigProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static AuthenticatedPushNotificationModule_ProvidePushNotificationProviderFactory create(
      AuthenticatedPushNotificationModule module,
      Provider<PushRegistrationEntityDao> pushRegistrationEntityDaoProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<RestPushNotificationClient> restPushNotificationClientProvider,
      Provider<RestPushUnregisterClientFactory> restPushUnregisterClientFactoryProvider,
      Provider<PushRegistrationAnalytics> pushRegistrationAnalyticsProvider,
      Provider<Site> siteProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<SiteConfig> siteConfigProvider) {
    return new AuthenticatedPushNotificationModule_ProvidePushNotificationProviderFactory(module, pushRegistrationEntityDaoProvider, signedInAuthAccountProvider, tokenProvider, restPushNotificationClientProvider, restPushUnregisterClientFactoryProvider, pushRegistrationAnalyticsProvider, siteProvider, appPrefsProvider, siteConfigProvider);
  }

  /**
   * Lets callers that already hold the nine dependencies build a RegistrationProvider directly,
   * skipping the Provider indirection that get() goes through.
   */
  public static RegistrationProvider providePushNotificationProvider(
      AuthenticatedPushNotificationModule instance,
      PushRegistrationEntityDao pushRegistrationEntityDao,
      SignedInAuthAccountProvider signedInAuthAccountProvider, TokenProvider tokenProvider,
      RestPushNotificationClient pushNotificationClient,
      RestPushUnregisterClientFactory RestPushUnregisterClientFactory,
      PushRegistrationAnalytics pushRegistrationAnalytics, Site site, AppPrefs appPrefs,
      SiteConfig siteConfig) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // dependents of RegistrationProvider never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationProvider(pushRegistrationEntityDao, signedInAuthAccountProvider, tokenProvider, pushNotificationClient, RestPushUnregisterClientFactory, pushRegistrationAnalytics, site, appPrefs, siteConfig));
  }
}

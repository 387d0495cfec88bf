/*
 * Supplies SiteConfigsProvider instances to dependency injection by holding one javax.inject
 * Provider per constructor argument and resolving them only when get() is called. The seven values
 * pass through newInstance in a fixed order: application, signed-in account provider, site
 * provider, HTTP client, identifier data, configs key, scope handle. That order must match the
 * SiteConfigsProvider constructor. create() and the public constructor yield the same factory, and
 * newInstance lets a caller that already holds the values skip the providers.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import android.app.Application;

import com.atlassian.mobilekit.appchrome.ScopeHandle;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalSiteComponent;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SiteConfigsProvider_Factory implements Factory<SiteConfigsProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<AuthSiteProvider> authSiteProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthIdentifierData> authIdentifierDataProvider;

  /**
   * A plain String binding with no check here, so whatever String this provider yields is
   * forwarded as configsKey.
   */
  private final Provider<String> configsKeyProvider;

  /**
   * The handle is typed by InternalSiteComponent and SiteCloseType, and its provider is the last
   * one resolved in get().
   */
  private final Provider<ScopeHandle<InternalSiteComponent, SiteCloseType>> scopeHandleProvider;

  public SiteConfigsProvider_Factory(Provider<Application> applicationProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<AuthSiteProvider> authSiteProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthIdentifierData> authIdentifierDataProvider,
      Provider<String> configsKeyProvider,
      Provider<ScopeHandle<InternalSiteComponent, SiteCloseType>> scopeHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.authSiteProvider = authSiteProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.authIdentifierDataProvider = authIdentifierDataProvider;
    this.configsKeyProvider = configsKeyProvider;
    this.scopeHandleProvider = scopeHandleProvider;
  }

  @Override
  public SiteConfigsProvider get() {
    // Each call asks every provider in argument order and builds a new SiteConfigsProvider; an
    // exception from any provider propagates and no object is built.
    return newInstance(applicationProvider.get(), signedInAuthAccountProvider.get(), authSiteProvider.get(), okHttpClientProvider.get(), authIdentifierDataProvider.get(), configsKeyProvider.get(), scopeHandleProvider.get());
  }

  public static SiteConfigsProvider_Factory create(Provider<Application> applicationProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<AuthSiteProvider> authSiteProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthIdentifierData> authIdentifierDataProvider,
      Provider<String> configsKeyProvider,
      Provider<ScopeHandle<InternalSiteComponent, SiteCloseType>> scopeHandleProvider) {
    return new SiteConfigsProvider_Factory(applicationProvider, signedInAuthAccountProvider, authSiteProvider, okHttpClientProvider, authIdentifierDataProvider, configsKeyProvider, scopeHandleProvider);
  }

  /**
   * Takes already resolved values and calls the constructor directly, so get() and any direct
   * caller build the object the same way.
   */
  public static SiteConfigsProvider newInstance(Application application,
      SignedInAuthAccountProvider signedInAuthAccountProvider, AuthSiteProvider authSiteProvider,
      OkHttpClient okHttpClient, AuthIdentifierData authIdentifierData, String configsKey,
      ScopeHandle<InternalSiteComponent, SiteCloseType> scopeHandle) {
    return new SiteConfigsProvider(application, signedInAuthAccountProvider, authSiteProvider, okHttpClient, authIdentifierData, configsKey, scopeHandle);
  }
}

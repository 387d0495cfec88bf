/*
 * Supplies UserConfigsProvider instances to dependency injection, holding six javax.inject
 * Providers and resolving them only when get() runs. The argument list mirrors
 * SiteConfigsProvider_Factory without the AuthSiteProvider, and its scope handle is typed by
 * InternalUserComponent and UserLogoutType instead of the site types. get() hands the resolved
 * values to newInstance, whose parameter order must match the UserConfigsProvider constructor.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import android.app.Application;

import com.atlassian.mobilekit.appchrome.ScopeHandle;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UserConfigsProvider_Factory implements Factory<UserConfigsProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthIdentifierData> authIdentifierDataProvider;

  /**
   * No check is made on the String, so any value the provider returns is forwarded as configsKey.
   */
  private final Provider<String> configsKeyProvider;

  /**
   * The handle is parameterized by the user component and UserLogoutType, so it cannot be mixed up
   * with the site-scoped handle type used elsewhere in this package.
   */
  private final Provider<ScopeHandle<InternalUserComponent, UserLogoutType>> scopeHandleProvider;

  public UserConfigsProvider_Factory(Provider<Application> applicationProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthIdentifierData> authIdentifierDataProvider,
      Provider<String> configsKeyProvider,
      Provider<ScopeHandle<InternalUserComponent, UserLogoutType>> scopeHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.authIdentifierDataProvider = authIdentifierDataProvider;
    this.configsKeyProvider = configsKeyProvider;
    this.scopeHandleProvider = scopeHandleProvider;
  }

  @Override
  public UserConfigsProvider get() {
    // Each call resolves all six providers left to right and constructs a new UserConfigsProvider;
    // a throwing provider stops construction and its exception propagates.
    return newInstance(applicationProvider.get(), signedInAuthAccountProvider.get(), okHttpClientProvider.get(), authIdentifierDataProvider.get(), configsKeyProvider.get(), scopeHandleProvider.get());
  }

  public static UserConfigsProvider_Factory create(Provider<Application> applicationProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthIdentifierData> authIdentifierDataProvider,
      Provider<String> configsKeyProvider,
      Provider<ScopeHandle<InternalUserComponent, UserLogoutType>> scopeHandleProvider) {
    return new UserConfigsProvider_Factory(applicationProvider, signedInAuthAccountProvider, okHttpClientProvider, authIdentifierDataProvider, configsKeyProvider, scopeHandleProvider);
  }

  public static UserConfigsProvider newInstance(Application application,
      SignedInAuthAccountProvider signedInAuthAccountProvider, OkHttpClient okHttpClient,
      AuthIdentifierData authIdentifierData, String configsKey,
      ScopeHandle<InternalUserComponent, UserLogoutType> scopeHandle) {
    return new UserConfigsProvider(application, signedInAuthAccountProvider, okHttpClient, authIdentifierData, configsKey, scopeHandle);
  }
}

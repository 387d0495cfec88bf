/*
 * Builds AppchromeAccountMigrationConfigurer objects for Dagger's javax.inject wiring. The
 * constructor only stores the three Providers. Each get() call pulls one value from every provider
 * and hands them to newInstance, which calls the target constructor directly. Nothing is cached
 * here, so repeated get() calls construct separate configurers. Whether their dependencies are
 * shared depends on how those providers are bound.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinder;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppchromeAccountMigrationConfigurer_Factory implements Factory<AppchromeAccountMigrationConfigurer> {
  private final Provider<LoginStateStore> loginStateStoreProvider;

  private final Provider<AuthSiteFinder> siteFinderProvider;

  private final Provider<ResolvedAuthConfiguration> authConfigurationProvider;

  public AppchromeAccountMigrationConfigurer_Factory(
      Provider<LoginStateStore> loginStateStoreProvider,
      Provider<AuthSiteFinder> siteFinderProvider,
      Provider<ResolvedAuthConfiguration> authConfigurationProvider) {
    this.loginStateStoreProvider = loginStateStoreProvider;
    this.siteFinderProvider = siteFinderProvider;
    this.authConfigurationProvider = authConfigurationProvider;
  }

  @Override
  public AppchromeAccountMigrationConfigurer get() {
    // Providers are queried in constructor-parameter order: login state store, site finder, then
    // resolved configuration.
    return newInstance(loginStateStoreProvider.get(), siteFinderProvider.get(), authConfigurationProvider.get());
  }

  public static AppchromeAccountMigrationConfigurer_Factory create(
      Provider<LoginStateStore> loginStateStoreProvider, Provider<AuthSiteFinder> siteFinderProvider,
      Provider<ResolvedAuthConfiguration> authConfigurationProvider) {
    return new AppchromeAccountMigrationConfigurer_Factory(loginStateStoreProvider, siteFinderProvider, authConfigurationProvider);
  }

  /**
   * Takes ready values rather than Providers. The last parameter is the ResolvedAuthConfiguration
   * itself despite its name.
   */
  public static AppchromeAccountMigrationConfigurer newInstance(LoginStateStore loginStateStore,
      AuthSiteFinder siteFinder, ResolvedAuthConfiguration authConfigurationProvider) {
    return new AppchromeAccountMigrationConfigurer(loginStateStore, siteFinder, authConfigurationProvider);
  }
}

/*
 * Turns a CloseStaleScopesScopeConfigurer into a generic Configurer through the site module's
 * closeStaleScopesConfigurer method. The constructor only stores the module and provider; get()
 * resolves the provider on each call and delegates to the static method, which applies the same
 * null check that direct static callers get.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Configurer;
import com.atlassian.mobilekit.appchrome.plugin.auth.CloseStaleScopesScopeConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SiteModule_CloseStaleScopesConfigurerFactory implements Factory<Configurer> {
  private final SiteModule module;

  private final Provider<CloseStaleScopesScopeConfigurer> closeScopeConfigurerProvider;

  public SiteModule_CloseStaleScopesConfigurerFactory(SiteModule module,
      Provider<CloseStaleScopesScopeConfigurer> closeScopeConfigurerProvider) {
    this.module = module;
    this.closeScopeConfigurerProvider = closeScopeConfigurerProvider;
  }

  /**
   * Every call repeats the provider lookup and the module call; no value is remembered between
   * calls.
   */
  @Override
  public Configurer get() {
    return closeStaleScopesConfigurer(module, closeScopeConfigurerProvider.get());
  }

  public static SiteModule_CloseStaleScopesConfigurerFactory create(SiteModule module,
      Provider<CloseStaleScopesScopeConfigurer> closeScopeConfigurerProvider) {
    return new SiteModule_CloseStaleScopesConfigurerFactory(module, closeScopeConfigurerProvider);
  }

  public static Configurer closeStaleScopesConfigurer(SiteModule instance,
      CloseStaleScopesScopeConfigurer closeScopeConfigurer) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.closeStaleScopesConfigurer(closeScopeConfigurer));
  }
}

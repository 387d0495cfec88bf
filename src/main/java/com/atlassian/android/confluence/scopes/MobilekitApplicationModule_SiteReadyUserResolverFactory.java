/*
 * Yields a NewUserResolver by passing an AuthSiteReadyNewUserResolver to the module's
 * siteReadyUserResolver method. get() draws the resolver implementation from implProvider, then
 * calls the static helper, which asks the module for the binding and throws if it comes back null.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.AuthSiteReadyNewUserResolver;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.NewUserResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_SiteReadyUserResolverFactory implements Factory<NewUserResolver> {
  private final MobilekitApplicationModule module;

  /**
   * Provides the AuthSiteReadyNewUserResolver handed to the module; consulted once per get().
   */
  private final Provider<AuthSiteReadyNewUserResolver> implProvider;

  public MobilekitApplicationModule_SiteReadyUserResolverFactory(MobilekitApplicationModule module,
      Provider<AuthSiteReadyNewUserResolver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NewUserResolver get() {
    return siteReadyUserResolver(module, implProvider.get());
  }

  public static MobilekitApplicationModule_SiteReadyUserResolverFactory create(
      MobilekitApplicationModule module, Provider<AuthSiteReadyNewUserResolver> implProvider) {
    return new MobilekitApplicationModule_SiteReadyUserResolverFactory(module, implProvider);
  }

  /**
   * Requires a non-null result from the module; otherwise NullPointerException is thrown here.
   */
  public static NewUserResolver siteReadyUserResolver(MobilekitApplicationModule instance,
      AuthSiteReadyNewUserResolver impl) {
    return Preconditions.checkNotNullFromProvides(instance.siteReadyUserResolver(impl));
  }
}

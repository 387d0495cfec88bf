/*
 * Supplies the SiteResolver binding by passing a DefaultSiteResolver to UserModule.siteResolver.
 * get() takes a DefaultSiteResolver from the held Provider each time it runs and routes it through
 * the static helper. That helper can also be called directly when the resolver is already at hand.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.DefaultSiteResolver;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.SiteResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_SiteResolverFactory implements Factory<SiteResolver> {
  private final UserModule module;

  /**
   * Yields the DefaultSiteResolver that is passed to the module, resolved on each get() call.
   */
  private final Provider<DefaultSiteResolver> siteSelectWatcherProvider;

  public UserModule_SiteResolverFactory(UserModule module,
      Provider<DefaultSiteResolver> siteSelectWatcherProvider) {
    this.module = module;
    this.siteSelectWatcherProvider = siteSelectWatcherProvider;
  }

  @Override
  public SiteResolver get() {
    // Lookup and module call happen together on every invocation, and nothing is stored between
    // calls.
    return siteResolver(module, siteSelectWatcherProvider.get());
  }

  public static UserModule_SiteResolverFactory create(UserModule module,
      Provider<DefaultSiteResolver> siteSelectWatcherProvider) {
    return new UserModule_SiteResolverFactory(module, siteSelectWatcherProvider);
  }

  public static SiteResolver siteResolver(UserModule instance, DefaultSiteResolver siteSelectWatcher) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.siteResolver(siteSelectWatcher));
  }
}

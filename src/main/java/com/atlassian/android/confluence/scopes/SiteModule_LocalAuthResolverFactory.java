/*
 * Provides the LocalAuthResolver interface by handing an AuthLocalAuthResolver to the site
 * module's localAuthResolver method. get() resolves that resolver from its provider at call time
 * and delegates to the static method, where the module call and null check happen.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.AuthLocalAuthResolver;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SiteModule_LocalAuthResolverFactory implements Factory<LocalAuthResolver> {
  private final SiteModule module;

  /**
   * Yields the AuthLocalAuthResolver input; not called until get().
   */
  private final Provider<AuthLocalAuthResolver> resolverProvider;

  public SiteModule_LocalAuthResolverFactory(SiteModule module,
      Provider<AuthLocalAuthResolver> resolverProvider) {
    this.module = module;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public LocalAuthResolver get() {
    return localAuthResolver(module, resolverProvider.get());
  }

  public static SiteModule_LocalAuthResolverFactory create(SiteModule module,
      Provider<AuthLocalAuthResolver> resolverProvider) {
    return new SiteModule_LocalAuthResolverFactory(module, resolverProvider);
  }

  public static LocalAuthResolver localAuthResolver(SiteModule instance,
      AuthLocalAuthResolver resolver) {
    // Null from the module raises NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.localAuthResolver(resolver));
  }
}

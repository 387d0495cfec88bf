/*
 * Supplies a ResolvedAuthConfiguration to Dagger: each get() pulls an AuthConfigsResolverProvider
 * from the injected provider and passes it to the module's authConfigsResolver method, rejecting a
 * null result.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.AuthConfigsResolverProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.ResolvedAuthConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_AuthConfigsResolverFactory implements Factory<ResolvedAuthConfiguration> {
  private final MobilekitApplicationModule module;

  private final Provider<AuthConfigsResolverProvider> providerProvider;

  public MobilekitApplicationModule_AuthConfigsResolverFactory(MobilekitApplicationModule module,
      Provider<AuthConfigsResolverProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ResolvedAuthConfiguration get() {
    // A fresh provider value is fetched on each call and nothing is cached here, so any reuse of
    // the result depends on how the injected Provider is scoped.
    return authConfigsResolver(module, providerProvider.get());
  }

  public static MobilekitApplicationModule_AuthConfigsResolverFactory create(
      MobilekitApplicationModule module,
      Provider<AuthConfigsResolverProvider> providerProvider) {
    return new MobilekitApplicationModule_AuthConfigsResolverFactory(module, providerProvider);
  }

  public static ResolvedAuthConfiguration authConfigsResolver(MobilekitApplicationModule instance,
      AuthConfigsResolverProvider provider) {
    // Static so a caller that already holds a module and a provider can skip the factory instance;
    // a null from the module throws NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(instance.authConfigsResolver(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

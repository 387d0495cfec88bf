/*
 * Dagger factory for EngageKit, built by BaseAuthenticatedModule.provideEngageKit from the
 * Application, an EngageKitConfig and two HeadersProvider instances named authHeader and
 * appInfoInUserAgentHeaders. Each get resolves all four providers and calls the module again, with
 * no caching in this class.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import android.app.Application;

import com.atlassian.mobilekit.module.engagekit.EngageKit;
import com.atlassian.mobilekit.module.engagekit.EngageKitConfig;
import com.atlassian.mobilekit.restkit.HeadersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideEngageKitFactory implements Factory<EngageKit> {
  private final BaseAuthenticatedModule module;

  private final Provider<Application> appProvider;

  private final Provider<EngageKitConfig> engageKitConfigProvider;

  private final Provider<HeadersProvider> authHeaderProvider;

  /**
   * Same type as authHeaderProvider, so the two are kept apart only by parameter position.
   * Swapping them in create or the constructor still compiles, but each headers provider then
   * lands in the other's slot.
   */
  private final Provider<HeadersProvider> appInfoInUserAgentHeadersProvider;

  public BaseAuthenticatedModule_ProvideEngageKitFactory(BaseAuthenticatedModule module,
      Provider<Application> appProvider, Provider<EngageKitConfig> engageKitConfigProvider,
      Provider<HeadersProvider> authHeaderProvider,
      Provider<HeadersProvider> appInfoInUserAgentHeadersProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.engageKitConfigProvider = engageKitConfigProvider;
    this.authHeaderProvider = authHeaderProvider;
    this.appInfoInUserAgentHeadersProvider = appInfoInUserAgentHeadersProvider;
  }

  @Override
  public EngageKit get() {
    // Providers are resolved in argument order: app, config, auth headers, then user agent
    // headers.
    return provideEngageKit(module, appProvider.get(), engageKitConfigProvider.get(), authHeaderProvider.get(), appInfoInUserAgentHeadersProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideEngageKitFactory create(
      BaseAuthenticatedModule module, Provider<Application> appProvider,
      Provider<EngageKitConfig> engageKitConfigProvider,
      Provider<HeadersProvider> authHeaderProvider,
      Provider<HeadersProvider> appInfoInUserAgentHeadersProvider) {
    return new BaseAuthenticatedModule_ProvideEngageKitFactory(module, appProvider, engageKitConfigProvider, authHeaderProvider, appInfoInUserAgentHeadersProvider);
  }

  public static EngageKit provideEngageKit(BaseAuthenticatedModule instance, Application app,
      EngageKitConfig engageKitConfig, HeadersProvider authHeader,
      HeadersProvider appInfoInUserAgentHeaders) {
    // checkNotNullFromProvides throws a NullPointerException if provideEngageKit returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEngageKit(app, engageKitConfig, authHeader, appInfoInUserAgentHeaders));
  }
}

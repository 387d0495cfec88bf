/*
 * Produces the AuthAppChromeConfig binding from the app's MobilekitConfiguration. get() resolves
 * the configuration from its provider and passes it to
 * MobilekitApplicationModule.authAuthConfiguration, whose result is returned once it passes a null
 * check. Nothing is kept between calls, so each request calls the module method again.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthAppChromeConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_AuthAuthConfigurationFactory implements Factory<AuthAppChromeConfig> {
  private final MobilekitApplicationModule module;

  /**
   * Supplies the configuration that is passed to the module method; it is resolved on every get().
   */
  private final Provider<MobilekitConfiguration> configurationProvider;

  public MobilekitApplicationModule_AuthAuthConfigurationFactory(MobilekitApplicationModule module,
      Provider<MobilekitConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public AuthAppChromeConfig get() {
    return authAuthConfiguration(module, configurationProvider.get());
  }

  public static MobilekitApplicationModule_AuthAuthConfigurationFactory create(
      MobilekitApplicationModule module,
      Provider<MobilekitConfiguration> configurationProvider) {
    return new MobilekitApplicationModule_AuthAuthConfigurationFactory(module, configurationProvider);
  }

  public static AuthAppChromeConfig authAuthConfiguration(MobilekitApplicationModule instance,
      MobilekitConfiguration configuration) {
    // The result is checked for null; a null config throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.authAuthConfiguration(configuration));
  }
}

/*
 * Builds a DeferredAuthIdentifierDataProvider from the app's MobilekitConfiguration through
 * UserModule.configsAuthIdentifierDataProvider(). get() resolves the configuration from
 * configurationProvider and passes it to the static configsAuthIdentifierDataProvider method,
 * which performs the module call and rejects null. The factory holds only the module and the
 * configuration Provider, both fixed at construction.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.mobilekit.appchrome.plugin.auth.DeferredAuthIdentifierDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UserModule_ConfigsAuthIdentifierDataProviderFactory implements Factory<DeferredAuthIdentifierDataProvider> {
  private final UserModule module;

  private final Provider<MobilekitConfiguration> configurationProvider;

  public UserModule_ConfigsAuthIdentifierDataProviderFactory(UserModule module,
      Provider<MobilekitConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public DeferredAuthIdentifierDataProvider get() {
    // The configuration is fetched on each call, so this factory holds no MobilekitConfiguration
    // between calls.
    return configsAuthIdentifierDataProvider(module, configurationProvider.get());
  }

  public static UserModule_ConfigsAuthIdentifierDataProviderFactory create(UserModule module,
      Provider<MobilekitConfiguration> configurationProvider) {
    return new UserModule_ConfigsAuthIdentifierDataProviderFactory(module, configurationProvider);
  }

  public static DeferredAuthIdentifierDataProvider configsAuthIdentifierDataProvider(
      UserModule instance, MobilekitConfiguration configuration) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.configsAuthIdentifierDataProvider(configuration));
  }
}

/*
 * Contributes a Configurer for account migration. Each get() resolves an
 * AppchromeAccountMigrationConfigurer and passes it to
 * MobilekitApplicationModule.appchromeAccountMigration, returning the result as a Configurer. The
 * factory holds only the module and the provider, so every request runs both the provider lookup
 * and the module method again.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Configurer;
import com.atlassian.mobilekit.appchrome.plugin.auth.AppchromeAccountMigrationConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_AppchromeAccountMigrationFactory implements Factory<Configurer> {
  private final MobilekitApplicationModule module;

  private final Provider<AppchromeAccountMigrationConfigurer> configurerProvider;

  public MobilekitApplicationModule_AppchromeAccountMigrationFactory(
      MobilekitApplicationModule module,
      Provider<AppchromeAccountMigrationConfigurer> configurerProvider) {
    this.module = module;
    this.configurerProvider = configurerProvider;
  }

  @Override
  public Configurer get() {
    // The configurer is resolved before the module call, so an exception from that provider is
    // thrown before the module is reached.
    return appchromeAccountMigration(module, configurerProvider.get());
  }

  public static MobilekitApplicationModule_AppchromeAccountMigrationFactory create(
      MobilekitApplicationModule module,
      Provider<AppchromeAccountMigrationConfigurer> configurerProvider) {
    return new MobilekitApplicationModule_AppchromeAccountMigrationFactory(module, configurerProvider);
  }

  public static Configurer appchromeAccountMigration(MobilekitApplicationModule instance,
      AppchromeAccountMigrationConfigurer configurer) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.appchromeAccountMigration(configurer));
  }
}

/*
 * Turns a SawyerWithSentryPlugin into a Configurer by passing the plugin from pluginProvider to
 * MobilekitCoreModule.sawyerWithSentryPluginSawyerWithSentryConfigurer. Like the Sentry-only
 * factory, it binds the Configurer type, and the module method decides how the plugin is exposed
 * as a Configurer.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Configurer;
import com.atlassian.mobilekit.appchrome.plugin.sawyer.SawyerWithSentryPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitCoreModule_SawyerWithSentryPluginSawyerWithSentryConfigurerFactory implements Factory<Configurer>{
  private final MobilekitCoreModule module;

  /**
   * Supplies the plugin anew on each get(); its lifetime is up to the Provider's scoping.
   */
  private final Provider<SawyerWithSentryPlugin> pluginProvider;

  public MobilekitCoreModule_SawyerWithSentryPluginSawyerWithSentryConfigurerFactory(MobilekitCoreModule module,
      Provider<SawyerWithSentryPlugin> pluginProvider) {
    this.module = module;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public Configurer get() {
    // The plugin is resolved first, so an error while building it surfaces before the module
    // method is called.
    return sawyerWithSentryPluginSawyerWithSentryConfigurer(module, pluginProvider.get());
  }

  public static MobilekitCoreModule_SawyerWithSentryPluginSawyerWithSentryConfigurerFactory create(
      MobilekitCoreModule module, Provider<SawyerWithSentryPlugin> pluginProvider) {
    return new MobilekitCoreModule_SawyerWithSentryPluginSawyerWithSentryConfigurerFactory(module, pluginProvider);
  }

  public static Configurer sawyerWithSentryPluginSawyerWithSentryConfigurer(MobilekitCoreModule instance,
      SawyerWithSentryPlugin plugin) {
    // A null Configurer from the module raises a NullPointerException here, so this factory never
    // returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.sawyerWithSentryPluginSawyerWithSentryConfigurer(plugin));
  }
}

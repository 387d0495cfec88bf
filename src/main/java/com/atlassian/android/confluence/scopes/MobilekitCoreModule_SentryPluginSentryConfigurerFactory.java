/*
 * Produces a Configurer from a SentryPlugin: get() takes the plugin from pluginProvider and passes
 * it to MobilekitCoreModule.sentryPluginSentryConfigurer through the static helper, which does the
 * call and the null check.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Configurer;
import com.atlassian.mobilekit.appchrome.plugin.sawyer.SentryPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitCoreModule_SentryPluginSentryConfigurerFactory implements Factory<Configurer>{
  private final MobilekitCoreModule module;

  /**
   * Asked for the plugin on every get(); any reuse depends on the Provider's scoping.
   */
  private final Provider<SentryPlugin> pluginProvider;

  public MobilekitCoreModule_SentryPluginSentryConfigurerFactory(MobilekitCoreModule module,
      Provider<SentryPlugin> pluginProvider) {
    this.module = module;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public Configurer get() {
    // The plugin is resolved before the module runs, and nothing is memoised between calls.
    return sentryPluginSentryConfigurer(module, pluginProvider.get());
  }

  public static MobilekitCoreModule_SentryPluginSentryConfigurerFactory create(MobilekitCoreModule module,
      Provider<SentryPlugin> pluginProvider) {
    return new MobilekitCoreModule_SentryPluginSentryConfigurerFactory(module, pluginProvider);
  }

  public static Configurer sentryPluginSentryConfigurer(MobilekitCoreModule instance, SentryPlugin plugin) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.sentryPluginSentryConfigurer(plugin));
  }
}

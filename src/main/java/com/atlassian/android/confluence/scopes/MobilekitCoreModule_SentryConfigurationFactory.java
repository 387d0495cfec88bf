/*
 * Derives a CrashReportingConfig from the MobilekitConfiguration supplied by
 * configurationProvider, using MobilekitCoreModule.sentryConfiguration. get() passes the resolved
 * configuration to the static helper, which makes the module call and applies the null check.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.mobilekit.appchrome.plugin.sawyer.CrashReportingConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitCoreModule_SentryConfigurationFactory implements Factory<CrashReportingConfig> {
  private final MobilekitCoreModule module;

  /**
   * Resolved on each get(); this class keeps neither the configuration nor the derived config.
   */
  private final Provider<MobilekitConfiguration> configurationProvider;

  public MobilekitCoreModule_SentryConfigurationFactory(MobilekitCoreModule module,
      Provider<MobilekitConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public CrashReportingConfig get() {
    // Each call runs the module method again with a freshly resolved configuration.
    return sentryConfiguration(module, configurationProvider.get());
  }

  public static MobilekitCoreModule_SentryConfigurationFactory create(MobilekitCoreModule module,
      Provider<MobilekitConfiguration> configurationProvider) {
    return new MobilekitCoreModule_SentryConfigurationFactory(module, configurationProvider);
  }

  public static CrashReportingConfig sentryConfiguration(MobilekitCoreModule instance,
      MobilekitConfiguration configuration) {
    // checkNotNullFromProvides throws a NullPointerException if sentryConfiguration returns null.
    return Preconditions.checkNotNullFromProvides(instance.sentryConfiguration(configuration));
  }
}

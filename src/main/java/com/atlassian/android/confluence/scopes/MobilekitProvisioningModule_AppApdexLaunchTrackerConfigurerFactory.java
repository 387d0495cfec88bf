/*
 * Exposes an ApdexAppLaunchTrackerConfigurer as the general Configurer type by running it through
 * MobilekitProvisioningModule.appApdexLaunchTrackerConfigurer. get() fetches the concrete
 * configurer from its Provider and delegates to the static method. The module decides which
 * Configurer object results.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Configurer;
import com.atlassian.mobilekit.appchrome.plugin.analytics.ApdexAppLaunchTrackerConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_AppApdexLaunchTrackerConfigurerFactory implements Factory<Configurer> {
  private final MobilekitProvisioningModule module;

  /**
   * Yields the concrete configurer, while the factory itself declares only the broader Configurer
   * type as its product.
   */
  private final Provider<ApdexAppLaunchTrackerConfigurer> configurerProvider;

  public MobilekitProvisioningModule_AppApdexLaunchTrackerConfigurerFactory(MobilekitProvisioningModule module,
      Provider<ApdexAppLaunchTrackerConfigurer> configurerProvider) {
    this.module = module;
    this.configurerProvider = configurerProvider;
  }

  @Override
  public Configurer get() {
    return appApdexLaunchTrackerConfigurer(module, configurerProvider.get());
  }

  public static MobilekitProvisioningModule_AppApdexLaunchTrackerConfigurerFactory create(
      MobilekitProvisioningModule module,
      Provider<ApdexAppLaunchTrackerConfigurer> configurerProvider) {
    return new MobilekitProvisioningModule_AppApdexLaunchTrackerConfigurerFactory(module, configurerProvider);
  }

  public static Configurer appApdexLaunchTrackerConfigurer(MobilekitProvisioningModule module,
      ApdexAppLaunchTrackerConfigurer configurer) {
    // The module's return value is checked for null, and a NullPointerException is thrown instead
    // of handing back a null Configurer.
    return Preconditions.checkNotNullFromProvides(module.appApdexLaunchTrackerConfigurer(configurer));
  }
}

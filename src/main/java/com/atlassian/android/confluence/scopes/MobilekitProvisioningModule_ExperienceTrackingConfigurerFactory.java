/*
 * Supplies a Configurer by passing an ExperienceTrackingConfigurer, taken from its provider, to
 * the module's experienceTrackingConfigurer method. The instance get() and the static
 * experienceTrackingConfigurer share one path, so both apply the same module call and the same
 * null check.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Configurer;
import com.atlassian.mobilekit.appchrome.plugin.experience.ExperienceTrackingConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_ExperienceTrackingConfigurerFactory implements Factory<Configurer> {
  private final MobilekitProvisioningModule module;

  /**
   * Not read at construction; get() resolves it each time it runs, so the configurer is fetched
   * lazily and once per call.
   */
  private final Provider<ExperienceTrackingConfigurer> configurerProvider;

  public MobilekitProvisioningModule_ExperienceTrackingConfigurerFactory(
      MobilekitProvisioningModule module,
      Provider<ExperienceTrackingConfigurer> configurerProvider) {
    this.module = module;
    this.configurerProvider = configurerProvider;
  }

  @Override
  public Configurer get() {
    return experienceTrackingConfigurer(module, configurerProvider.get());
  }

  public static MobilekitProvisioningModule_ExperienceTrackingConfigurerFactory create(
      MobilekitProvisioningModule module,
      Provider<ExperienceTrackingConfigurer> configurerProvider) {
    return new MobilekitProvisioningModule_ExperienceTrackingConfigurerFactory(module, configurerProvider);
  }

  public static Configurer experienceTrackingConfigurer(MobilekitProvisioningModule instance,
      ExperienceTrackingConfigurer configurer) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a Configurer returned from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.experienceTrackingConfigurer(configurer));
  }
}

/*
 * Supplies a Configurer built from a LifecycleExperienceTrackerConfigurer by the module's
 * lifecycleExperienceTrackerConfigurer method. The constructor and create() only keep references
 * to the module and the provider; the provider is first used in get(), which then delegates to the
 * static method so the module call and its null check live in one place.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Configurer;
import com.atlassian.mobilekit.appchrome.plugin.experience.LifecycleExperienceTrackerConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_LifecycleExperienceTrackerConfigurerFactory implements Factory<Configurer> {
  private final MobilekitProvisioningModule module;

  private final Provider<LifecycleExperienceTrackerConfigurer> configurerProvider;

  public MobilekitProvisioningModule_LifecycleExperienceTrackerConfigurerFactory(
      MobilekitProvisioningModule module,
      Provider<LifecycleExperienceTrackerConfigurer> configurerProvider) {
    this.module = module;
    this.configurerProvider = configurerProvider;
  }

  /**
   * No caching: each call asks configurerProvider again and calls the module again.
   */
  @Override
  public Configurer get() {
    return lifecycleExperienceTrackerConfigurer(module, configurerProvider.get());
  }

  public static MobilekitProvisioningModule_LifecycleExperienceTrackerConfigurerFactory create(
      MobilekitProvisioningModule module,
      Provider<LifecycleExperienceTrackerConfigurer> configurerProvider) {
    return new MobilekitProvisioningModule_LifecycleExperienceTrackerConfigurerFactory(module, configurerProvider);
  }

  public static Configurer lifecycleExperienceTrackerConfigurer(MobilekitProvisioningModule instance,
      LifecycleExperienceTrackerConfigurer configurer) {
    // Null from the module raises NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.lifecycleExperienceTrackerConfigurer(configurer));
  }
}

/*
 * Builds the ExperienceTracker by handing an ExperienceTrackingProvider to the module's
 * experienceTrackingProvider method and null-checking the result. create() and the constructor
 * only store the module and provider; the work happens in get(), which nothing here caches, so
 * every call resolves the provider again and repeats the module call.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.mobilekit.appchrome.plugin.experience.ExperienceTrackingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_ExperienceTrackingProviderFactory implements Factory<ExperienceTracker> {
  private final MobilekitProvisioningModule module;

  private final Provider<ExperienceTrackingProvider> providerProvider;

  /**
   * The module reference is stored as given, so later get() calls all use that same module object.
   */
  public MobilekitProvisioningModule_ExperienceTrackingProviderFactory(
      MobilekitProvisioningModule module, Provider<ExperienceTrackingProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ExperienceTracker get() {
    return experienceTrackingProvider(module, providerProvider.get());
  }

  public static MobilekitProvisioningModule_ExperienceTrackingProviderFactory create(
      MobilekitProvisioningModule module, Provider<ExperienceTrackingProvider> providerProvider) {
    return new MobilekitProvisioningModule_ExperienceTrackingProviderFactory(module, providerProvider);
  }

  public static ExperienceTracker experienceTrackingProvider(MobilekitProvisioningModule instance,
      ExperienceTrackingProvider provider) {
    // A null result from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.experienceTrackingProvider(provider));
  }
}

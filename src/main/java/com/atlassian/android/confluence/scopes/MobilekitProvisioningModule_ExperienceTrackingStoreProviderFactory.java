/*
 * Provides the ExperienceTrackerStore by passing an ExperienceTrackingStoreProvider to the
 * module's experienceTrackingStoreProvider method. get() fetches the provider value at call time
 * and delegates to the static method, which callers may also use directly when they already hold a
 * module and a provider.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.core.experience.ExperienceTrackerStore;
import com.atlassian.mobilekit.appchrome.plugin.experience.ExperienceTrackingStoreProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_ExperienceTrackingStoreProviderFactory implements Factory<ExperienceTrackerStore> {
  private final MobilekitProvisioningModule module;

  private final Provider<ExperienceTrackingStoreProvider> providerProvider;

  public MobilekitProvisioningModule_ExperienceTrackingStoreProviderFactory(
      MobilekitProvisioningModule module,
      Provider<ExperienceTrackingStoreProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Each call fetches a new value from providerProvider and calls the module again; any
   * single-instance behaviour has to come from outside this class.
   */
  @Override
  public ExperienceTrackerStore get() {
    return experienceTrackingStoreProvider(module, providerProvider.get());
  }

  public static MobilekitProvisioningModule_ExperienceTrackingStoreProviderFactory create(
      MobilekitProvisioningModule module,
      Provider<ExperienceTrackingStoreProvider> providerProvider) {
    return new MobilekitProvisioningModule_ExperienceTrackingStoreProviderFactory(module, providerProvider);
  }

  public static ExperienceTrackerStore experienceTrackingStoreProvider(
      MobilekitProvisioningModule instance, ExperienceTrackingStoreProvider provider) {
    // Null from the module is turned into a NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.experienceTrackingStoreProvider(provider));
  }
}

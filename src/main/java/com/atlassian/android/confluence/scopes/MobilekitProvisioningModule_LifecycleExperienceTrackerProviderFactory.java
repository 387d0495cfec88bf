/*
 * Provides the LifecycleExperienceTracker by handing a LifecycleExperienceTrackerProvider to the
 * module's lifecycleExperienceTrackerProvider method. get() pulls the provider value at call time
 * and passes it, together with the stored module, to the static method; the static method can also
 * be called directly when both are already in hand.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.core.experience.LifecycleExperienceTracker;
import com.atlassian.mobilekit.appchrome.plugin.experience.LifecycleExperienceTrackerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_LifecycleExperienceTrackerProviderFactory implements Factory<LifecycleExperienceTracker> {
  private final MobilekitProvisioningModule module;

  /**
   * Read only in get(), so building this factory does not build the
   * LifecycleExperienceTrackerProvider.
   */
  private final Provider<LifecycleExperienceTrackerProvider> providerProvider;

  public MobilekitProvisioningModule_LifecycleExperienceTrackerProviderFactory(
      MobilekitProvisioningModule module,
      Provider<LifecycleExperienceTrackerProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LifecycleExperienceTracker get() {
    return lifecycleExperienceTrackerProvider(module, providerProvider.get());
  }

  public static MobilekitProvisioningModule_LifecycleExperienceTrackerProviderFactory create(
      MobilekitProvisioningModule module,
      Provider<LifecycleExperienceTrackerProvider> providerProvider) {
    return new MobilekitProvisioningModule_LifecycleExperienceTrackerProviderFactory(module, providerProvider);
  }

  public static LifecycleExperienceTracker lifecycleExperienceTrackerProvider(
      MobilekitProvisioningModule instance, LifecycleExperienceTrackerProvider provider) {
    // checkNotNullFromProvides makes a null tracker from the module fail with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.lifecycleExperienceTrackerProvider(provider));
  }
}

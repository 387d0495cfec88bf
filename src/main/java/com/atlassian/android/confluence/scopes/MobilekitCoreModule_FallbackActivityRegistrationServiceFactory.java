/*
 * Exposes a FallbackActivityRegistrationService to the Dagger graph by passing a
 * FallbackServiceImpl from fallbackServiceImplProvider to
 * MobilekitCoreModule.fallbackActivityRegistrationService. The neighbouring FallbackService
 * factory draws on a Provider of the same FallbackServiceImpl type, so whether both interfaces end
 * up backed by one object depends on how those providers are scoped.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.fallback.FallbackActivityRegistrationService;
import com.atlassian.mobilekit.appchrome.fallback.FallbackServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitCoreModule_FallbackActivityRegistrationServiceFactory implements Factory<FallbackActivityRegistrationService> {
  private final MobilekitCoreModule module;

  /**
   * Resolved on each get(); this class neither holds nor reuses the implementation it receives.
   */
  private final Provider<FallbackServiceImpl> fallbackServiceImplProvider;

  public MobilekitCoreModule_FallbackActivityRegistrationServiceFactory(MobilekitCoreModule module, Provider<FallbackServiceImpl> fallbackServiceImplProvider) {
    this.module = module;
    this.fallbackServiceImplProvider = fallbackServiceImplProvider;
  }

  @Override
  public FallbackActivityRegistrationService get() {
    // The implementation is fetched first and then handed to the module, so any failure while
    // building it stops the call before the module runs.
    return fallbackActivityRegistrationService(module, fallbackServiceImplProvider.get());
  }

  public static MobilekitCoreModule_FallbackActivityRegistrationServiceFactory create(MobilekitCoreModule module, Provider<FallbackServiceImpl> fallbackServiceImplProvider) {
    return new MobilekitCoreModule_FallbackActivityRegistrationServiceFactory(module, fallbackServiceImplProvider);
  }

  public static FallbackActivityRegistrationService fallbackActivityRegistrationService(MobilekitCoreModule instance, FallbackServiceImpl fallbackServiceImpl) {
    // A null result from the module method throws a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.fallbackActivityRegistrationService(fallbackServiceImpl));
  }
}

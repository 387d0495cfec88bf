/*
 * Supplies the FallbackService binding: get() fetches a FallbackServiceImpl from
 * fallbackServiceImplProvider and hands it to MobilekitCoreModule.fallbackService through the
 * static helper. That helper also applies the null check, so direct callers get the same guarantee
 * as get().
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.fallback.FallbackService;
import com.atlassian.mobilekit.appchrome.fallback.FallbackServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitCoreModule_FallbackServiceFactory implements Factory<FallbackService> {
  private final MobilekitCoreModule module;

  /**
   * Has the same element type as the provider in the activity-registration factory; sharing
   * depends on the Provider passed in.
   */
  private final Provider<FallbackServiceImpl> fallbackServiceImplProvider;

  public MobilekitCoreModule_FallbackServiceFactory(MobilekitCoreModule module, Provider<FallbackServiceImpl> fallbackServiceImplProvider) {
    this.module = module;
    this.fallbackServiceImplProvider = fallbackServiceImplProvider;
  }

  @Override
  public FallbackService get() {
    // Calls the module again on every get(), with nothing memoised in this class.
    return fallbackService(module, fallbackServiceImplProvider.get());
  }

  public static MobilekitCoreModule_FallbackServiceFactory create(MobilekitCoreModule module, Provider<FallbackServiceImpl> fallbackServiceImplProvider) {
    return new MobilekitCoreModule_FallbackServiceFactory(module, fallbackServiceImplProvider);
  }

  public static FallbackService fallbackService(MobilekitCoreModule instance, FallbackServiceImpl fallbackServiceImpl) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.fallbackService(fallbackServiceImpl));
  }
}

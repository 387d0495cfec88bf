/*
 * Binds LocalAuthPreferences to whatever MobilekitApplicationModule.localAuthPreferences returns
 * for the LocalAuthPreferenceProvider taken from the held Provider. get() reads that Provider
 * again on each call, so whether callers share one preferences object depends on that Provider's
 * own binding and on what the module method returns.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferenceProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the LocalAuthPreferenceProvider to MobilekitApplicationModule.localAuthPreferences on every get(); a null result throws NullPointerException.
 */
public final class MobilekitApplicationModule_LocalAuthPreferencesFactory implements Factory<LocalAuthPreferences> {
  /**
   * Module instance whose method turns the provider into the preferences returned.
   */
  private final MobilekitApplicationModule module;

  private final Provider<LocalAuthPreferenceProvider> providerProvider;

  public MobilekitApplicationModule_LocalAuthPreferencesFactory(MobilekitApplicationModule module, Provider<LocalAuthPreferenceProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LocalAuthPreferences get() {
    // Delegates to the static method, so both routes apply the same null check.
    return localAuthPreferences(module, providerProvider.get());
  }

  public static MobilekitApplicationModule_LocalAuthPreferencesFactory create(MobilekitApplicationModule module, Provider<LocalAuthPreferenceProvider> providerProvider) {
    return new MobilekitApplicationModule_LocalAuthPreferencesFactory(module, providerProvider);
  }

  /**
   * Callable without a factory when the module and the provider are already at hand.
   */
  public static LocalAuthPreferences localAuthPreferences(MobilekitApplicationModule instance, LocalAuthPreferenceProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.localAuthPreferences(provider));
  }
}

/*
 * Builds LanguageChangedEventSource instances from two dependencies, a DeviceLanguageFlowProvider
 * and an ActiveSupportedLanguageProvider. The factory keeps one provider for each. get() resolves
 * both and hands them to newInstance, which calls the constructor, so every get() returns a new
 * object.
 */
package com.atlassian.android.confluence.core.feature.account.settings.eventsource;

import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider;
import com.atlassian.android.confluence.core.feature.account.language.DeviceLanguageFlowProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageChangedEventSource_Factory implements Factory<LanguageChangedEventSource> {
  private final Provider<DeviceLanguageFlowProvider> deviceLanguageFLowProvider;

  private final Provider<ActiveSupportedLanguageProvider> activeSupportedLanguageProvider;

  public LanguageChangedEventSource_Factory(
      Provider<DeviceLanguageFlowProvider> deviceLanguageFLowProvider,
      Provider<ActiveSupportedLanguageProvider> activeSupportedLanguageProvider) {
    this.deviceLanguageFLowProvider = deviceLanguageFLowProvider;
    this.activeSupportedLanguageProvider = activeSupportedLanguageProvider;
  }

  @Override
  public LanguageChangedEventSource get() {
    // Both providers are resolved on every call, so whether the language dependencies are shared
    // or fresh is decided by the providers passed in, not by this factory.
    return newInstance(deviceLanguageFLowProvider.get(), activeSupportedLanguageProvider.get());
  }

  public static LanguageChangedEventSource_Factory create(
      Provider<DeviceLanguageFlowProvider> deviceLanguageFLowProvider,
      Provider<ActiveSupportedLanguageProvider> activeSupportedLanguageProvider) {
    return new LanguageChangedEventSource_Factory(deviceLanguageFLowProvider, activeSupportedLanguageProvider);
  }

  /**
   * Argument order matches the LanguageChangedEventSource constructor: the device language flow
   * first, then the active supported language.
   */
  public static LanguageChangedEventSource newInstance(
      DeviceLanguageFlowProvider deviceLanguageFLowProvider,
      ActiveSupportedLanguageProvider activeSupportedLanguageProvider) {
    return new LanguageChangedEventSource(deviceLanguageFLowProvider, activeSupportedLanguageProvider);
  }
}

/*
 * Supplies LanguageChangedEventSource objects to Dagger, wired with a DeviceLanguageFlowProvider
 * and an ActiveSupportedLanguageProvider. The factory keeps one Provider per dependency. get
 * resolves both and passes them to newInstance, which calls the constructor in the same argument
 * order. create does the same job as the constructor but is a static entry point.
 */
package com.atlassian.android.confluence.core.feature.account.language.eventsource;

import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider;
import com.atlassian.android.confluence.core.feature.account.language.DeviceLanguageFlowProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageChangedEventSource_Factory implements Factory<LanguageChangedEventSource> {
  private final Provider<DeviceLanguageFlowProvider> deviceLanguageFLowProvider;

  private final Provider<ActiveSupportedLanguageProvider> activeSupportedLanguageProvider;

  public LanguageChangedEventSource_Factory(Provider<DeviceLanguageFlowProvider> deviceLanguageFLowProvider,
      Provider<ActiveSupportedLanguageProvider> activeSupportedLanguageProvider) {
    this.deviceLanguageFLowProvider = deviceLanguageFLowProvider;
    this.activeSupportedLanguageProvider = activeSupportedLanguageProvider;
  }

  @Override
  public LanguageChangedEventSource get() {
    // The device language provider is resolved before the active language provider. Both are
    // fetched on every call, so nothing is cached in this factory.
    return newInstance(deviceLanguageFLowProvider.get(), activeSupportedLanguageProvider.get());
  }

  public static LanguageChangedEventSource_Factory create(
      Provider<DeviceLanguageFlowProvider> deviceLanguageFLowProvider,
      Provider<ActiveSupportedLanguageProvider> activeSupportedLanguageProvider) {
    return new LanguageChangedEventSource_Factory(deviceLanguageFLowProvider, activeSupportedLanguageProvider);
  }

  /**
   * Argument order must match the LanguageChangedEventSource constructor: the device language flow
   * provider comes first and the active supported language provider second.
   */
  public static LanguageChangedEventSource newInstance(DeviceLanguageFlowProvider deviceLanguageFLowProvider,
      ActiveSupportedLanguageProvider activeSupportedLanguageProvider) {
    return new LanguageChangedEventSource(deviceLanguageFLowProvider, activeSupportedLanguageProvider);
  }
}

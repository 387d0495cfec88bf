/*
 * Supplies DefaultFeedbackModuleDelegate instances to Dagger. It holds providers for the app
 * preferences and the active theme and resolves both only when get() is called. Each get() builds
 * a new delegate, so this class never shares one instance between callers.
 */
package com.atlassian.android.confluence.core.feature.account.feedback;

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.android.confluence.core.feature.account.theme.ActiveThemeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFeedbackModuleDelegate_Factory implements Factory<DefaultFeedbackModuleDelegate> {
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<ActiveThemeProvider> activeThemeProvider;

  public DefaultFeedbackModuleDelegate_Factory(Provider<AppPrefs> appPrefsProvider,
      Provider<ActiveThemeProvider> activeThemeProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.activeThemeProvider = activeThemeProvider;
  }

  @Override
  public DefaultFeedbackModuleDelegate get() {
    // Both providers are asked on every call. If a provider itself returns new objects, each
    // delegate gets its own preferences and theme objects.
    return newInstance(appPrefsProvider.get(), activeThemeProvider.get());
  }

  public static DefaultFeedbackModuleDelegate_Factory create(
      Provider<AppPrefs> appPrefsProvider,
      Provider<ActiveThemeProvider> activeThemeProvider) {
    return new DefaultFeedbackModuleDelegate_Factory(appPrefsProvider, activeThemeProvider);
  }

  public static DefaultFeedbackModuleDelegate newInstance(AppPrefs appPrefs,
      ActiveThemeProvider activeThemeProvider) {
    // Takes resolved values directly, for callers that already hold them and need no providers.
    return new DefaultFeedbackModuleDelegate(appPrefs, activeThemeProvider);
  }
}

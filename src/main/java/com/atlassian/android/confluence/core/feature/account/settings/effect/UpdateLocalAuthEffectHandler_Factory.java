/*
 * Creates UpdateLocalAuthEffectHandler objects from an AppLockProvider and LocalAuthPreferences.
 * The constructor and create() only hold the two providers; get() resolves them at call time and
 * passes them to newInstance(), which constructs the handler.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect;

import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferences;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLocalAuthEffectHandler_Factory implements Factory<UpdateLocalAuthEffectHandler> {
  /**
   * Named without a Provider suffix, but it is still a javax.inject.Provider that wraps an
   * AppLockProvider, so appLockProvider.get() yields the AppLockProvider itself.
   */
  private final Provider<AppLockProvider> appLockProvider;

  private final Provider<LocalAuthPreferences> localAuthPreferencesProvider;

  public UpdateLocalAuthEffectHandler_Factory(Provider<AppLockProvider> appLockProvider,
      Provider<LocalAuthPreferences> localAuthPreferencesProvider) {
    this.appLockProvider = appLockProvider;
    this.localAuthPreferencesProvider = localAuthPreferencesProvider;
  }

  @Override
  public UpdateLocalAuthEffectHandler get() {
    return newInstance(appLockProvider.get(), localAuthPreferencesProvider.get());
  }

  public static UpdateLocalAuthEffectHandler_Factory create(
      Provider<AppLockProvider> appLockProvider,
      Provider<LocalAuthPreferences> localAuthPreferencesProvider) {
    return new UpdateLocalAuthEffectHandler_Factory(appLockProvider, localAuthPreferencesProvider);
  }

  public static UpdateLocalAuthEffectHandler newInstance(AppLockProvider appLockProvider,
      LocalAuthPreferences localAuthPreferences) {
    return new UpdateLocalAuthEffectHandler(appLockProvider, localAuthPreferences);
  }
}

/*
 * Exposes LocalAuthPreferences by calling localAuthPrefs on the MobilekitApplicationServices
 * module held in the final field. Every get repeats that call through the static helper.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_LocalAuthPrefsFactory implements Factory<LocalAuthPreferences> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_LocalAuthPrefsFactory(MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public LocalAuthPreferences get() {
    return localAuthPrefs(module);
  }

  public static MobilekitApplicationServices_LocalAuthPrefsFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_LocalAuthPrefsFactory(module);
  }

  public static LocalAuthPreferences localAuthPrefs(MobilekitApplicationServices instance) {
    // checkNotNullFromProvides throws NullPointerException if the module supplies no preferences
    // object.
    return Preconditions.checkNotNullFromProvides(instance.localAuthPrefs());
  }
}

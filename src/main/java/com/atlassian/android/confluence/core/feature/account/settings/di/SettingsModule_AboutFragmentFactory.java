/*
 * Supplies the Fragment binding for the about screen by asking SettingsModule to expose an
 * injected AboutFragment as a plain Fragment. get resolves the AboutFragment from its provider and
 * passes it, with the module, to the static aboutFragment method, which calls the module and
 * rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.account.about.AboutFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_AboutFragmentFactory implements Factory<Fragment> {
  private final SettingsModule module;

  private final Provider<AboutFragment> implProvider;

  public SettingsModule_AboutFragmentFactory(SettingsModule module,
                                             Provider<AboutFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    return aboutFragment(module, implProvider.get());
  }

  public static SettingsModule_AboutFragmentFactory create(SettingsModule module,
      Provider<AboutFragment> implProvider) {
    return new SettingsModule_AboutFragmentFactory(module, implProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * get never hands back null.
   */
  public static Fragment aboutFragment(SettingsModule instance, AboutFragment impl) {
    return Preconditions.checkNotNullFromProvides(instance.aboutFragment(impl));
  }
}

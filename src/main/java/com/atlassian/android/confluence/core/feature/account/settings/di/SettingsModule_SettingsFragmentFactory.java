/*
 * Exposes a SettingsFragment as a plain Fragment: get takes the fragment from its provider and
 * passes it through SettingsModule.settingsFragment, whose result is typed as Fragment.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.account.settings.SettingsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_SettingsFragmentFactory implements Factory<Fragment> {
  private final SettingsModule module;

  private final Provider<SettingsFragment> settingsFragmentProvider;

  public SettingsModule_SettingsFragmentFactory(SettingsModule module,
      Provider<SettingsFragment> settingsFragmentProvider) {
    this.module = module;
    this.settingsFragmentProvider = settingsFragmentProvider;
  }

  @Override
  public Fragment get() {
    // The fragment provider is consulted on every call, never at construction.
    return settingsFragment(module, settingsFragmentProvider.get());
  }

  public static SettingsModule_SettingsFragmentFactory create(SettingsModule module,
      Provider<SettingsFragment> settingsFragmentProvider) {
    return new SettingsModule_SettingsFragmentFactory(module, settingsFragmentProvider);
  }

  public static Fragment settingsFragment(SettingsModule instance,
      SettingsFragment settingsFragment) {
    // Throws NullPointerException if the module method gives null, so consumers of this Fragment
    // binding never see null.
    return Preconditions.checkNotNullFromProvides(instance.settingsFragment(settingsFragment));
  }
}

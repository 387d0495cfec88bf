/*
 * Supplies a Fragment for Dagger by handing a DevToolFragment to SettingsModule.devToolFragment
 * and returning what that module method gives back.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.account.devtool.DevToolFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_DevToolFragmentFactory implements Factory<Fragment> {
  private final SettingsModule module;

  private final Provider<DevToolFragment> implProvider;

  public SettingsModule_DevToolFragmentFactory(SettingsModule module,
      Provider<DevToolFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // Resolves a DevToolFragment on each call and passes it through the module.
    return devToolFragment(module, implProvider.get());
  }

  public static SettingsModule_DevToolFragmentFactory create(SettingsModule module,
      Provider<DevToolFragment> implProvider) {
    return new SettingsModule_DevToolFragmentFactory(module, implProvider);
  }

  /**
   * The module method's result is checked by Dagger's Preconditions, which throws
   * NullPointerException if it is null, so a null never enters the graph as a Fragment.
   */
  public static Fragment devToolFragment(SettingsModule instance, DevToolFragment impl) {
    return Preconditions.checkNotNullFromProvides(instance.devToolFragment(impl));
  }
}

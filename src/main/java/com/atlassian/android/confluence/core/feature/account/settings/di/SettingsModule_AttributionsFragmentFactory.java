/*
 * Exposes an AttributionsFragment as a plain Fragment binding by delegating to
 * SettingsModule.attributionsFragment. The module instance is fixed at construction and used by
 * every call. The fragment is drawn fresh from implProvider on each get before it is passed to the
 * module.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.account.about.AttributionsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_AttributionsFragmentFactory implements Factory<Fragment> {
  private final SettingsModule module;

  private final Provider<AttributionsFragment> implProvider;

  public SettingsModule_AttributionsFragmentFactory(SettingsModule module,
                                                    Provider<AttributionsFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    return attributionsFragment(module, implProvider.get());
  }

  public static SettingsModule_AttributionsFragmentFactory create(SettingsModule module,
      Provider<AttributionsFragment> implProvider) {
    return new SettingsModule_AttributionsFragmentFactory(module, implProvider);
  }

  /**
   * The module's result goes through checkNotNullFromProvides, which throws NullPointerException
   * when the module returns null instead of a fragment.
   */
  public static Fragment attributionsFragment(SettingsModule instance, AttributionsFragment impl) {
    return Preconditions.checkNotNullFromProvides(instance.attributionsFragment(impl));
  }
}

/*
 * Provides the theme screen as a plain Fragment by taking a ThemeFragment from implProvider and
 * passing it through ThemeModule.provideThemeFragment. The returned value must not be null. Static
 * create and provideThemeFragment allow the same step without an instance of this factory.
 */
package com.atlassian.android.confluence.core.feature.account.theme.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.account.theme.ThemeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeModule_ProvideThemeFragmentFactory implements Factory<Fragment> {
  private final ThemeModule module;

  private final Provider<ThemeFragment> implProvider;

  public ThemeModule_ProvideThemeFragmentFactory(ThemeModule module,
      Provider<ThemeFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // Every get asks implProvider for a ThemeFragment, so the fragment's lifetime follows that
    // provider's scoping.
    return provideThemeFragment(module, implProvider.get());
  }

  public static ThemeModule_ProvideThemeFragmentFactory create(ThemeModule module,
      Provider<ThemeFragment> implProvider) {
    return new ThemeModule_ProvideThemeFragmentFactory(module, implProvider);
  }

  public static Fragment provideThemeFragment(ThemeModule instance, ThemeFragment impl) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideThemeFragment(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}

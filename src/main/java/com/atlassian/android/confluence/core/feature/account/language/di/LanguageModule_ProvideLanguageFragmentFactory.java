/*
 * Exposes the LanguageFragment from its own provider as a plain androidx Fragment by passing it
 * through LanguageModule's provideLanguageFragment method. This lets the fragment be requested
 * under the general Fragment type. Each get() asks the provider for a LanguageFragment and hands
 * it to the held module instance.
 */
package com.atlassian.android.confluence.core.feature.account.language.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.account.language.LanguageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageModule_ProvideLanguageFragmentFactory implements Factory<Fragment> {
  private final LanguageModule module;

  private final Provider<LanguageFragment> languageFragmentProvider;

  public LanguageModule_ProvideLanguageFragmentFactory(LanguageModule module,
      Provider<LanguageFragment> languageFragmentProvider) {
    this.module = module;
    this.languageFragmentProvider = languageFragmentProvider;
  }

  @Override
  public Fragment get() {
    return provideLanguageFragment(module, languageFragmentProvider.get());
  }

  public static LanguageModule_ProvideLanguageFragmentFactory create(LanguageModule module,
      Provider<LanguageFragment> languageFragmentProvider) {
    return new LanguageModule_ProvideLanguageFragmentFactory(module, languageFragmentProvider);
  }

  public static Fragment provideLanguageFragment(LanguageModule instance,
      LanguageFragment languageFragment) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageFragment(languageFragment));
  }
}

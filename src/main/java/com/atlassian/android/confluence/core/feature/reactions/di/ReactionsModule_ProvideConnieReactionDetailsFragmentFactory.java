/*
 * Supplies a plain androidx Fragment binding by fetching a ConnieReactionDetailsDialogFragment and
 * passing it through ReactionsModule.provideConnieReactionDetailsFragment. Injection sites
 * therefore see only the Fragment type, not the dialog subclass.
 */
package com.atlassian.android.confluence.core.feature.reactions.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactionsModule_ProvideConnieReactionDetailsFragmentFactory implements Factory<Fragment> {
  private final ReactionsModule module;

  private final Provider<ConnieReactionDetailsDialogFragment> implProvider;

  public ReactionsModule_ProvideConnieReactionDetailsFragmentFactory(ReactionsModule module,
      Provider<ConnieReactionDetailsDialogFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Fetches the dialog fragment from implProvider on every call. A fresh Fragment per request
   * relies on that provider being unscoped.
   */
  @Override
  public Fragment get() {
    return provideConnieReactionDetailsFragment(module, implProvider.get());
  }

  public static ReactionsModule_ProvideConnieReactionDetailsFragmentFactory create(
      ReactionsModule module, Provider<ConnieReactionDetailsDialogFragment> implProvider) {
    return new ReactionsModule_ProvideConnieReactionDetailsFragmentFactory(module, implProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
   * injecting null.
   */
  public static Fragment provideConnieReactionDetailsFragment(ReactionsModule instance,
      ConnieReactionDetailsDialogFragment impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnieReactionDetailsFragment(impl));
  }
}

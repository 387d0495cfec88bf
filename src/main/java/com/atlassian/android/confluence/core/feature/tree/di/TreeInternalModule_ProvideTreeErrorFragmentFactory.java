/*
 * Provides a TreeErrorFragment under the general androidx Fragment type: get() takes a
 * TreeErrorFragment from its provider and returns the result of the module's
 * provideTreeErrorFragment. Because the binding type is Fragment, code that injects it sees only
 * the Fragment API.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.tree.TreeErrorFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeInternalModule_ProvideTreeErrorFragmentFactory implements Factory<Fragment> {
  private final TreeInternalModule module;

  private final Provider<TreeErrorFragment> implProvider;

  public TreeInternalModule_ProvideTreeErrorFragmentFactory(TreeInternalModule module,
      Provider<TreeErrorFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    return provideTreeErrorFragment(module, implProvider.get());
  }

  public static TreeInternalModule_ProvideTreeErrorFragmentFactory create(
      TreeInternalModule module, Provider<TreeErrorFragment> implProvider) {
    return new TreeInternalModule_ProvideTreeErrorFragmentFactory(module, implProvider);
  }

  public static Fragment provideTreeErrorFragment(TreeInternalModule instance,
      TreeErrorFragment impl) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTreeErrorFragment(impl));
  }
}

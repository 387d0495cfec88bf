/*
 * Supplies the TreeFragment under the androidx Fragment type, going through TreeModule rather than
 * TreeInternalModule. get() takes a TreeFragment from its provider and returns the result of the
 * module's provideTreeFragment.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.tree.TreeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeModule_ProvideTreeFragmentFactory implements Factory<Fragment> {
  private final TreeModule module;

  private final Provider<TreeFragment> implProvider;

  public TreeModule_ProvideTreeFragmentFactory(TreeModule module,
      Provider<TreeFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    return provideTreeFragment(module, implProvider.get());
  }

  public static TreeModule_ProvideTreeFragmentFactory create(TreeModule module,
      Provider<TreeFragment> implProvider) {
    return new TreeModule_ProvideTreeFragmentFactory(module, implProvider);
  }

  public static Fragment provideTreeFragment(TreeModule instance, TreeFragment impl) {
    // checkNotNullFromProvides makes a null from provideTreeFragment fail at once with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTreeFragment(impl));
  }
}

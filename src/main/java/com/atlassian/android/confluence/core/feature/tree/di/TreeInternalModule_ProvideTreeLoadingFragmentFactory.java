/*
 * Supplies a Fragment for the loading state by getting a TreeLoadingFragment from its provider and
 * passing it through the module's provideTreeLoadingFragment. The result is typed as androidx
 * Fragment, so the injected value is statically just a Fragment.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.tree.TreeLoadingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeInternalModule_ProvideTreeLoadingFragmentFactory implements Factory<Fragment> {
  private final TreeInternalModule module;

  private final Provider<TreeLoadingFragment> implProvider;

  public TreeInternalModule_ProvideTreeLoadingFragmentFactory(TreeInternalModule module,
      Provider<TreeLoadingFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // Whether each call yields a new fragment depends on the TreeLoadingFragment provider, since
    // this factory adds no caching.
    return provideTreeLoadingFragment(module, implProvider.get());
  }

  public static TreeInternalModule_ProvideTreeLoadingFragmentFactory create(
      TreeInternalModule module, Provider<TreeLoadingFragment> implProvider) {
    return new TreeInternalModule_ProvideTreeLoadingFragmentFactory(module, implProvider);
  }

  public static Fragment provideTreeLoadingFragment(TreeInternalModule instance,
      TreeLoadingFragment impl) {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTreeLoadingFragment(impl));
  }
}

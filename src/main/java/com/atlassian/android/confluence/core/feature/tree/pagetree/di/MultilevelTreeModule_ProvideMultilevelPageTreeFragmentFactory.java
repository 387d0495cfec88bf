/*
 * Supplies a Fragment by passing the MultilevelPageTreeFragment from implProvider through the
 * module's provideMultilevelPageTreeFragment, so the page tree screen is handed out under the
 * general Fragment type. get resolves at call time, and the static method maps a fragment already
 * built.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultilevelTreeModule_ProvideMultilevelPageTreeFragmentFactory implements Factory<Fragment> {
  private final MultilevelTreeModule module;

  /**
   * Source of the concrete fragment; not touched until get runs.
   */
  private final Provider<MultilevelPageTreeFragment> implProvider;

  public MultilevelTreeModule_ProvideMultilevelPageTreeFragmentFactory(MultilevelTreeModule module,
      Provider<MultilevelPageTreeFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // No caching here: each call asks implProvider again, and a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMultilevelPageTreeFragment(implProvider.get()));
  }

  public static MultilevelTreeModule_ProvideMultilevelPageTreeFragmentFactory create(
      MultilevelTreeModule module, Provider<MultilevelPageTreeFragment> implProvider) {
    return new MultilevelTreeModule_ProvideMultilevelPageTreeFragmentFactory(module, implProvider);
  }

  public static Fragment provideMultilevelPageTreeFragment(MultilevelTreeModule instance,
      MultilevelPageTreeFragment impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultilevelPageTreeFragment(impl));
  }
}

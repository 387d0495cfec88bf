/*
 * Supplies the Fragment that TreeViewerFragmentModule builds from a TreeScopeNavHostFragment, as a
 * Dagger Factory. Each get() resolves the host fragment from implProvider, then hands it to the
 * module's provideTreeScopeNavHostFragment and null-checks what comes back. The static methods
 * repeat those two steps without needing a factory instance.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.tree.nav.TreeScopeNavHostFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeViewerFragmentModule_ProvideTreeScopeNavHostFragmentFactory implements Factory<Fragment> {
  private final TreeViewerFragmentModule module;

  private final Provider<TreeScopeNavHostFragment> implProvider;

  public TreeViewerFragmentModule_ProvideTreeScopeNavHostFragmentFactory(
      TreeViewerFragmentModule module, Provider<TreeScopeNavHostFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // The host fragment is resolved before the module is called, so any failure in implProvider
    // surfaces here, ahead of the module code.
    return provideTreeScopeNavHostFragment(module, implProvider.get());
  }

  public static TreeViewerFragmentModule_ProvideTreeScopeNavHostFragmentFactory create(
      TreeViewerFragmentModule module, Provider<TreeScopeNavHostFragment> implProvider) {
    return new TreeViewerFragmentModule_ProvideTreeScopeNavHostFragmentFactory(module, implProvider);
  }

  public static Fragment provideTreeScopeNavHostFragment(TreeViewerFragmentModule instance,
      TreeScopeNavHostFragment impl) {
    // A null result from the module ends in a NullPointerException from checkNotNullFromProvides
    // rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTreeScopeNavHostFragment(impl));
  }
}

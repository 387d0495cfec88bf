/*
 * Supplies the Fragment that TreeViewerFragmentModule builds from a SpaceListRecentFragment, as a
 * Dagger Factory. Each get() takes an implementation from implProvider, passes it to the module's
 * provideSpaceRecentFragment and null-checks the result. The static create and
 * provideSpaceRecentFragment methods let callers build the factory, or run the same step, without
 * first holding an instance.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.tree.space.recent.SpaceListRecentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeViewerFragmentModule_ProvideSpaceRecentFragmentFactory implements Factory<Fragment> {
  private final TreeViewerFragmentModule module;

  private final Provider<SpaceListRecentFragment> implProvider;

  public TreeViewerFragmentModule_ProvideSpaceRecentFragmentFactory(TreeViewerFragmentModule module,
      Provider<SpaceListRecentFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // implProvider is asked again on every call, so whether callers share one fragment depends on
    // how that provider is scoped.
    return provideSpaceRecentFragment(module, implProvider.get());
  }

  public static TreeViewerFragmentModule_ProvideSpaceRecentFragmentFactory create(
      TreeViewerFragmentModule module, Provider<SpaceListRecentFragment> implProvider) {
    return new TreeViewerFragmentModule_ProvideSpaceRecentFragmentFactory(module, implProvider);
  }

  public static Fragment provideSpaceRecentFragment(TreeViewerFragmentModule instance,
      SpaceListRecentFragment impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null Fragment never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideSpaceRecentFragment(impl));
  }
}

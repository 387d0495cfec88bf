/*
 * Exposes the starred pages screen under the general Fragment type. A StarredPagesFragment from
 * its provider is passed through the module's provideStarredPagesFragment, so code that asks for a
 * Fragment gets this screen.
 */
package com.atlassian.android.confluence.core.feature.starred.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.starred.StarredPagesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StarredPagesModule_ProvideStarredPagesFragmentFactory implements Factory<Fragment> {
  private final StarredPagesModule module;

  private final Provider<StarredPagesFragment> implProvider;

  public StarredPagesModule_ProvideStarredPagesFragmentFactory(StarredPagesModule module,
      Provider<StarredPagesFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // A fresh StarredPagesFragment is obtained from the provider on each call before the module
    // method sees it.
    return provideStarredPagesFragment(module, implProvider.get());
  }

  public static StarredPagesModule_ProvideStarredPagesFragmentFactory create(
      StarredPagesModule module, Provider<StarredPagesFragment> implProvider) {
    return new StarredPagesModule_ProvideStarredPagesFragmentFactory(module, implProvider);
  }

  public static Fragment provideStarredPagesFragment(StarredPagesModule instance,
      StarredPagesFragment impl) {
    // A null result from the module method causes a NullPointerException here instead of a null
    // Fragment reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideStarredPagesFragment(impl));
  }
}

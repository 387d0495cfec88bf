/*
 * Supplies a plain Fragment to the injection graph: get takes a SpaceCreateFragment from the held
 * provider and passes it through SpaceCreateModule.spaceCreateFragment, so whoever asks for a
 * Fragment gets whatever that module method returns for the given implementation.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpaceCreateModule_SpaceCreateFragmentFactory implements Factory<Fragment> {
  private final SpaceCreateModule module;

  private final Provider<SpaceCreateFragment> implProvider;

  public SpaceCreateModule_SpaceCreateFragmentFactory(SpaceCreateModule module,
      Provider<SpaceCreateFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // The fragment provider is consulted on every get call, so whether the same fragment is reused
    // is decided by that provider, not by this factory.
    return spaceCreateFragment(module, implProvider.get());
  }

  public static SpaceCreateModule_SpaceCreateFragmentFactory create(SpaceCreateModule module,
      Provider<SpaceCreateFragment> implProvider) {
    return new SpaceCreateModule_SpaceCreateFragmentFactory(module, implProvider);
  }

  public static Fragment spaceCreateFragment(SpaceCreateModule instance, SpaceCreateFragment impl) {
    Fragment fragment = instance.spaceCreateFragment(impl);
    // Dagger's null check throws if the module method returns null, rather than passing null on to
    // the caller.
    return Preconditions.checkNotNullFromProvides(fragment);
  }
}

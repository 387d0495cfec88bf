/*
 * Exposes ReactionDetailsFragmentModule.fragmentFactory to Dagger: get() takes a DIFragmentFactory
 * from its provider and passes it, with the held module, to the static fragmentFactory, which lets
 * the module return it as an AndroidX FragmentFactory.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di;

import androidx.fragment.app.FragmentFactory;

import com.atlassian.android.confluence.core.di.DIFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactionDetailsFragmentModule_FragmentFactoryFactory implements Factory<FragmentFactory> {
  private final ReactionDetailsFragmentModule module;

  private final Provider<DIFragmentFactory> implProvider;

  public ReactionDetailsFragmentModule_FragmentFactoryFactory(
      ReactionDetailsFragmentModule module, Provider<DIFragmentFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FragmentFactory get() {
    return fragmentFactory(module, implProvider.get());
  }

  public static ReactionDetailsFragmentModule_FragmentFactoryFactory create(
      ReactionDetailsFragmentModule module, Provider<DIFragmentFactory> implProvider) {
    return new ReactionDetailsFragmentModule_FragmentFactoryFactory(module, implProvider);
  }

  public static FragmentFactory fragmentFactory(ReactionDetailsFragmentModule instance,
      DIFragmentFactory impl) {
    // DaggerReactionDetailsComponent calls this static method directly with a new
    // DIFragmentFactory per request; a null return from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.fragmentFactory(impl));
  }
}

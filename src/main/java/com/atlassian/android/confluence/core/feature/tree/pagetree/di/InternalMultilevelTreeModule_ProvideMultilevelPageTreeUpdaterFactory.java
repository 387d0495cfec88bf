/*
 * Supplies the Mobius Update function for the multilevel page tree, typed over its state, event
 * and effect classes. It hands a DefaultMultilevelPageTreeUpdater from updaterProvider to the
 * module's provideMultilevelPageTreeUpdater. get resolves the updater at call time, while the
 * static provideMultilevelPageTreeUpdater accepts one already built; both reject a null module
 * result.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect;
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DefaultMultilevelPageTreeUpdater;
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent;
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeState;
import com.spotify.mobius.Update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalMultilevelTreeModule_ProvideMultilevelPageTreeUpdaterFactory implements Factory<Update<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>> {
  private final InternalMultilevelTreeModule module;

  /**
   * Resolved only inside get, so constructing this factory does not build the updater.
   */
  private final Provider<DefaultMultilevelPageTreeUpdater> updaterProvider;

  public InternalMultilevelTreeModule_ProvideMultilevelPageTreeUpdaterFactory(
      InternalMultilevelTreeModule module,
      Provider<DefaultMultilevelPageTreeUpdater> updaterProvider) {
    this.module = module;
    this.updaterProvider = updaterProvider;
  }

  @Override
  public Update<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect> get() {
    // Each call asks updaterProvider anew and stores nothing; checkNotNullFromProvides throws
    // NullPointerException if the module returns null, so callers never receive a null Update.
    return Preconditions.checkNotNullFromProvides(module.provideMultilevelPageTreeUpdater(updaterProvider.get()));
  }

  public static InternalMultilevelTreeModule_ProvideMultilevelPageTreeUpdaterFactory create(
      InternalMultilevelTreeModule module,
      Provider<DefaultMultilevelPageTreeUpdater> updaterProvider) {
    return new InternalMultilevelTreeModule_ProvideMultilevelPageTreeUpdaterFactory(module, updaterProvider);
  }

  public static Update<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect> provideMultilevelPageTreeUpdater(
      InternalMultilevelTreeModule instance, DefaultMultilevelPageTreeUpdater updater) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultilevelPageTreeUpdater(updater));
  }
}

/*
 * Supplies the Mobius Update used by the space-create loop: each get takes a
 * DefaultSpaceCreateUpdater from implProvider and returns what the module's provideUpdater makes
 * of it, typed as Update over space-create state, event and effect. The same Update type is what
 * the loop factory reads from its spaceCreateUpdaterProvider.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.di;

import com.atlassian.android.confluence.core.feature.spacecreate.state.DefaultSpaceCreateUpdater;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEffect;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateState;
import com.spotify.mobius.Update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpaceCreateModule_ProvideUpdaterFactory implements Factory<Update<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>> {
  private final SpaceCreateModule module;

  /**
   * Concrete updater source; the factory stores it and reads it only inside get.
   */
  private final Provider<DefaultSpaceCreateUpdater> implProvider;

  public SpaceCreateModule_ProvideUpdaterFactory(SpaceCreateModule module,
      Provider<DefaultSpaceCreateUpdater> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Update<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect> get() {
    // The implementation is fetched anew on each call rather than held by this factory.
    return provideUpdater(module, implProvider.get());
  }

  public static SpaceCreateModule_ProvideUpdaterFactory create(SpaceCreateModule module,
      Provider<DefaultSpaceCreateUpdater> implProvider) {
    return new SpaceCreateModule_ProvideUpdaterFactory(module, implProvider);
  }

  public static Update<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect> provideUpdater(
      SpaceCreateModule instance, DefaultSpaceCreateUpdater impl) {
    // Throws a NullPointerException rather than return a null Update from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdater(impl));
  }
}

/*
 * Supplies the state update function for the restrictions loop. It takes a
 * DefaultRestrictionsUpdater from its provider and passes it through
 * RestrictionsModule.provideRestrictionsUpdater, which exposes it as Update<RestrictionsState,
 * RestrictionsEvent, RestrictionsEffect>. That is the exact type the loop factory's updater
 * provider expects. The static provide method applies the same module call and null check without
 * a provider.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.di;

import com.atlassian.android.confluence.core.feature.pagerestrictions.state.DefaultRestrictionsUpdater;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEffect;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEvent;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsState;
import com.spotify.mobius.Update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsModule_ProvideRestrictionsUpdaterFactory implements Factory<Update<RestrictionsState, RestrictionsEvent, RestrictionsEffect>> {
  private final RestrictionsModule module;

  private final Provider<DefaultRestrictionsUpdater> implProvider;

  public RestrictionsModule_ProvideRestrictionsUpdaterFactory(RestrictionsModule module,
      Provider<DefaultRestrictionsUpdater> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Update<RestrictionsState, RestrictionsEvent, RestrictionsEffect> get() {
    // Each get() pulls a value from implProvider and reruns the module method; this factory keeps
    // no result between calls.
    return provideRestrictionsUpdater(module, implProvider.get());
  }

  public static RestrictionsModule_ProvideRestrictionsUpdaterFactory create(
      RestrictionsModule module, Provider<DefaultRestrictionsUpdater> implProvider) {
    return new RestrictionsModule_ProvideRestrictionsUpdaterFactory(module, implProvider);
  }

  public static Update<RestrictionsState, RestrictionsEvent, RestrictionsEffect> provideRestrictionsUpdater(
      RestrictionsModule instance, DefaultRestrictionsUpdater impl) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null on as the updater.
    return Preconditions.checkNotNullFromProvides(instance.provideRestrictionsUpdater(impl));
  }
}

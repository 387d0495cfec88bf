/*
 * Builds RestrictionsFragment instances for Dagger by taking a loop-builder function and an
 * AppBarConfiguration from two providers and passing them to the fragment's constructor. The
 * static create and newInstance methods let callers build the factory, or the fragment itself,
 * without going through a provider.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions;

import androidx.navigation.ui.AppBarConfiguration;

import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEffect;
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent;
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsState;
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsViewEffect;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestrictionsFragment_Factory implements Factory<RestrictionsFragment> {
  /**
   * The function maps a consumer of RestrictionsViewEffect to a Mobius loop factory over the
   * state, event and effect types, so the fragment receives this function rather than a finished
   * loop.
   */
  private final Provider<Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>>> loopBuilderProvider;

  private final Provider<AppBarConfiguration> appBarConfigurationProvider;

  public RestrictionsFragment_Factory(
      Provider<Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>>> loopBuilderProvider,
      Provider<AppBarConfiguration> appBarConfigurationProvider) {
    this.loopBuilderProvider = loopBuilderProvider;
    this.appBarConfigurationProvider = appBarConfigurationProvider;
  }

  @Override
  public RestrictionsFragment get() {
    // Both providers are read on every call, in this order, and newInstance always calls the
    // constructor, so each get() returns a new fragment; whether its two dependencies are shared
    // depends on how they are bound.
    return newInstance(loopBuilderProvider.get(), appBarConfigurationProvider.get());
  }

  public static RestrictionsFragment_Factory create(
      Provider<Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>>> loopBuilderProvider,
      Provider<AppBarConfiguration> appBarConfigurationProvider) {
    return new RestrictionsFragment_Factory(loopBuilderProvider, appBarConfigurationProvider);
  }

  /**
   * Skips the providers entirely, for use where the caller already holds both dependencies.
   */
  public static RestrictionsFragment newInstance(
      Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>> loopBuilder,
      AppBarConfiguration appBarConfiguration) {
    return new RestrictionsFragment(loopBuilder, appBarConfiguration);
  }
}

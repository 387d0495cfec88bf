/*
 * Dagger factory that creates a RestrictionsFragment from a loop-builder function and a
 * MessageDelegate. The loop builder maps a consumer of RestrictionsViewEffect to a Mobius loop
 * factory typed over the restrictions state, event and effect classes, which is how the fragment
 * receives its loop wiring. get() resolves both providers and delegates to newInstance, which
 * callers holding resolved values can also use directly.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEffect;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEvent;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsState;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsViewEffect;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestrictionsFragment_Factory implements Factory<RestrictionsFragment> {
  /**
   * Supplies the function that, given a sink for view effects, returns the Mobius loop factory;
   * the fragment gets the function itself, not a built loop.
   */
  private final Provider<Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>>> loopBuilderProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  public RestrictionsFragment_Factory(
      Provider<Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>>> loopBuilderProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    this.loopBuilderProvider = loopBuilderProvider;
    this.messageDelegateProvider = messageDelegateProvider;
  }

  @Override
  public RestrictionsFragment get() {
    // Both providers are read on every get(), so each fragment receives whatever they return at
    // that moment.
    return newInstance(loopBuilderProvider.get(), messageDelegateProvider.get());
  }

  public static RestrictionsFragment_Factory create(
      Provider<Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>>> loopBuilderProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    return new RestrictionsFragment_Factory(loopBuilderProvider, messageDelegateProvider);
  }

  /**
   * Bypasses the providers entirely, building the fragment from already resolved values.
   */
  public static RestrictionsFragment newInstance(
      Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>> loopBuilder,
      MessageDelegate messageDelegate) {
    return new RestrictionsFragment(loopBuilder, messageDelegate);
  }
}

/*
 * Builds SpaceCreateFragment objects for Dagger from three providers: a loop builder, an app bar
 * configuration and a message delegate. create wraps the providers in a factory, and each get call
 * pulls one value from every provider, in constructor order, and passes them to newInstance, which
 * calls the fragment constructor directly. Nothing is cached, so each get yields a new fragment.
 */
package com.atlassian.android.confluence.core.feature.spacecreate;

import androidx.navigation.ui.AppBarConfiguration;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEffect;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateState;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateViewEffect;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpaceCreateFragment_Factory implements Factory<SpaceCreateFragment> {
  /**
   * Supplies a function that, given a consumer of view effects, returns the Mobius loop factory
   * for the space-create state, events and effects; the fragment receives this function, not a
   * built loop.
   */
  private final Provider<Function<Consumer<SpaceCreateViewEffect>, MobiusLoop.Factory<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>>> loopBuilderProvider;

  private final Provider<AppBarConfiguration> appBarConfigurationProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  public SpaceCreateFragment_Factory(
      Provider<Function<Consumer<SpaceCreateViewEffect>, MobiusLoop.Factory<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>>> loopBuilderProvider,
      Provider<AppBarConfiguration> appBarConfigurationProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    this.loopBuilderProvider = loopBuilderProvider;
    this.appBarConfigurationProvider = appBarConfigurationProvider;
    this.messageDelegateProvider = messageDelegateProvider;
  }

  @Override
  public SpaceCreateFragment get() {
    // Providers are read here, at each get, rather than when the factory is built.
    return newInstance(loopBuilderProvider.get(), appBarConfigurationProvider.get(), messageDelegateProvider.get());
  }

  public static SpaceCreateFragment_Factory create(
      Provider<Function<Consumer<SpaceCreateViewEffect>, MobiusLoop.Factory<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>>> loopBuilderProvider,
      Provider<AppBarConfiguration> appBarConfigurationProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    return new SpaceCreateFragment_Factory(loopBuilderProvider, appBarConfigurationProvider, messageDelegateProvider);
  }

  /**
   * Lets callers that already hold the three values build a fragment without going through
   * providers.
   */
  public static SpaceCreateFragment newInstance(
      Function<Consumer<SpaceCreateViewEffect>, MobiusLoop.Factory<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>> loopBuilder,
      AppBarConfiguration appBarConfiguration, MessageDelegate messageDelegate) {
    return new SpaceCreateFragment(loopBuilder, appBarConfiguration, messageDelegate);
  }
}

/*
 * Supplies FlightReactionMutationClient objects to Dagger from three providers: FlightControl,
 * ApolloClient and ReactionStore. The factory only stores the providers, and get() resolves all
 * three at call time and hands them to newInstance(), which calls the constructor. Going through
 * create() and then get(), or calling newInstance() directly, ends in the same kind of object.
 */
package com.atlassian.android.confluence.core.feature.reactions.network;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.feature.reactions.ReactionStore;
import com.atlassian.confluence.core.flightcontrol.FlightControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlightReactionMutationClient_Factory implements Factory<FlightReactionMutationClient> {
  private final Provider<FlightControl> flightControlProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ReactionStore> reactionStoreProvider;

  public FlightReactionMutationClient_Factory(
      Provider<FlightControl> flightControlProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<ReactionStore> reactionStoreProvider) {
    this.flightControlProvider = flightControlProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.reactionStoreProvider = reactionStoreProvider;
  }

  @Override
  public FlightReactionMutationClient get() {
    // Providers are resolved in constructor-parameter order: flight control, then the Apollo
    // client, then the reaction store. Each call yields a new mutation client, and nothing is
    // cached here.
    return newInstance(flightControlProvider.get(), apolloClientProvider.get(), reactionStoreProvider.get());
  }

  public static FlightReactionMutationClient_Factory create(
      Provider<FlightControl> flightControlProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<ReactionStore> reactionStoreProvider) {
    return new FlightReactionMutationClient_Factory(flightControlProvider, apolloClientProvider, reactionStoreProvider);
  }

  public static FlightReactionMutationClient newInstance(FlightControl flightControl,
      ApolloClient apolloClient, ReactionStore reactionStore) {
    // This static path needs no providers, so code that already holds all three dependencies can
    // build a client directly.
    return new FlightReactionMutationClient(flightControl, apolloClient, reactionStore);
  }
}

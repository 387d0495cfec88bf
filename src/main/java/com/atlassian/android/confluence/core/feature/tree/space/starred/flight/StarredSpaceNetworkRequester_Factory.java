/*
 * Builds StarredSpaceNetworkRequester instances for Dagger from a single ApolloClient provider.
 * The provider stays unresolved until get(), which fetches the client and constructs a new
 * requester on each call; newInstance does the same for a caller that already holds a client.
 */
package com.atlassian.android.confluence.core.feature.tree.space.starred.flight;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarredSpaceNetworkRequester_Factory implements Factory<StarredSpaceNetworkRequester> {
    private final Provider<ApolloClient> apolloClientProvider;

    public StarredSpaceNetworkRequester_Factory(Provider<ApolloClient> apolloClientProvider) {
        this.apolloClientProvider = apolloClientProvider;
    }

    @Override
    public StarredSpaceNetworkRequester get() {
        return newInstance(apolloClientProvider.get());
    }

    public static StarredSpaceNetworkRequester_Factory create(
        Provider<ApolloClient> apolloClientProvider) {
        return new StarredSpaceNetworkRequester_Factory(apolloClientProvider);
    }

    public static StarredSpaceNetworkRequester newInstance(ApolloClient apolloClient) {
        return new StarredSpaceNetworkRequester(apolloClient);
    }
}

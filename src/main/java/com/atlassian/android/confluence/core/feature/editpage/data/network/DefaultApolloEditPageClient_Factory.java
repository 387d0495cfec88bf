/*
 * Builds DefaultApolloEditPageClient objects from a provider of ApolloClient. Each get() asks the
 * provider again and wraps the result in a new client. newInstance serves callers that already
 * hold an ApolloClient, and create is a static form of the constructor.
 */
package com.atlassian.android.confluence.core.feature.editpage.data.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultApolloEditPageClient_Factory
        implements Factory<DefaultApolloEditPageClient> {
    private final Provider<ApolloClient> apolloClientProvider;

    public DefaultApolloEditPageClient_Factory(Provider<ApolloClient> apolloClientProvider) {
        this.apolloClientProvider = apolloClientProvider;
    }

    @Override
    public DefaultApolloEditPageClient get() {
        // Nothing is cached, so every call yields a new client.
        return newInstance(apolloClientProvider.get());
    }

    public static DefaultApolloEditPageClient_Factory create(
            Provider<ApolloClient> apolloClientProvider) {
        return new DefaultApolloEditPageClient_Factory(apolloClientProvider);
    }

    public static DefaultApolloEditPageClient newInstance(ApolloClient apolloClient) {
        return new DefaultApolloEditPageClient(apolloClient);
    }
}

/*
 * Builds DefaultApolloDraftClient objects from a provider of ApolloClient. Each get() reads the
 * provider again and returns a new client. newInstance builds one directly from a client already
 * at hand, and create is a static shorthand for the constructor.
 */
package com.atlassian.android.confluence.core.feature.editpage.data.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultApolloDraftClient_Factory
        implements Factory<DefaultApolloDraftClient> {
    private final Provider<ApolloClient> apolloClientProvider;

    public DefaultApolloDraftClient_Factory(Provider<ApolloClient> apolloClientProvider) {
        this.apolloClientProvider = apolloClientProvider;
    }

    @Override
    public DefaultApolloDraftClient get() {
        // Nothing is cached, so two calls give two distinct clients.
        return newInstance(apolloClientProvider.get());
    }

    public static DefaultApolloDraftClient_Factory create(
            Provider<ApolloClient> apolloClientProvider) {
        return new DefaultApolloDraftClient_Factory(apolloClientProvider);
    }

    public static DefaultApolloDraftClient newInstance(ApolloClient apolloClient) {
        return new DefaultApolloDraftClient(apolloClient);
    }
}

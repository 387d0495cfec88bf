/*
 * Constructs ApolloReactionDetailClient instances by constructor injection, with no module method
 * in between. get resolves four dependencies (the ReactionAri, the ApolloClient, the
 * SiteEmojiLoader and the Site) from their providers and passes them to newInstance, which calls
 * the constructor directly. create pairs the four providers into a factory, and newInstance can
 * also be used on its own when the values are already available.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.network;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader;
import com.atlassian.mobilekit.module.reactions.ReactionAri;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApolloReactionDetailClient_Factory implements Factory<ApolloReactionDetailClient> {
    private final Provider<ReactionAri> reactionAriProvider;

    private final Provider<ApolloClient> apolloClientProvider;

    private final Provider<SiteEmojiLoader> siteEmojiLoaderProvider;

    private final Provider<Site> siteProvider;

    public ApolloReactionDetailClient_Factory(
        Provider<ReactionAri> reactionAriProvider,
        Provider<ApolloClient> apolloClientProvider,
        Provider<SiteEmojiLoader> siteEmojiLoaderProvider,
        Provider<Site> siteProvider
    ) {
        this.reactionAriProvider = reactionAriProvider;
        this.apolloClientProvider = apolloClientProvider;
        this.siteEmojiLoaderProvider = siteEmojiLoaderProvider;
        this.siteProvider = siteProvider;
    }

    @Override
    public ApolloReactionDetailClient get() {
        // The providers are read in constructor order on every call, and newInstance always uses
        // new, so each get yields a new client built from whatever those providers currently
        // return.
        return newInstance(reactionAriProvider.get(), apolloClientProvider.get(), siteEmojiLoaderProvider.get(), siteProvider.get());
    }

    public static ApolloReactionDetailClient_Factory create(
        Provider<ReactionAri> reactionAriProvider,
        Provider<ApolloClient> apolloClientProvider,
        Provider<SiteEmojiLoader> siteEmojiLoaderProvider,
        Provider<Site> siteProvider
    ) {
        return new ApolloReactionDetailClient_Factory(reactionAriProvider, apolloClientProvider, siteEmojiLoaderProvider, siteProvider);
    }

    public static ApolloReactionDetailClient newInstance(ReactionAri reactionAri, ApolloClient apolloClient,
            SiteEmojiLoader siteEmojiLoader, Site site) {
        // Unlike the module-backed factories, nothing here checks for null; the arguments go
        // straight to the constructor.
        return new ApolloReactionDetailClient(reactionAri, apolloClient, siteEmojiLoader, site);
    }
}

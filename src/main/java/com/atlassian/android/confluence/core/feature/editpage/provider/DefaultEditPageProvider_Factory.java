/*
 * Builds DefaultEditPageProvider objects from providers of an edit-page client, a tree-page store
 * and a Site. get() asks each of the three providers once, in that order, and passes the results
 * to newInstance, which calls the constructor. Nothing is cached, so every get() returns a new
 * instance. create wraps the constructor for callers holding providers, and newInstance serves
 * callers holding the values themselves.
 */
package com.atlassian.android.confluence.core.feature.editpage.provider;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloEditPageClient;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultEditPageProvider_Factory
    implements Factory<DefaultEditPageProvider> {
    private final Provider<ApolloEditPageClient> apolloClientProvider;

    private final Provider<DbTreePageStore> treePageStoreProvider;

    private final Provider<Site> siteProvider;

    public DefaultEditPageProvider_Factory(
        Provider<ApolloEditPageClient> apolloClientProvider,
        Provider<DbTreePageStore> treePageStoreProvider,
        Provider<Site> siteProvider) {
        this.apolloClientProvider = apolloClientProvider;
        this.treePageStoreProvider = treePageStoreProvider;
        this.siteProvider = siteProvider;
    }

    @Override
    public DefaultEditPageProvider get() {
        return newInstance(
            apolloClientProvider.get(), treePageStoreProvider.get(), siteProvider.get());
    }

    public static DefaultEditPageProvider_Factory create(
        Provider<ApolloEditPageClient> apolloClientProvider,
        Provider<DbTreePageStore> treePageStoreProvider,
        Provider<Site> siteProvider) {
        return new DefaultEditPageProvider_Factory(
            apolloClientProvider, treePageStoreProvider, siteProvider);
    }

    // The argument order must match the DefaultEditPageProvider constructor: client, then store,
    // then site. Swapping the last two would not compile, since the types differ.
    public static DefaultEditPageProvider newInstance(
        ApolloEditPageClient apolloClient, DbTreePageStore treePageStore, Site site) {
        return new DefaultEditPageProvider(apolloClient, treePageStore, site);
    }
}

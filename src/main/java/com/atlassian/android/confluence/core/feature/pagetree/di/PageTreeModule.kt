/*
 * Supplies the page-tree objects: the tree provider, the per-account page store, the drag-and-drop
 * flag and several interface-to-implementation bindings. Most one-line functions return their
 * argument unchanged, typed as the interface, so whoever asks for the interface gets that concrete
 * class. The tree provider is built from the two Apollo clients and the two stores, so it shares
 * the same DbTreePageStore instance that provideDbTreePageStore creates. The minimal store is not
 * built here but read from the factory, so it is tied to whatever that factory holds.
 */
package com.atlassian.android.confluence.core.feature.pagetree.di

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DefaultLegacySpaceCacheUpdater
import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater
import com.atlassian.android.confluence.core.feature.pagetree.data.database.PageTreeMinimalStore
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloTreeClient
import com.atlassian.android.confluence.core.feature.pagetree.provider.DefaultTreeProvider
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore
import com.atlassian.android.confluence.core.feature.tree.di.PageTreeDragAndDrop
import com.atlassian.android.confluence.core.feature.tree.network.ApolloPageAncestorsClient
import com.atlassian.android.confluence.core.feature.tree.network.ApolloPageTreePageClient
import com.atlassian.android.confluence.core.feature.tree.network.PageAncestorsClient
import com.atlassian.android.confluence.core.feature.tree.network.PageTreePageClient
import com.atlassian.android.confluence.core.feature.tree.page.DefaultMovePageProvider
import com.atlassian.android.confluence.core.feature.tree.page.MovePageProvider
import com.atlassian.android.confluence.core.feature.tree.pagetree.DefaultTreeProviderAndMinimalTreeStoreFactory
import com.atlassian.android.confluence.core.feature.tree.pagetree.TreeProviderAndMinimalTreeStoreFactory
import com.squareup.sqlbrite2.BriteDatabase

class PageTreeModule {

    @AccountScope
    fun provideTreeProvider(
        apolloTreeClient: ApolloTreeClient,
        apolloMultiLevelTreeClient: ApolloMultiLevelPageTreeClient,
        dbTreePageStore: DbTreePageStore,
        treeSpaceStore: TreeSpaceStore
    ): TreeProvider {
        return DefaultTreeProvider(
            apolloTreeClient,
            apolloMultiLevelTreeClient,
            dbTreePageStore,
            treeSpaceStore
        )
    }

    @AccountScope
    fun provideDbTreePageStore(
        db: BriteDatabase,
        dbListMetadataStore: DbListMetadataStore,
        connieAccount: ConnieAccount
    ): DbTreePageStore {
        // setUser is called before the store is returned, so every read or write through it is
        // already bound to this account's unique user id.
        val store = DbTreePageStore(db, dbListMetadataStore)
        store.setUser(connieAccount.uniqueUserId)
        return store
    }

    /**
     * The Boolean is read from the site configuration each time this function runs, so a change in
     * SiteConfig shows up only when the value is provided again.
     */
    @PageTreeDragAndDrop
    fun providePageTreeDragAndDrop(
        siteConfig: SiteConfig
    ): Boolean {
        return siteConfig.pageTreeDragAndDrop
    }

    fun provideLegacySpaceCacheUpdater(impl: DefaultLegacySpaceCacheUpdater): LegacySpaceCacheUpdater = impl

    fun provideMovePageProvider(impl: DefaultMovePageProvider): MovePageProvider = impl

    fun pageAncestorsClient(impl: ApolloPageAncestorsClient): PageAncestorsClient = impl

    fun pageTreePageClient(impl: ApolloPageTreePageClient): PageTreePageClient = impl

    fun provideTreeProviderAndMinimalStoreFactory(
        impl: DefaultTreeProviderAndMinimalTreeStoreFactory
    ): TreeProviderAndMinimalTreeStoreFactory = impl

    /**
     * Reads the minimal store from the factory's property instead of constructing one, so it stays
     * consistent with the factory's own tree provider.
     */
    fun provideMinimalPageTreeStore(factory: TreeProviderAndMinimalTreeStoreFactory): PageTreeMinimalStore =
        factory.pageTreeMinimalStore
}

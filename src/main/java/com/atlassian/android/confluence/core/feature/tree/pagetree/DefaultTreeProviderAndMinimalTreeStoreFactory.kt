/*
 * Chooses, from one injected migration flag, which tree provider and minimal tree store the page
 * tree uses. When the flag is set, both come from the injected Room-based providers. Otherwise a
 * DefaultTreeProvider is built from the Apollo clients and stores, and the DbTreePageStore itself
 * serves as the minimal store. Both properties read the same flag, so they always switch together.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore
import com.atlassian.android.confluence.core.feature.pagetree.data.database.PageTreeMinimalStore
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloTreeClient
import com.atlassian.android.confluence.core.feature.pagetree.provider.DefaultTreeProvider
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore
import com.atlassian.android.confluence.core.feature.tree.di.PageTreeCacheMigration
import com.atlassian.android.confluence.core.feature.tree.pagetree.data.DefaultPageTreeMinimalStore
import javax.inject.Provider

class DefaultTreeProviderAndMinimalTreeStoreFactory(
    @PageTreeCacheMigration private val migrationFlag: Boolean,
    private val apolloTreeClient: ApolloTreeClient,
    private val apolloMultiLevelTreeClient: ApolloMultiLevelPageTreeClient,
    private val dbTreePageStore: DbTreePageStore,
    private val treeSpaceStore: TreeSpaceStore,
    private val roomBasedTreeProvider: Provider<RoomBasedTreeProvider>,
    private val defaultPageTreeMinimalStoreProvider: Provider<DefaultPageTreeMinimalStore>
) : TreeProviderAndMinimalTreeStoreFactory {

    /**
     * This is a getter, not a stored value. Each read builds a new DefaultTreeProvider or calls
     * the injected Provider again, so a caller that needs one instance should keep the result.
     */
    override val treeProvider: TreeProvider get() =
        if (migrationFlag) {
            roomBasedTreeProvider.get()
        } else {
            DefaultTreeProvider(
                apolloTreeClient = apolloTreeClient,
                multiLevelPageTreeClient = apolloMultiLevelTreeClient,
                treePageStore = dbTreePageStore,
                treeSpaceStore = treeSpaceStore
            )
        }

    /**
     * This is also evaluated again on each read. When the flag is off, the same dbTreePageStore
     * also feeds the DefaultTreeProvider above, so the two share one store.
     */
    override val pageTreeMinimalStore: PageTreeMinimalStore get() =
        if (migrationFlag) {
            defaultPageTreeMinimalStoreProvider.get()
        } else {
            dbTreePageStore
        }
}

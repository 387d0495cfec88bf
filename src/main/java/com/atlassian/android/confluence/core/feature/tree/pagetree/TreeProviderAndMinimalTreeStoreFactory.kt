/*
 * Exposes a TreeProvider and a PageTreeMinimalStore together, as read-only properties of one
 * implementing object.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.pagetree.data.database.PageTreeMinimalStore
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider

interface TreeProviderAndMinimalTreeStoreFactory {
    val treeProvider: TreeProvider
    val pageTreeMinimalStore: PageTreeMinimalStore
}

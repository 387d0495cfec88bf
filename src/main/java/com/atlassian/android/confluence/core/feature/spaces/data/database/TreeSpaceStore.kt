/*
 * Sets out the tree-space store: add a page of spaces, optionally clearing first; stream the
 * stored collection; delete by key; set the watched flag.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.database

import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.db.tree_space.DbTreeSpace

import io.reactivex.Completable
import io.reactivex.Observable

interface TreeSpaceStore {
    /**
     * When clearStore is true, the existing entries are cleared before the page is added.
     */
    fun add(page: DbPagedCollection<DbTreeSpace>, clearStore: Boolean)

    fun stream(): Observable<DbPagedCollection<DbTreeSpace>>

    fun deleteSpace(spaceKey: String)

    fun markAsWatched(spaceKey: String): Completable

    fun markAsUnwatched(spaceKey: String): Completable
}

/*
 * Storage contract for per-list metadata: a live stream and a one-shot read by list ID, single and
 * batch writes, and deletion of one list's row.
 */
package com.atlassian.android.confluence.core.common.db.list_metadata

import io.reactivex.Observable
import io.reactivex.Single

interface ListMetadataStore {
    fun streamMetadata(triggerKey: String, listId: String): Observable<DbListMetadata>
    fun getMetadata(listId: String): Single<DbListMetadata>
    fun setMetadata(listMetadata: DbListMetadata)
    fun setMetadataList(metadataList: List<DbListMetadata>)
    fun clearMetadata(listId: String)
}

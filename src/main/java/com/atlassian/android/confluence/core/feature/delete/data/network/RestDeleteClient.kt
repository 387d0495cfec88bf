package com.atlassian.android.confluence.core.feature.delete.data.network

import io.reactivex.Completable

/**
 * Interface to isolate the details of delete client implementation
 */
interface RestDeleteClient {

    /**
     * Sends a delete request for a given pageId
     *
     * @param pageId The ID of the page you want to delete
     */
    fun requestDelete(pageId: Long): Completable
}

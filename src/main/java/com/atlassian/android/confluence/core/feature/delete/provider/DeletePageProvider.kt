package com.atlassian.android.confluence.core.feature.delete.provider

import io.reactivex.Completable

/**
 *  Provider responsible for deleting pages form the remote server.
 */
interface DeletePageProvider {
    /**
     * Callers treat completion as a successful remote delete and clear local data only then.
     */
    fun deletePage(pageId: Long): Completable
}

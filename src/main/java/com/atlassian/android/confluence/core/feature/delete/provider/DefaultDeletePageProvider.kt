/*
 * Deletes a page on the server by logging the id at verbose level and returning the REST client's
 * Completable unchanged, so subscription timing and errors come from that client.
 */
package com.atlassian.android.confluence.core.feature.delete.provider

import com.atlassian.android.confluence.core.feature.delete.data.network.RestDeleteClient
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Completable

class DefaultDeletePageProvider(
    private val restDeleteClient: RestDeleteClient
) : DeletePageProvider {

    override fun deletePage(pageId: Long): Completable {
        Sawyer.unsafe.v(TAG, "Deleting page with id: [%1d]", pageId)

        return restDeleteClient.requestDelete(pageId)
    }
}

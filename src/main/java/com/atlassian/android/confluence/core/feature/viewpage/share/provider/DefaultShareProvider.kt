/*
 * Converts an app ShareRequest to its REST form with toRest and passes it to the RestShareClient,
 * logging the target account ids first.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.provider

import com.atlassian.android.confluence.core.feature.viewpage.data.provider.share.model.ShareRequest
import com.atlassian.android.confluence.core.feature.viewpage.data.provider.share.model.toRest
import com.atlassian.android.confluence.core.feature.viewpage.share.data.network.RestShareClient
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Completable

class DefaultShareProvider(
    private val restShareClient: RestShareClient
) : IShareProvider {

    override fun requestShare(shareRequest: ShareRequest): Completable {
        // This runs when requestShare is called, before anything subscribes to the returned
        // Completable.
        Sawyer.unsafe.v(TAG, "Sharing with accountIds: [%1s]", shareRequest.accountIds)
        return restShareClient.requestShare(shareRequest.toRest())
    }
}

/*
 * Converts the REST media token into the app's MediaToken model by mapping the client's Single
 * through toModel.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider

import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.data.network.RestMediaTokenClient
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider.model.MediaToken
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider.model.toModel
import io.reactivex.Single

class DefaultMediaTokenProvider(private val restMediaTokenClient: RestMediaTokenClient) :
    MediaTokenProvider {

    /**
     * Errors from the network Single pass through map unchanged, so callers see request failures
     * directly.
     */
    override fun getMediaToken(contentId: String): Single<MediaToken> =
        restMediaTokenClient.getMediaToken(contentId)
            .map { it.toModel() }

}

/*
 * Abstracts fetching the raw REST media token for a content ID as a Single.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media.data.network

import com.atlassian.mobile.confluence.rest.model.content.RestMediaToken
import io.reactivex.Single

interface RestMediaTokenClient {

    fun getMediaToken(contentId: String): Single<RestMediaToken>

}

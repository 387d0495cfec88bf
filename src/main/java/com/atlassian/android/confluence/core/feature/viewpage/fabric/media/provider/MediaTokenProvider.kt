/*
 * Supplies a domain MediaToken for a content ID as one asynchronous value or error.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider

import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider.model.MediaToken
import io.reactivex.Single

interface MediaTokenProvider {

    fun getMediaToken(contentId: String): Single<MediaToken>

}

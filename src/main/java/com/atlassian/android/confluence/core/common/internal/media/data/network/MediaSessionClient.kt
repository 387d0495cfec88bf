/*
 * Contract for fetching a download or an upload media session by content id, each returned as a
 * Single that holds that GraphQL query's data.
 */
package com.atlassian.android.confluence.core.common.internal.media.data.network

import com.atlassian.android.confluence.core.common.media.DownloadMediaSessionQuery
import com.atlassian.android.confluence.core.common.media.UploadMediaSessionQuery

import io.reactivex.Single

interface MediaSessionClient {

    fun requestDownloadMediaSession(contentId: String): Single<DownloadMediaSessionQuery.Data>
    fun requestUploadMediaSession(contentId: String): Single<UploadMediaSessionQuery.Data>
}

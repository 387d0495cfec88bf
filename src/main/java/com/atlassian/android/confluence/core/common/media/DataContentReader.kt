/*
 * Singleton reader function for the Content object, passing the reader straight to
 * DownloadMediaSessionQuery.Content.invoke and returning its result.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataContentReader : Function1<ResponseReader, DownloadMediaSessionQuery.Content> {
    override fun invoke(reader: ResponseReader): DownloadMediaSessionQuery.Content {
        return DownloadMediaSessionQuery.Content.invoke(reader)
    }
}

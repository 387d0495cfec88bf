/*
 * Singleton reader function that builds a DownloadMediaSessionQuery.Body by passing the reader to
 * Body.invoke.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeBodyReader : Function1<ResponseReader, DownloadMediaSessionQuery.Body> {
    override fun invoke(reader: ResponseReader): DownloadMediaSessionQuery.Body {
        return DownloadMediaSessionQuery.Body.invoke(reader)
    }
}

/*
 * Singleton reader function that builds a DownloadMediaSessionQuery.Node1 by delegating to
 * Node1.invoke on the given reader.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeNodeReader : Function1<ResponseReader, DownloadMediaSessionQuery.Node1> {
    override fun invoke(reader: ResponseReader): DownloadMediaSessionQuery.Node1 {
        return DownloadMediaSessionQuery.Node1.invoke(reader)
    }
}

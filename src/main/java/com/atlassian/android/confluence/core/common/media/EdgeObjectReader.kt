/*
 * Builds an Edge from an object-level reader; ContentEdgesListReader passes this object to
 * readObject for each item of an edges list.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeObjectReader : Function1<ResponseReader, DownloadMediaSessionQuery.Edge> {
    override fun invoke(reader: ResponseReader): DownloadMediaSessionQuery.Edge {
        return DownloadMediaSessionQuery.Edge.invoke(reader)
    }
}

/*
 * Reads one list element as an Edge: readObject opens the element's object and hands its reader to
 * EdgeObjectReader, which builds the Edge.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentEdgesListReader : Function1<ResponseReader.ListItemReader, DownloadMediaSessionQuery.Edge> {
    override fun invoke(reader: ResponseReader.ListItemReader): DownloadMediaSessionQuery.Edge {
        return reader.readObject<DownloadMediaSessionQuery.Edge>(EdgeObjectReader)
    }
}

/*
 * Reads one list element as a Node: readObject opens the element's object and lets
 * NodeObjectReader build the Node from that reader.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentNodesListReader : Function1<ResponseReader.ListItemReader, DownloadMediaSessionQuery.Node> {
    override fun invoke(reader: ResponseReader.ListItemReader): DownloadMediaSessionQuery.Node {
        return reader.readObject<DownloadMediaSessionQuery.Node>(NodeObjectReader)
    }
}

/*
 * Builds a Node from an object-level reader; ContentNodesListReader passes this object to
 * readObject for each item of a nodes list.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeObjectReader : Function1<ResponseReader, DownloadMediaSessionQuery.Node> {
    override fun invoke(reader: ResponseReader): DownloadMediaSessionQuery.Node {
        return DownloadMediaSessionQuery.Node.invoke(reader)
    }
}

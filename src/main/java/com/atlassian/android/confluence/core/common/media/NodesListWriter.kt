/*
 * Writes each Node of a list through the list item writer, one object per element, using that
 * Node's own marshaller.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NodesListWriter : Function2<List<DownloadMediaSessionQuery.Node?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(
        list: List<DownloadMediaSessionQuery.Node?>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list writes nothing; a null item passes null to writeObject, so its position in
        // the list is kept.
        list?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
        }
    }
}

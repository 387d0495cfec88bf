/*
 * Writes each Edge of a list through the list item writer, one object per element, using that
 * Edge's own marshaller.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgesListWriter : Function2<List<DownloadMediaSessionQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(
        list: List<DownloadMediaSessionQuery.Edge?>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list writes nothing; a null item passes null to writeObject, so its position in
        // the list is kept.
        list?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
        }
    }
}

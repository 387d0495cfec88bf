/*
 * Serializes a nullable ancestor list through Apollo's list writer, each entry using that
 * ancestor's own marshaller.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SingleContentMarshaller : Function2<List<EditPageQuery.Ancestor?>?, ResponseWriter.ListItemWriter, Unit> {
    /**
     * A null list writes no entries at all.
     */
    override fun invoke(list: List<EditPageQuery.Ancestor?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // Missing ancestors are written as null entries
        list?.forEach { ancestor ->
            listItemWriter.writeObject(ancestor?.marshaller())
        }
    }
}

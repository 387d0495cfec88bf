/*
 * Writes a nullable list of string-value entries to an Apollo list writer as object entries, in
 * the order the list holds them.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes each [TapAttributesQuery.StringValue] of a list through its marshaller.
 */
object TapAttributesStringValueListWriter : Function2<List<TapAttributesQuery.StringValue>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(list: List<TapAttributesQuery.StringValue>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no entries, just like an empty list.
        if (list != null) {
            for (item in list) {
                // Each item's marshaller decides which fields it writes.
                listItemWriter.writeObject(item.marshaller())
            }
        }
    }
}

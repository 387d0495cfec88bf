/*
 * Turns a nullable list of boolean-value entries into object entries on an Apollo list writer, in
 * list order.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes each [TapAttributesQuery.BooleanValue] of a list through its marshaller.
 */
object TapAttributesBooleanValueListWriter : Function2<List<TapAttributesQuery.BooleanValue>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(list: List<TapAttributesQuery.BooleanValue>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list adds no entries, the same result as an empty list.
        if (list != null) {
            for (item in list) {
                // The item's own marshaller writes its fields; this writer adds nothing of its
                // own.
                listItemWriter.writeObject(item.marshaller())
            }
        }
    }
}

/*
 * Writes a nullable list of number-value entries to an Apollo list writer, one object entry per
 * item, keeping the list's order.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes each [TapAttributesQuery.NumberValue] of a list through its marshaller.
 */
object TapAttributesNumberValueListWriter : Function2<List<TapAttributesQuery.NumberValue>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(list: List<TapAttributesQuery.NumberValue>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // Null input is skipped, so no entries are written.
        if (list != null) {
            for (item in list) {
                listItemWriter.writeObject(item.marshaller())
            }
        }
    }
}

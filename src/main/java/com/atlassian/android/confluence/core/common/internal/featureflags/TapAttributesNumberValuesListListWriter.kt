/*
 * Emits a nullable list of number-values-list entries as object entries on an Apollo list writer,
 * following the list's order.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes each [TapAttributesQuery.NumberValuesList] of a list through its marshaller.
 */
object TapAttributesNumberValuesListListWriter : Function2<List<TapAttributesQuery.NumberValuesList>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(list: List<TapAttributesQuery.NumberValuesList>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // When the list is null nothing is written, exactly as for an empty list.
        if (list != null) {
            for (item in list) {
                // Field layout comes from each item's marshaller.
                listItemWriter.writeObject(item.marshaller())
            }
        }
    }
}

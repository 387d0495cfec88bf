/*
 * Emits a nullable list of string-values-list entries as object entries on an Apollo list writer,
 * keeping list order.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes each [TapAttributesQuery.StringValuesList] of a list through its marshaller.
 */
object TapAttributesStringValuesListListWriter : Function2<List<TapAttributesQuery.StringValuesList>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(list: List<TapAttributesQuery.StringValuesList>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // Nothing is written for a null list, the same as for an empty one.
        if (list != null) {
            for (item in list) {
                // Each item's marshaller writes that item's fields.
                listItemWriter.writeObject(item.marshaller())
            }
        }
    }
}

/*
 * Writes each Operation in a list as a response object through its own marshaller, mirroring
 * SpaceOperationsReader. A null list writes no items.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseWriter

object SpaceOperationsWriter : (List<MultilevelPageTreeQuery.Operation?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<MultilevelPageTreeQuery.Operation?>?, writer: ResponseWriter.ListItemWriter) {
        list?.forEach { operation ->
            writer.writeObject(operation?.marshaller())
        }
    }
}

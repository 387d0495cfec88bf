/*
 * Reads one item of an operations list by reading it as an object and parsing that object with
 * SpaceOperationReader.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object SpaceOperationsReader : (ResponseReader.ListItemReader) -> MultilevelPageTreeQuery.Operation? {
     override operator fun invoke(listItemReader: ResponseReader.ListItemReader) :
          MultilevelPageTreeQuery.Operation = listItemReader.readObject(SpaceOperationReader)
}

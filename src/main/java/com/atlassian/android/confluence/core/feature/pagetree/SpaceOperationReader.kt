/*
 * Reads one Operation object by delegating to Operation.invoke. SpaceOperationsReader uses it for
 * each list item.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object SpaceOperationReader : (ResponseReader) -> MultilevelPageTreeQuery.Operation {
    override fun invoke(reader: ResponseReader): MultilevelPageTreeQuery.Operation {
        return MultilevelPageTreeQuery.Operation.invoke(reader)
    }
}

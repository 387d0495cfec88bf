package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes Space parsing as a ResponseFieldMapper, for callers that take the mapper interface.
 */
class SpaceMapper : ResponseFieldMapper<MultilevelPageTreeQuery.Space?> {
    override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.Space? {
        return MultilevelPageTreeQuery.Space.invoke(responseReader)
    }
}

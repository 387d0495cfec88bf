/*
 * Reads the Homepage object of a response by passing the reader straight to Homepage.invoke,
 * adding nothing else.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object SpaceHomepageReader : (ResponseReader) -> MultilevelPageTreeQuery.Homepage {
    override fun invoke(reader: ResponseReader): MultilevelPageTreeQuery.Homepage {
        return MultilevelPageTreeQuery.Homepage.invoke(reader)
    }
}

/*
 * Reads a PageInfo1 object from a response by handing the reader straight to PageInfo1.invoke.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object RootLevelPagesPageInfoReader : (ResponseReader) -> MultilevelPageTreeQuery.PageInfo1 {
    override fun invoke(reader: ResponseReader): MultilevelPageTreeQuery.PageInfo1 {
        return MultilevelPageTreeQuery.PageInfo1.invoke(reader)
    }
}

/*
 * A singleton reader function that creates a PageInfo by forwarding the reader, unchanged, to the
 * PageInfo companion invoke.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object NearestAncestorsPageInfoReader : Function1<ResponseReader,
    MultilevelPageTreeQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): MultilevelPageTreeQuery.PageInfo {
    return MultilevelPageTreeQuery.PageInfo.invoke(reader)
  }
}

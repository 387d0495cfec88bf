/*
 * A stateless singleton that turns a ResponseReader into a PageTree by forwarding it to the
 * PageTree companion invoke.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object DataPageTreeReader : Function1<ResponseReader, MultilevelPageTreeQuery.PageTree>
    {
  override fun invoke(reader: ResponseReader): MultilevelPageTreeQuery.PageTree {
    return MultilevelPageTreeQuery.PageTree.invoke(reader)
  }
}

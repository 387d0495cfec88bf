/*
 * A reader function that builds one ancestor Node from an object reader by forwarding it to the
 * Node companion invoke.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object NearestAncestorsNodeReader : Function1<ResponseReader,
    MultilevelPageTreeQuery.Node> {
  override fun invoke(reader: ResponseReader): MultilevelPageTreeQuery.Node {
    return MultilevelPageTreeQuery.Node.invoke(reader)
  }
}

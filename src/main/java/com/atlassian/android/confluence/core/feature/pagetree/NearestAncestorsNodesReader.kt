/*
 * Reads one list element as a nested object: the list item reader opens the object, and
 * NearestAncestorsNodeReader builds the Node from it.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object NearestAncestorsNodesReader : Function1<ResponseReader.ListItemReader,
    MultilevelPageTreeQuery.Node> {
  override fun invoke(reader: ResponseReader.ListItemReader): MultilevelPageTreeQuery.Node {
    return reader.readObject(NearestAncestorsNodeReader)
  }
}

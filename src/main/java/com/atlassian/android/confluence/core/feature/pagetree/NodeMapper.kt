/*
 * Implements ResponseFieldMapper for Node by passing the reader to the Node companion invoke, the
 * same path NearestAncestorsNodeReader takes.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeMapper : ResponseFieldMapper<MultilevelPageTreeQuery.Node> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.Node {
    return MultilevelPageTreeQuery.Node.invoke(responseReader)
  }
}

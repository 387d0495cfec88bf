/*
 * Apollo response field mapper for RecentlyViewedQuery Node, whose map forwards the response
 * reader to Node's companion invoke, possibly returning null.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Node

class NodeMapper : ResponseFieldMapper<Node?> {
  override fun map(responseReader: ResponseReader): Node? = Node.invoke(responseReader)
}

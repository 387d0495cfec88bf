/*
 * Reads one element of the search nodes list as a nested object, which SearchNodeReader then
 * builds into a Node.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Node

internal object SearchNodesItemReader : Function1<ResponseReader.ListItemReader, Node?> {
  override fun invoke(reader: ResponseReader.ListItemReader): Node? = reader.readObject(SearchNodeReader)
}

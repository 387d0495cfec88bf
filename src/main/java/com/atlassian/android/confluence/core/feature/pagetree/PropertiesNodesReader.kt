/*
 * Reads one list item as an object through PropertiesNodeReader to produce a Node1, mirroring
 * Properties1NodesReader for Node1.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.pagetree.PageTreeQuery.Node1

object PropertiesNodesReader : Function1<ResponseReader.ListItemReader, Node1> {
  override fun invoke(listItemReader: ResponseReader.ListItemReader): Node1 = listItemReader.readObject(PropertiesNodeReader)
}

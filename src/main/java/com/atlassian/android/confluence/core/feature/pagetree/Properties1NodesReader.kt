/*
 * Turns one list item into a Node2 by reading it as an object through Properties1NodeReader, which
 * defers to Node2.invoke.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.pagetree.PageTreeQuery.Node2

object Properties1NodesReader : Function1<ResponseReader.ListItemReader, Node2> {
  override fun invoke(listItemReader: ResponseReader.ListItemReader): Node2 = listItemReader.readObject(Properties1NodeReader)
}

/*
 * Reads one list element as a Node1: readObject steps into that element's nested object and hands
 * its reader to RootLevelPagesNodesNodeReader, whose result it returns.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
object RootLevelPagesNodesReader : Function1<ResponseReader.ListItemReader, MultilevelPageTreeQuery.Node1> {
  override fun invoke(reader: ResponseReader.ListItemReader): MultilevelPageTreeQuery.Node1 =
      reader.readObject<MultilevelPageTreeQuery.Node1> {
          RootLevelPagesNodesNodeReader(it)}}

/*
 * Stateless singleton function that builds a MultilevelPageTreeQuery.Node1 by handing the reader
 * to Node1.invoke; the return type is inferred from it.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
object RootLevelPagesNodesNodeReader : Function1<ResponseReader, MultilevelPageTreeQuery.Node1> {
  override fun invoke(reader: ResponseReader) = MultilevelPageTreeQuery.Node1.invoke(reader)}

/*
 * Stateless singleton function that builds MultilevelPageTreeQuery.PreviousSiblings1 by handing
 * the reader to its invoke; the return type is inferred from that call.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
object PageTreePreviousSiblingsReader : Function1<ResponseReader, MultilevelPageTreeQuery.PreviousSiblings1> {
  override fun invoke(reader: ResponseReader) = MultilevelPageTreeQuery.PreviousSiblings1.invoke(reader)}

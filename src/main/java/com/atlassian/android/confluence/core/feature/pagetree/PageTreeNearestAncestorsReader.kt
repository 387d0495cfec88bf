/*
 * Stateless singleton function that builds MultilevelPageTreeQuery.NearestAncestors by handing the
 * reader to its invoke; the return type is inferred from that call.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
object PageTreeNearestAncestorsReader : Function1<ResponseReader, MultilevelPageTreeQuery.NearestAncestors> {
  override fun invoke(reader: ResponseReader) = MultilevelPageTreeQuery.NearestAncestors.invoke(reader)}

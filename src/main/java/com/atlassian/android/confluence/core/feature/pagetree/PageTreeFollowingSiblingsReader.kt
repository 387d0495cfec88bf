/*
 * Stateless singleton function that builds MultilevelPageTreeQuery.FollowingSiblings1 by handing
 * the reader to its invoke; the return type is inferred from that call.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
object PageTreeFollowingSiblingsReader : Function1<ResponseReader, MultilevelPageTreeQuery.FollowingSiblings1> {
  override fun invoke(reader: ResponseReader) = MultilevelPageTreeQuery.FollowingSiblings1.invoke(reader)}

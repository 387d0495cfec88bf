/*
 * Stateless singleton function that builds MultilevelPageTreeQuery.Children by passing the reader
 * to Children.invoke; its return type is inferred from that call.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
object PageTreeChildrenReader : Function1<ResponseReader, MultilevelPageTreeQuery.Children> {
  override fun invoke(reader: ResponseReader) = MultilevelPageTreeQuery.Children.invoke(reader)}

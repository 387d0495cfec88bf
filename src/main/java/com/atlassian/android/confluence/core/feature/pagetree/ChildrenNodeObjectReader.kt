/*
 * Object reader that builds a PageTreeQuery.Node from the reader positioned on it;
 * ChildrenNodeListItemReader uses it for list elements.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Object Reader implementation for [PageTreeQuery.Node].
 */
object ChildrenNodeObjectReader : Function1<ResponseReader, PageTreeQuery.Node> {
  override fun invoke(reader: ResponseReader): PageTreeQuery.Node {
    return PageTreeQuery.Node(reader)
  }
}

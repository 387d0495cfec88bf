/*
 * Reads one list element as a PageTreeQuery.Node by opening the element as an object and handing
 * it to ChildrenNodeObjectReader to build.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A List Reader implementation for [PageTreeQuery.Node].
 */
object ChildrenNodeListItemReader : Function1<ResponseReader.ListItemReader, PageTreeQuery.Node> {
  override fun invoke(reader: ResponseReader.ListItemReader): PageTreeQuery.Node {
    return reader.readObject(ChildrenNodeObjectReader)
  }
}

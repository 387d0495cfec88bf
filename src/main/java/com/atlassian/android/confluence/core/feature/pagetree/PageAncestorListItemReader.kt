/*
 * Reads one list element as a PageTreeQuery.Ancestor by opening the element as an object and
 * passing it to PageAncestorObjectReader to build.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A List Reader implementation for [PageTreeQuery.Ancestor].
 */
object PageAncestorListItemReader : Function1<ResponseReader.ListItemReader, PageTreeQuery.Ancestor> {
  override fun invoke(reader: ResponseReader.ListItemReader): PageTreeQuery.Ancestor {
    return reader.readObject(PageAncestorObjectReader)
  }
}

/*
 * Object reader that builds a PageTreeQuery.Ancestor from the positioned reader;
 * PageAncestorListItemReader uses it for each list element it reads.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Object Reader implementation for [PageTreeQuery.Ancestor].
 */
object PageAncestorObjectReader : Function1<ResponseReader, PageTreeQuery.Ancestor> {
  override fun invoke(reader: ResponseReader): PageTreeQuery.Ancestor {
    return PageTreeQuery.Ancestor(reader)
  }
}

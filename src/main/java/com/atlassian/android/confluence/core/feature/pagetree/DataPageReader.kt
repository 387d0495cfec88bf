/*
 * Object reader that builds a PageTreeQuery.Page by handing the ResponseReader to the Page
 * constructor to read its fields.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Object Reader implementation for [PageTreeQuery.Page].
 */
object DataPageReader : Function1<ResponseReader, PageTreeQuery.Page> {
  override fun invoke(reader: ResponseReader): PageTreeQuery.Page {
    return PageTreeQuery.Page(reader)
  }
}

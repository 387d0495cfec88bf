/*
 * Maps a response object to PageTreeQuery.Page through the ResponseFieldMapper interface; it
 * builds the same result as DataPageReader through the same constructor.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] implementation for [PageTreeQuery.Page].
 */
class PageFieldMapper : ResponseFieldMapper<PageTreeQuery.Page> {
  override fun map(responseReader: ResponseReader): PageTreeQuery.Page {
    return PageTreeQuery.Page(responseReader)
  }
}

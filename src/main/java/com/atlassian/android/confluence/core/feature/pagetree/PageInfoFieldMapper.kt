/*
 * Maps a response object to PageTreeQuery.PageInfo through the ResponseFieldMapper interface; it
 * builds the same result as ChildrenPageInfoReader through the same constructor.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] implementation for [PageTreeQuery.PageInfo].
 */
class PageInfoFieldMapper : ResponseFieldMapper<PageTreeQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): PageTreeQuery.PageInfo {
    return PageTreeQuery.PageInfo(responseReader)
  }
}

/*
 * Object reader that builds PageTreeQuery.PageInfo by passing the positioned ResponseReader to its
 * constructor, which reads the fields itself.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Object Reader implementation for [PageTreeQuery.PageInfo].
 */
object ChildrenPageInfoReader : Function1<ResponseReader, PageTreeQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): PageTreeQuery.PageInfo {
    return PageTreeQuery.PageInfo(reader)
  }
}

/*
 * Builds a PageTreeQuery.Children from a response object by passing the ResponseReader straight to
 * the Children constructor, so reading of fields stays inside that type.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] implementation for [PageTreeQuery.Children].
 */
class ChildrenFieldMapper : ResponseFieldMapper<PageTreeQuery.Children> {
  override fun map(responseReader: ResponseReader): PageTreeQuery.Children {
    return PageTreeQuery.Children(responseReader)
  }
}

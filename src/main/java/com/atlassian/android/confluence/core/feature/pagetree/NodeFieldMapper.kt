/*
 * Maps a response object to PageTreeQuery.Node through the ResponseFieldMapper interface; it
 * builds the same result as ChildrenNodeObjectReader through the same constructor.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] implementation for [PageTreeQuery.Node].
 */
class NodeFieldMapper : ResponseFieldMapper<PageTreeQuery.Node> {
  override fun map(responseReader: ResponseReader): PageTreeQuery.Node {
    return PageTreeQuery.Node(responseReader)
  }
}

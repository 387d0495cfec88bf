/*
 * Maps a response object to PageTreeQuery.Node2 through the ResponseFieldMapper interface by
 * handing the ResponseReader to the Node2 constructor to read its fields.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] implementation for [PageTreeQuery.Node2].
 */
class Node2FieldMapper : ResponseFieldMapper<PageTreeQuery.Node2> {
  override fun map(responseReader: ResponseReader): PageTreeQuery.Node2 {
    return PageTreeQuery.Node2(responseReader)
  }
}

/*
 * Maps a response object to PageTreeQuery.Node1 through the ResponseFieldMapper interface; it
 * builds the same result as PropertiesNodeReader by calling the same constructor.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] implementation for [PageTreeQuery.Node1].
 */
class Node1FieldMapper : ResponseFieldMapper<PageTreeQuery.Node1> {
  override fun map(responseReader: ResponseReader): PageTreeQuery.Node1 {
    return PageTreeQuery.Node1(responseReader)
  }
}

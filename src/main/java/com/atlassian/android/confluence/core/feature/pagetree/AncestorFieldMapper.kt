/*
 * Maps the current GraphQL response object to a PageTreeQuery.Ancestor by passing the whole
 * ResponseReader to the Ancestor constructor, which reads its own fields.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] implementation for [PageTreeQuery.Ancestor].
 */
class AncestorFieldMapper : ResponseFieldMapper<PageTreeQuery.Ancestor> {
  override fun map(responseReader: ResponseReader): PageTreeQuery.Ancestor {
    return PageTreeQuery.Ancestor(responseReader)
  }
}

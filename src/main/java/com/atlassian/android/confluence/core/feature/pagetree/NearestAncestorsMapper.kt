/*
 * Implements ResponseFieldMapper for NearestAncestors; map forwards the reader to the
 * NearestAncestors companion invoke, so all field reading happens there.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NearestAncestorsMapper : ResponseFieldMapper<MultilevelPageTreeQuery.NearestAncestors> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.NearestAncestors {
    return MultilevelPageTreeQuery.NearestAncestors.invoke(responseReader)
  }
}

/*
 * Implements ResponseFieldMapper for Node fragments; map delegates entirely to the Node.Fragments
 * companion invoke and keeps no state between calls.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeFragmentsMapper : ResponseFieldMapper<MultilevelPageTreeQuery.Node.Fragments> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.Node.Fragments {
    return MultilevelPageTreeQuery.Node.Fragments.invoke(responseReader)
  }
}

/*
 * Adapts the parsing of Children fragments to Apollo's ResponseFieldMapper interface. It adds no
 * logic of its own and hands the reader straight to the Fragments companion invoke.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChildrenFragmentsMapper : ResponseFieldMapper<MultilevelPageTreeQuery.Children.Fragments> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.Children.Fragments {
    return MultilevelPageTreeQuery.Children.Fragments.invoke(responseReader)
  }
}

/*
 * Lets Apollo map a Children field through the ResponseFieldMapper interface; map hands the whole
 * reader, unchanged, to the Children companion invoke.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChildrenMapper : ResponseFieldMapper<MultilevelPageTreeQuery.Children> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.Children {
    return MultilevelPageTreeQuery.Children.invoke(responseReader)
  }
}

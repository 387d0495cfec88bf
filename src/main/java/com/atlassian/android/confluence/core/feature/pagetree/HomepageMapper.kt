/*
 * Implements Apollo's ResponseFieldMapper for Homepage; map hands the reader, unchanged, to the
 * Homepage companion invoke and returns its result.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomepageMapper : ResponseFieldMapper<MultilevelPageTreeQuery.Homepage> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.Homepage {
    return MultilevelPageTreeQuery.Homepage.invoke(responseReader)
  }
}

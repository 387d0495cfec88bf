/*
 * Adapts FollowingSiblings1 fragment parsing to Apollo's ResponseFieldMapper interface; map reads
 * nothing itself and returns whatever the Fragments companion invoke builds from the same reader.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FollowingSiblings1FragmentsMapper :
    ResponseFieldMapper<MultilevelPageTreeQuery.FollowingSiblings1.Fragments> {
  override fun map(responseReader: ResponseReader):
      MultilevelPageTreeQuery.FollowingSiblings1.Fragments {
    return MultilevelPageTreeQuery.FollowingSiblings1.Fragments.invoke(responseReader)
  }
}

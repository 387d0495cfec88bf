package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps FollowingSiblings.Fragments parsing as a ResponseFieldMapper; it must stay paired with
 * FollowingSiblings, not FollowingSiblings1.
 */
class FollowingSiblingsFragmentsMapper :
    ResponseFieldMapper<MultilevelPageTreeQuery.FollowingSiblings.Fragments> {
  override fun map(responseReader: ResponseReader):
      MultilevelPageTreeQuery.FollowingSiblings.Fragments {
    return MultilevelPageTreeQuery.FollowingSiblings.Fragments.invoke(responseReader)
  }
}

package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for FollowingSiblings only; FollowingSiblings1 is a separate type with its own mapper.
 */
class FollowingSiblingsMapper : ResponseFieldMapper<MultilevelPageTreeQuery.FollowingSiblings> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.FollowingSiblings {
    return MultilevelPageTreeQuery.FollowingSiblings.invoke(responseReader)
  }
}

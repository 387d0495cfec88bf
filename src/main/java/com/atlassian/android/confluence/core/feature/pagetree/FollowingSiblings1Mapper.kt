/*
 * Implements ResponseFieldMapper for FollowingSiblings1 by delegating map to the
 * FollowingSiblings1 companion invoke; it holds no state, so one instance can be reused.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FollowingSiblings1Mapper : ResponseFieldMapper<MultilevelPageTreeQuery.FollowingSiblings1> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.FollowingSiblings1 {
    return MultilevelPageTreeQuery.FollowingSiblings1.invoke(responseReader)
  }
}

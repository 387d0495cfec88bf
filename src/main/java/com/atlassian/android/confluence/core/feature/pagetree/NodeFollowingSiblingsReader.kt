/*
 * A reader function for FollowingSiblings; its Function1 type allows null, but invoke itself
 * returns the non-null result of the FollowingSiblings companion invoke.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object NodeFollowingSiblingsReader : Function1<ResponseReader,
    MultilevelPageTreeQuery.FollowingSiblings?> {
  override fun invoke(reader: ResponseReader): MultilevelPageTreeQuery.FollowingSiblings {
    return MultilevelPageTreeQuery.FollowingSiblings.invoke(reader)
  }
}

/*
 * A reader function for PreviousSiblings; its Function1 type permits null, but invoke returns the
 * non-null value built by the PreviousSiblings companion invoke.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object NodePreviousSiblingsReader : Function1<ResponseReader,
    MultilevelPageTreeQuery.PreviousSiblings?> {
  override fun invoke(reader: ResponseReader): MultilevelPageTreeQuery.PreviousSiblings {
    return MultilevelPageTreeQuery.PreviousSiblings.invoke(reader)
  }
}

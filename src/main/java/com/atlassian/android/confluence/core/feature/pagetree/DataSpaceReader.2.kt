/*
 * A module-internal reader function that builds a Space by passing the reader, unchanged, to the
 * Space companion invoke.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataSpaceReader : Function1<ResponseReader, MultilevelPageTreeQuery.Space> {
  override fun invoke(reader: ResponseReader): MultilevelPageTreeQuery.Space {
    return MultilevelPageTreeQuery.Space.invoke(reader)
  }
}

/*
 * A singleton function object that builds a PageOverview.Space by passing the reader to its
 * invoke.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageOverviewSpaceReader : (ResponseReader) -> PageOverview.Space {
  override operator fun invoke(reader: ResponseReader) =
      PageOverview.Space.invoke(reader)
}

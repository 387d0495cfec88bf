/*
 * A singleton function object that builds a PageOverview.Lastcontributed by passing the reader to
 * its invoke.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageOverviewLastcontributedReader : (ResponseReader) -> PageOverview.Lastcontributed {
  override operator fun invoke(reader: ResponseReader) =
      PageOverview.Lastcontributed.invoke(reader)
}

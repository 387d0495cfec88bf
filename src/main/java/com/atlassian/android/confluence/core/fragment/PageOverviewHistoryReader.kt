/*
 * A singleton function object that builds a PageOverview.History by passing the reader to its
 * invoke.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageOverviewHistoryReader : (ResponseReader) -> PageOverview.History {
  override operator fun invoke(reader: ResponseReader) =
      PageOverview.History.invoke(reader)
}

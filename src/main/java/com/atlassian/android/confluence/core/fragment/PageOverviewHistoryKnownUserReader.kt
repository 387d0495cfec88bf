/*
 * A singleton function object that builds a PageOverview.KnownUser by passing the reader to its
 * invoke.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageOverviewHistoryKnownUserReader : (ResponseReader) -> PageOverview.KnownUser {
  override operator fun invoke(reader: ResponseReader) =
      PageOverview.KnownUser.invoke(reader)
}

/*
 * A singleton function object that builds a PageOverview.Viewed by passing the reader to its
 * invoke.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageOverviewViewedReader : (ResponseReader) -> PageOverview.Viewed {
  override operator fun invoke(reader: ResponseReader) =
      PageOverview.Viewed.invoke(reader)
}

/*
 * A singleton function object that builds a PageOverview.Frontend by passing the reader to its
 * invoke.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageOverviewMetadataFrontendReader : (ResponseReader) -> PageOverview.Frontend {
  override operator fun invoke(reader: ResponseReader) =
      PageOverview.Frontend.invoke(reader)
}

/*
 * A singleton function object that builds a PageOverview.Metadata by passing the reader to its
 * invoke.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageOverviewMetadataReader : (ResponseReader) -> PageOverview.Metadata {
  override operator fun invoke(reader: ResponseReader) =
      PageOverview.Metadata.invoke(reader)
}

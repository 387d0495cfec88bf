/*
 * A singleton function object that builds a PageOverview.Version by passing the reader to its
 * invoke.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageOverviewVersionReader : (ResponseReader) -> PageOverview.Version {
  override operator fun invoke(reader: ResponseReader) =
      PageOverview.Version.invoke(reader)
}

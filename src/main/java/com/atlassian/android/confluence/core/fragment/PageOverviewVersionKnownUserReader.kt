/*
 * A singleton function object that builds a PageOverview.KnownUser1 by passing the reader to its
 * invoke.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageOverviewVersionKnownUserReader : (ResponseReader) -> PageOverview.KnownUser1 {
  override operator fun invoke(reader: ResponseReader) =
      PageOverview.KnownUser1.invoke(reader)
}

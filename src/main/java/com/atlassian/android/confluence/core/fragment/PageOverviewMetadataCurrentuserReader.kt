/*
 * A singleton function object that builds a PageOverview.Currentuser by passing the reader to its
 * invoke.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageOverviewMetadataCurrentuserReader : (ResponseReader) -> PageOverview.Currentuser {
  override operator fun invoke(reader: ResponseReader) =
      PageOverview.Currentuser.invoke(reader)
}

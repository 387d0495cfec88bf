/*
 * Apollo response field mapper for RecentlyViewedQuery Viewed, whose map forwards the response
 * reader to Viewed's companion invoke and returns its possibly null result.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Viewed

class ViewedMapper : ResponseFieldMapper<Viewed?> {
  override fun map(responseReader: ResponseReader): Viewed? =
      Viewed.invoke(responseReader)
}

/*
 * Apollo response field mapper for RecentlyViewedQuery Metadata, whose map forwards the response
 * reader to Metadata's companion invoke and returns its possibly null result.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Metadata

class MetadataMapper : ResponseFieldMapper<Metadata?> {
  override fun map(responseReader: ResponseReader): Metadata? =
      Metadata.invoke(responseReader)
}

/*
 * Apollo response field mapper for RecentlyViewedQuery Space, whose map forwards the response
 * reader to Space's companion invoke, possibly returning null.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Space

class SpaceMapper : ResponseFieldMapper<Space?> {
  override fun map(responseReader: ResponseReader): Space? = Space.invoke(responseReader)
}

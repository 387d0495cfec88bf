/*
 * Apollo response field mapper for RecentlyViewedQuery KnownUser, whose map forwards the response
 * reader to KnownUser's companion invoke and returns its possibly null result.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.KnownUser

class KnownUserMapper : ResponseFieldMapper<KnownUser?> {
  override fun map(responseReader: ResponseReader): KnownUser? =
      KnownUser.invoke(responseReader)
}

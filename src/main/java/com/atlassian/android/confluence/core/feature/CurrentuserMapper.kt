/*
 * Apollo response field mapper for RecentlyViewedQuery Currentuser, whose map forwards the
 * response reader to Currentuser's companion invoke and returns its possibly null result.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Currentuser

class CurrentuserMapper : ResponseFieldMapper<Currentuser?> {
  override fun map(responseReader: ResponseReader): Currentuser? =
      Currentuser.invoke(responseReader)
}

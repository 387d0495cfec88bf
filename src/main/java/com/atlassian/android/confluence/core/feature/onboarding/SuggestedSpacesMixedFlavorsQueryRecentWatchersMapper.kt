/*
 * Maps a response object into RecentWatchers by passing the reader straight to
 * RecentWatchers.invoke, returning it as Any? through Apollo's ResponseFieldMapper.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.RecentWatchers

class SuggestedSpacesMixedFlavorsQueryRecentWatchersMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader) = RecentWatchers.invoke(responseReader)
}

/*
 * Maps a response object into RecentCommenters by passing the reader straight to
 * RecentCommenters.invoke, returning it as Any? through Apollo's ResponseFieldMapper.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.RecentCommenters

class SuggestedSpacesMixedFlavorsQueryRecentCommentersMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader) = RecentCommenters.invoke(responseReader)
}

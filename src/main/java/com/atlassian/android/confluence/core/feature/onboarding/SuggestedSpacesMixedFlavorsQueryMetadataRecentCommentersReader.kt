/*
 * Reader function for the recent commenters field that returns the RecentCommenters built by
 * RecentCommenters.invoke from the given response reader, adding no logic of its own.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.RecentCommenters

internal object SuggestedSpacesMixedFlavorsQueryMetadataRecentCommentersReader :
        Function1<ResponseReader, RecentCommenters> {
    override fun invoke(reader: ResponseReader) = RecentCommenters.invoke(reader)
}

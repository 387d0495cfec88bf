/*
 * Reader function that produces RecentWatchers from a response reader by delegating to
 * RecentWatchers.invoke, for use wherever a reader-to-object function is required.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.RecentWatchers

internal object SuggestedSpacesMixedFlavorsQueryMetadataRecentWatchersReader :
        Function1<ResponseReader, RecentWatchers> {
    override fun invoke(reader: ResponseReader) = RecentWatchers.invoke(reader)
}

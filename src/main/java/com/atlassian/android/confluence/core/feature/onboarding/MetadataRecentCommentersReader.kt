/*
 * A singleton function that reads a RecentCommenters object from a ResponseReader by delegating to
 * its companion invoke, so it fits APIs that take a Function1.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader

internal object MetadataRecentCommentersReader : Function1<ResponseReader, SuggestedSpacesSingleFlavorQuery.RecentCommenters> {
  public override
  fun invoke(reader: ResponseReader): SuggestedSpacesSingleFlavorQuery.RecentCommenters =
        SuggestedSpacesSingleFlavorQuery.RecentCommenters.invoke(reader)
}

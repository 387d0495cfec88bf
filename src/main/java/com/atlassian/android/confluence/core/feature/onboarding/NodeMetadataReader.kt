/*
 * A singleton function that reads a Metadata object from a ResponseReader through its companion
 * invoke, for callers that need a Function1.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeMetadataReader : Function1<ResponseReader, SuggestedSpacesSingleFlavorQuery.Metadata> {
  public override
  fun invoke(reader: ResponseReader): SuggestedSpacesSingleFlavorQuery.Metadata =
        SuggestedSpacesSingleFlavorQuery.Metadata.invoke(reader)
}

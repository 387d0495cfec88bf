/*
 * A singleton function that reads a Node1 from a ResponseReader through the model's companion
 * invoke, for callers that require a Function1.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecentCommentersNode1Reader : Function1<ResponseReader, SuggestedSpacesSingleFlavorQuery.Node1> {
  public override
  fun invoke(reader: ResponseReader): SuggestedSpacesSingleFlavorQuery.Node1 =
        SuggestedSpacesSingleFlavorQuery.Node1.invoke(reader)
}

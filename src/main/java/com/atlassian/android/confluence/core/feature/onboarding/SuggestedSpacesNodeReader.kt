/*
 * A singleton function that reads a Node from a ResponseReader through the model's companion
 * invoke, for callers that require a Function1.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader

internal object SuggestedSpacesNodeReader : Function1<ResponseReader, SuggestedSpacesSingleFlavorQuery.Node> {
  public override
  fun invoke(reader: ResponseReader): SuggestedSpacesSingleFlavorQuery.Node =
        SuggestedSpacesSingleFlavorQuery.Node.invoke(reader)
}

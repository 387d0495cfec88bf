/*
 * A singleton function that reads a Homepage from a ResponseReader through the model's companion
 * invoke, for callers that require a Function1.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeHomepageReader : Function1<ResponseReader, SuggestedSpacesSingleFlavorQuery.Homepage> {
  public override
  fun invoke(reader: ResponseReader): SuggestedSpacesSingleFlavorQuery.Homepage =
        SuggestedSpacesSingleFlavorQuery.Homepage.invoke(reader)
}

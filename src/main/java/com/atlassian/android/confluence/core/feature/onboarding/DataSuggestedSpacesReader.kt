/*
 * A singleton function object that turns a ResponseReader into a SuggestedSpaces model by
 * delegating to that model's companion invoke, so it can be passed as a lambda.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataSuggestedSpacesReader : Function1<ResponseReader, SuggestedSpacesSingleFlavorQuery.SuggestedSpaces> {
  public override
  fun invoke(reader: ResponseReader): SuggestedSpacesSingleFlavorQuery.SuggestedSpaces =
        SuggestedSpacesSingleFlavorQuery.SuggestedSpaces.invoke(reader)
}

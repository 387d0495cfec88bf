/*
 * A singleton function that reads an Icon from a ResponseReader via the model's companion invoke,
 * for callers that expect a Function1.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeIconReader : Function1<ResponseReader, SuggestedSpacesSingleFlavorQuery.Icon> {
  public override
  fun invoke(reader: ResponseReader): SuggestedSpacesSingleFlavorQuery.Icon =
        SuggestedSpacesSingleFlavorQuery.Icon.invoke(reader)
}

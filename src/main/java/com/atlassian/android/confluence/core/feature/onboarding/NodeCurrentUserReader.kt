/*
 * A singleton function that builds a CurrentUser from a ResponseReader through the model's
 * companion invoke, so it can be passed where a lambda is expected.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeCurrentUserReader : Function1<ResponseReader, SuggestedSpacesSingleFlavorQuery.CurrentUser> {
  public override
  fun invoke(reader: ResponseReader): SuggestedSpacesSingleFlavorQuery.CurrentUser =
        SuggestedSpacesSingleFlavorQuery.CurrentUser.invoke(reader)
}

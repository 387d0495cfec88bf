/*
 * Adapts the CurrentUser model to Apollo's ResponseFieldMapper by handing the reader straight to
 * the model's companion invoke; it adds no parsing logic of its own.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CurrentUserFieldMapper : ResponseFieldMapper<SuggestedSpacesSingleFlavorQuery.CurrentUser> {
  override
  fun map(responseReader: ResponseReader): SuggestedSpacesSingleFlavorQuery.CurrentUser =
      SuggestedSpacesSingleFlavorQuery.CurrentUser.invoke(responseReader)
}

/*
 * Exposes Homepage parsing as a ResponseFieldMapper: map forwards the given reader unchanged to
 * the Homepage companion invoke and returns the model it builds.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomepageFieldMapper : ResponseFieldMapper<SuggestedSpacesSingleFlavorQuery.Homepage> {
  override
  fun map(responseReader: ResponseReader): SuggestedSpacesSingleFlavorQuery.Homepage =
      SuggestedSpacesSingleFlavorQuery.Homepage.invoke(responseReader)
}

/*
 * Exposes SuggestedSpaces parsing as a ResponseFieldMapper: map forwards the reader unchanged to
 * the SuggestedSpaces companion invoke and returns the model it builds.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SuggestedSpacesFieldMapper : ResponseFieldMapper<SuggestedSpacesSingleFlavorQuery.SuggestedSpaces> {
  override
  fun map(responseReader: ResponseReader): SuggestedSpacesSingleFlavorQuery.SuggestedSpaces =
      SuggestedSpacesSingleFlavorQuery.SuggestedSpaces.invoke(responseReader)
}

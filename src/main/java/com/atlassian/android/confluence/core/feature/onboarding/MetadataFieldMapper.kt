/*
 * Exposes Metadata parsing as a ResponseFieldMapper: map forwards the reader to the Metadata
 * companion invoke, so all field reading happens inside the model.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MetadataFieldMapper : ResponseFieldMapper<SuggestedSpacesSingleFlavorQuery.Metadata> {
  override
  fun map(responseReader: ResponseReader): SuggestedSpacesSingleFlavorQuery.Metadata =
      SuggestedSpacesSingleFlavorQuery.Metadata.invoke(responseReader)
}

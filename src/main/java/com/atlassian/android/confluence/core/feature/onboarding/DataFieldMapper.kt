/*
 * Wraps the root Data model's companion invoke as a ResponseFieldMapper, so the query's top-level
 * object is parsed from a ResponseReader without extra logic.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<SuggestedSpacesSingleFlavorQuery.Data> {
  override
  fun map(responseReader: ResponseReader): SuggestedSpacesSingleFlavorQuery.Data =
      SuggestedSpacesSingleFlavorQuery.Data.invoke(responseReader)
}

/*
 * Exposes RecentCommenters parsing as a ResponseFieldMapper: map forwards the reader unchanged to
 * the RecentCommenters companion invoke and returns the model it builds.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecentCommentersFieldMapper : ResponseFieldMapper<SuggestedSpacesSingleFlavorQuery.RecentCommenters> {
  override
  fun map(responseReader: ResponseReader): SuggestedSpacesSingleFlavorQuery.RecentCommenters =
      SuggestedSpacesSingleFlavorQuery.RecentCommenters.invoke(responseReader)
}

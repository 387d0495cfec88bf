/*
 * Exposes Icon parsing as a ResponseFieldMapper: map passes the reader unchanged to the Icon
 * companion invoke and returns whatever that builds.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class IconFieldMapper : ResponseFieldMapper<SuggestedSpacesSingleFlavorQuery.Icon> {
  override
  fun map(responseReader: ResponseReader): SuggestedSpacesSingleFlavorQuery.Icon =
      SuggestedSpacesSingleFlavorQuery.Icon.invoke(responseReader)
}

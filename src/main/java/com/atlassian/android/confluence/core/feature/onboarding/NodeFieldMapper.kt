/*
 * Exposes Node parsing as a ResponseFieldMapper: map forwards the reader unchanged to the Node
 * companion invoke, which does all the field reading.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeFieldMapper : ResponseFieldMapper<SuggestedSpacesSingleFlavorQuery.Node> {
  override
  fun map(responseReader: ResponseReader): SuggestedSpacesSingleFlavorQuery.Node =
      SuggestedSpacesSingleFlavorQuery.Node.invoke(responseReader)
}

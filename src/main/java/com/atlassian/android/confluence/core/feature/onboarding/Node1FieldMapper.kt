/*
 * Exposes Node1 parsing as a ResponseFieldMapper: map passes the reader unchanged to the Node1
 * companion invoke and returns the model it produces.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node1FieldMapper : ResponseFieldMapper<SuggestedSpacesSingleFlavorQuery.Node1> {
  override
  fun map(responseReader: ResponseReader): SuggestedSpacesSingleFlavorQuery.Node1 =
      SuggestedSpacesSingleFlavorQuery.Node1.invoke(responseReader)
}

/*
 * Reads one element of a list of Node objects in two steps: readObject on the list-item reader
 * opens the nested object, then SuggestedSpacesNodeReader parses its fields.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader

internal object SuggestedSpacesNodesItemReader : Function1<ResponseReader.ListItemReader, SuggestedSpacesSingleFlavorQuery.Node> {
  public override
  fun invoke(reader: ResponseReader.ListItemReader): SuggestedSpacesSingleFlavorQuery.Node =
        reader.readObject<SuggestedSpacesSingleFlavorQuery.Node> { reader_ -> SuggestedSpacesNodeReader(reader_)
        }
}

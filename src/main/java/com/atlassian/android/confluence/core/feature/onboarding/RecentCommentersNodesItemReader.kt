/*
 * Reads one element of a list of Node1 objects in two steps: the list-item reader opens the nested
 * object with readObject, then RecentCommentersNode1Reader parses its fields.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecentCommentersNodesItemReader : Function1<ResponseReader.ListItemReader, SuggestedSpacesSingleFlavorQuery.Node1> {
  public override
  fun invoke(reader: ResponseReader.ListItemReader): SuggestedSpacesSingleFlavorQuery.Node1 =
        reader.readObject<SuggestedSpacesSingleFlavorQuery.Node1> { reader_ ->
          RecentCommentersNode1Reader(reader_)
        }
}

/*
 * Writes each Node1 of a nullable list through a list-item writer, in list order, using each
 * element's own marshaller.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseWriter

internal object RecentCommentersNodesWriter : Function2<List<SuggestedSpacesSingleFlavorQuery.Node1?>?, ResponseWriter.ListItemWriter, Unit> {
  public override
  fun invoke(value: List<SuggestedSpacesSingleFlavorQuery.Node1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing at all, while a null element is not skipped and passes null to
    // writeObject.
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
      
    }
    
  }
}

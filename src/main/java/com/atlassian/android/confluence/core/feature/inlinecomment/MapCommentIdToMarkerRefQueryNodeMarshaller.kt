/*
 * Writes a nullable list of ancestors into an Apollo list writer, one object per element; a null
 * list writes nothing.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseWriter

internal val nodeAncestorsWriter: (jsonList: List<MapCommentIdToMarkerRefQuery.Ancestor?>?, listItemWriter: ResponseWriter.ListItemWriter) -> Unit =
  { jsonList, listItemWriter ->
    jsonList?.forEach { jsonValue -> listItemWriter.writeObject(jsonValue?.marshaller()) }
  }

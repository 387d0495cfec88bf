/*
 * Writes the query's commentId and pageId into an Apollo input writer, each tagged as
 * CustomType.ID, reading both through the variables object rather than its value map.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.atlassian.android.confluence.core.type.CustomType

class MapCommentIdToMarkerRefQueryVariablesMarshaller(private val variables: MapCommentIdToMarkerRefQueryVariables) :
  InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("commentId", CustomType.ID, variables.query.commentId)
    writer.writeCustom("pageId", CustomType.ID, variables.query.pageId)
  }
}

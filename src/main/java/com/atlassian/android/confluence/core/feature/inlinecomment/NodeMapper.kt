/*
 * Maps an Apollo response onto Node by passing the reader unchanged to the Node constructor, as
 * NodeReader also does.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.Node

class NodeMapper : ResponseFieldMapper<Node> {
	override fun map(responseReader: ResponseReader) = Node(responseReader)
}

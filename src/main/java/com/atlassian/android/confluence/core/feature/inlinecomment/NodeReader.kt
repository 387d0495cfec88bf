/*
 * Reads a Node from a ResponseReader through the Node constructor; NodesReader uses it for each
 * item of a node list.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.Node

internal object NodeReader : Function1<ResponseReader, Node> {
	override fun invoke(reader: ResponseReader): Node = Node(reader)
}

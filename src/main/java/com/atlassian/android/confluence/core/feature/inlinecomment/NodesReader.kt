/*
 * Reads one item of a node list: the list item reader opens it as an object and NodeReader builds
 * the Node from it.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.Node

internal object NodesReader : Function1<ResponseReader.ListItemReader, Node> {
	override fun invoke(reader: ResponseReader.ListItemReader): Node = reader.readObject(NodeReader)
}

/*
 * Writes Node list items to a ResponseWriter, each as an object through the item's own marshaller.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.Node

internal object CommentsMarshaller : Function2<List<Node?>?, ResponseWriter.ListItemWriter, Unit> {
	override fun invoke(__value: List<Node?>?, __listItemWriter: ResponseWriter.ListItemWriter) {
		// A null list writes nothing; a null item passes null instead of a marshaller.
		if (__value != null) for (__item in __value) {
			__listItemWriter.writeObject(__item?.marshaller(),)
		}
	}
}

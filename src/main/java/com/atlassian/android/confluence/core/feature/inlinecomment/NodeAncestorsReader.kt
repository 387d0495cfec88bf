/*
 * Reads one ancestor list item: the list item reader opens the item as an object and
 * AncestorReader builds the Ancestor from it.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.Ancestor

internal object NodeAncestorsReader : Function1<ResponseReader.ListItemReader, Ancestor> {
	override fun invoke(reader: ResponseReader.ListItemReader): Ancestor = reader.readObject(AncestorReader)
}

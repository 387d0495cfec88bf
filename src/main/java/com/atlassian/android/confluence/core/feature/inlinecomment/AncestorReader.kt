/*
 * Reads an Ancestor from a ResponseReader by calling the Ancestor constructor; NodeAncestorsReader
 * uses it to read each ancestor list item.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.Ancestor

internal object AncestorReader : Function1<ResponseReader, Ancestor> {
	override fun invoke(reader: ResponseReader): Ancestor = Ancestor(reader)
}

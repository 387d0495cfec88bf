/*
 * Reads an AsInlineComment from a ResponseReader through the AsInlineComment constructor, the same
 * construction AsInlineCommentMapper uses.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.AsInlineComment

internal object LocationAsInlineCommentReader : Function1<ResponseReader, AsInlineComment> {
	override fun invoke(reader: ResponseReader): AsInlineComment = AsInlineComment(reader)
}

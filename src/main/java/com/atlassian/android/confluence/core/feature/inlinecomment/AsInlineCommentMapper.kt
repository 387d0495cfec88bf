/*
 * Maps an Apollo response onto AsInlineComment by passing the reader straight to its constructor;
 * AsInlineComment1Mapper does the same for AsInlineComment1.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.AsInlineComment

class AsInlineCommentMapper : ResponseFieldMapper<AsInlineComment> {
	override fun map(responseReader: ResponseReader) = AsInlineComment(responseReader)
}

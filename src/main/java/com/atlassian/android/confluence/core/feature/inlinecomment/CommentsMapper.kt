/*
 * Maps an Apollo response onto Comments; map hands the reader to the Comments constructor and
 * returns it, as DataCommentsReader also does.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.Comments

class CommentsMapper : ResponseFieldMapper<Comments> {
	override fun map(responseReader: ResponseReader) = Comments(responseReader)
}

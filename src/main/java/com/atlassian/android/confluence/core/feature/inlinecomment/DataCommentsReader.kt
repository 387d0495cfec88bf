/*
 * Reads a Comments object from a ResponseReader by handing the reader to the Comments constructor,
 * as CommentsMapper does.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.Comments

internal object DataCommentsReader : Function1<ResponseReader, Comments> {
	override fun invoke(reader: ResponseReader): Comments = Comments(reader)
}

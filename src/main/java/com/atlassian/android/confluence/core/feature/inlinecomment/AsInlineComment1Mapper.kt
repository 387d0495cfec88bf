/*
 * Maps an Apollo response onto AsInlineComment1: map gives the reader unchanged to the
 * AsInlineComment1 constructor and returns the new object.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.AsInlineComment1

class AsInlineComment1Mapper : ResponseFieldMapper<AsInlineComment1> {
	override fun map(responseReader: ResponseReader) = AsInlineComment1(responseReader)
}

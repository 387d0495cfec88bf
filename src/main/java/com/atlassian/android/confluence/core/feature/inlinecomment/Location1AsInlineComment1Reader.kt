/*
 * Reads an AsInlineComment1 from a ResponseReader by calling the AsInlineComment1 constructor, the
 * same construction AsInlineComment1Mapper uses.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.AsInlineComment1

internal object Location1AsInlineComment1Reader : Function1<ResponseReader, AsInlineComment1> {
	override fun invoke(reader: ResponseReader): AsInlineComment1 = AsInlineComment1(reader)
}

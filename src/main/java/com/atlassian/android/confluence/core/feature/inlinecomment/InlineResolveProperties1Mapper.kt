/*
 * Maps an Apollo response onto InlineResolveProperties1; map returns a new instance built from the
 * reader, as AsInlineComment1InlineResolvePropertiesReader also does.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.InlineResolveProperties1

class InlineResolveProperties1Mapper : ResponseFieldMapper<InlineResolveProperties1> {
	override fun map(responseReader: ResponseReader) = InlineResolveProperties1(responseReader)
}

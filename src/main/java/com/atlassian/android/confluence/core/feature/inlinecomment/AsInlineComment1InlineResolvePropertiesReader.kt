/*
 * Turns a ResponseReader into InlineResolveProperties1 by handing it to that type's constructor,
 * so it can serve as a reader function for a nested object.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.InlineResolveProperties1

internal object AsInlineComment1InlineResolvePropertiesReader : Function1<ResponseReader, InlineResolveProperties1> {
	override fun invoke(reader: ResponseReader): InlineResolveProperties1 = InlineResolveProperties1(reader)
}

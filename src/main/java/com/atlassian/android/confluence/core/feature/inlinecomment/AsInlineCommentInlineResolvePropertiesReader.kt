/*
 * Works like AsInlineComment1InlineResolvePropertiesReader but builds InlineResolveProperties
 * rather than InlineResolveProperties1, passing the reader straight to that constructor.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.InlineResolveProperties

internal object AsInlineCommentInlineResolvePropertiesReader : Function1<ResponseReader, InlineResolveProperties> {
	override fun invoke(reader: ResponseReader): InlineResolveProperties = InlineResolveProperties(reader)
}

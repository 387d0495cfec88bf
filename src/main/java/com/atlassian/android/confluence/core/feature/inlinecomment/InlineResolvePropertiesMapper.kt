/*
 * Maps an Apollo response onto InlineResolveProperties by handing the reader to its constructor;
 * AsInlineCommentInlineResolvePropertiesReader builds the same type the same way.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.InlineResolveProperties

class InlineResolvePropertiesMapper : ResponseFieldMapper<InlineResolveProperties> {
	override fun map(responseReader: ResponseReader) = InlineResolveProperties(responseReader)
}

/*
 * Lets Apollo map a response onto an Ancestor: map passes the reader unchanged to the Ancestor
 * constructor and returns the result.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.Ancestor

class AncestorMapper : ResponseFieldMapper<Ancestor> {
	override fun map(responseReader: ResponseReader) = Ancestor(responseReader)
}

/*
 * Maps an Apollo response onto Location1 by passing the reader to the Location1 constructor;
 * NodeLocationReader builds Location1 the same way.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.Location1

class Location1Mapper : ResponseFieldMapper<Location1> {
	override fun map(responseReader: ResponseReader) = Location1(responseReader)
}

/*
 * Maps an Apollo response onto Location; map passes the reader unchanged to the Location
 * constructor, as AncestorLocationReader also does.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.Location

class LocationMapper : ResponseFieldMapper<Location> {
	override fun map(responseReader: ResponseReader) = Location(responseReader)
}

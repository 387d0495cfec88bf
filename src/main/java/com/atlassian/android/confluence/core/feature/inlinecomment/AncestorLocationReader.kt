/*
 * Turns a ResponseReader into a query Location by handing the reader to the Location constructor,
 * so it can serve as a reader function.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.Location

internal object AncestorLocationReader : Function1<ResponseReader, Location> {
	override fun invoke(reader: ResponseReader): Location = Location(reader)
}

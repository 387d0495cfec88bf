/*
 * Reads a Location1 from a ResponseReader by calling its constructor with the reader, the same
 * construction Location1Mapper uses.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.Location1

internal object NodeLocationReader : Function1<ResponseReader, Location1> {
	override fun invoke(reader: ResponseReader): Location1 = Location1(reader)
}

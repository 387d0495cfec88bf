/*
 * Maps an Apollo response onto the query's Data type by passing the reader unchanged to the Data
 * constructor.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery.Data

class DataMapper : ResponseFieldMapper<Data> {
	override fun map(responseReader: ResponseReader) = Data(responseReader)
}

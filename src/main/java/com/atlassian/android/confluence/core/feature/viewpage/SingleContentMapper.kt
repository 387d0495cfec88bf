/*
 * Maps a ResponseReader to a ContentMetadataQuery.SingleContent through the ResponseFieldMapper
 * interface, delegating every map call to SingleContent's invoke.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A class rather than an object, so callers create an instance; it holds no state.
 */
class SingleContentMapper : ResponseFieldMapper<ContentMetadataQuery.SingleContent> {
  override fun map(responseReader: ResponseReader): ContentMetadataQuery.SingleContent = ContentMetadataQuery.SingleContent.invoke(responseReader)
}

/*
 * Lets Apollo read ContentMetadataQuery.Likes: map hands the reader to Likes.invoke and returns
 * the resulting object unchanged.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class LikesFieldMapper : ResponseFieldMapper<ContentMetadataQuery.Likes> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.Likes {
        return ContentMetadataQuery.Likes.invoke(responseReader)
    }
}

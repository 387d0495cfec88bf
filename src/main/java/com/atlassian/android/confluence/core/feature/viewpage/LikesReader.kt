/*
 * Wraps ContentMetadataQuery.Likes's invoke as a function object that turns a ResponseReader into
 * a Likes value.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object LikesReader : Function1<ResponseReader, ContentMetadataQuery.Likes> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Likes.invoke(reader)
}

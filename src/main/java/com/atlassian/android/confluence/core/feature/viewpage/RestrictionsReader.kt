/*
 * Wraps ContentMetadataQuery.Restrictions's invoke as a function object that turns a
 * ResponseReader into a Restrictions value, unchanged.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object RestrictionsReader : Function1<ResponseReader, ContentMetadataQuery.Restrictions> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Restrictions.invoke(reader)
}

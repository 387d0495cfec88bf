/*
 * Wraps ContentMetadataQuery.Properties's invoke as a function object that turns a ResponseReader
 * into a Properties value.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object PropertiesReader : Function1<ResponseReader, ContentMetadataQuery.Properties> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Properties.invoke(reader)
}

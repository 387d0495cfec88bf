/*
 * Reads an EditPageQuery.Metadata from a response reader by delegating to Metadata.invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object MetadataReader : Function1<ResponseReader, EditPageQuery.Metadata> {
  override fun invoke(reader: ResponseReader) = EditPageQuery.Metadata.invoke(reader)
}

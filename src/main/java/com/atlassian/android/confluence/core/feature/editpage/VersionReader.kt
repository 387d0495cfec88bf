/*
 * Reads an EditPageQuery.Version as a plain function, matching what VersionFieldMapper returns.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object VersionReader : Function1<ResponseReader, EditPageQuery.Version> {
  override fun invoke(reader: ResponseReader) = EditPageQuery.Version.invoke(reader)
}

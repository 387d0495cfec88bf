/*
 * Maps a response reader to EditPageQuery.Version through ResponseFieldMapper, and VersionReader
 * offers the same as a plain function.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class VersionFieldMapper : ResponseFieldMapper<EditPageQuery.Version> {
  override fun map(responseReader: ResponseReader) = EditPageQuery.Version.invoke(responseReader)
}

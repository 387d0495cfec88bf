/*
 * Maps a response reader to EditPageQuery.Data through Apollo's ResponseFieldMapper interface by
 * delegating to Data.invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class DataFieldMapper : ResponseFieldMapper<EditPageQuery.Data> {
  override fun map(responseReader: ResponseReader) = EditPageQuery.Data.invoke(responseReader)
}

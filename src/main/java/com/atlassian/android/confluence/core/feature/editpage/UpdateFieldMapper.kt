/*
 * Maps a response reader to EditPageQuery.Update through Apollo's ResponseFieldMapper interface by
 * delegating to Update.invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UpdateFieldMapper : ResponseFieldMapper<EditPageQuery.Update> {
  override fun map(responseReader: ResponseReader) = EditPageQuery.Update.invoke(responseReader)
}

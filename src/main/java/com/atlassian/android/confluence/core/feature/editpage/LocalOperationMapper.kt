/*
 * Lets Apollo build a LocalOperation through its ResponseFieldMapper interface; each map call
 * simply forwards the reader to LocalOperation.invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.LocalOperation

class LocalOperationMapper : ResponseFieldMapper<LocalOperation> {
  override fun map(responseReader: ResponseReader): LocalOperation =
    LocalOperation.invoke(responseReader)
}

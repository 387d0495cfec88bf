/*
 * Adapts Metadata.invoke to Apollo's ResponseFieldMapper interface, so a Metadata object is
 * created from the response reader on each map call.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Metadata

class MetadataMapper : ResponseFieldMapper<Metadata> {
  override fun map(responseReader: ResponseReader): Metadata = Metadata.invoke(responseReader)
}

/*
 * Wraps Atlas_doc_format.invoke as an Apollo ResponseFieldMapper, turning a response reader into
 * an Atlas_doc_format object without adding any parsing logic of its own.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Atlas_doc_format

class AtlasDocFormatMapper : ResponseFieldMapper<Atlas_doc_format> {
  override fun map(responseReader: ResponseReader): Atlas_doc_format =
    Atlas_doc_format.invoke(responseReader)
}

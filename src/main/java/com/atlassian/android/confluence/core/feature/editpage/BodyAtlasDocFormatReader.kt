/*
 * Holds a stateless singleton function that hands a response reader to Atlas_doc_format.invoke, so
 * it can be passed wherever a reader lambda is expected.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Atlas_doc_format

internal object BodyAtlasDocFormatReader :
    Function1<ResponseReader, Atlas_doc_format> {
      override fun invoke(reader: ResponseReader): Atlas_doc_format =
          Atlas_doc_format.invoke(reader)}

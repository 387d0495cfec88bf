/*
 * Holds a singleton Function1 that produces a Frontend by passing the given response reader
 * straight to Frontend.invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Frontend

internal object MetadataFrontendReader : Function1<ResponseReader, Frontend> {
  override fun invoke(reader: ResponseReader): Frontend = Frontend.invoke(reader)
}

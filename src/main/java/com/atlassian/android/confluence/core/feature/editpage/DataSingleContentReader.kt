/*
 * Provides a stateless singleton function that reads a SingleContent by handing the given response
 * reader to SingleContent.invoke and returning its result.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.SingleContent

internal object DataSingleContentReader : Function1<ResponseReader, SingleContent> {
  override fun invoke(reader: ResponseReader): SingleContent = SingleContent.invoke(reader)
}

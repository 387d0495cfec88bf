/*
 * Adapts SingleContent.invoke to Apollo's ResponseFieldMapper interface, so each map call builds a
 * SingleContent from the response reader it is given.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.SingleContent

class SingleContentMapper : ResponseFieldMapper<SingleContent> {
  override fun map(responseReader: ResponseReader): SingleContent = SingleContent.invoke(responseReader)
}

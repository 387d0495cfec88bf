/*
 * Wraps Frontend.invoke as an Apollo ResponseFieldMapper, turning a response reader into a
 * Frontend and keeping no state between calls.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Frontend

class FrontendMapper : ResponseFieldMapper<Frontend> {
  override fun map(responseReader: ResponseReader): Frontend = Frontend.invoke(responseReader)
}

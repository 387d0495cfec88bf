/*
 * Implements Apollo's ResponseFieldMapper for Body by forwarding the reader to Body.invoke, so the
 * mapper holds no state between calls.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Body

class BodyMapper : ResponseFieldMapper<Body> {
  override fun map(responseReader: ResponseReader): Body = Body.invoke(responseReader)
}

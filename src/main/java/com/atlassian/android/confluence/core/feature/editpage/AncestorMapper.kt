/*
 * Adapts Ancestor to Apollo's ResponseFieldMapper interface, so Apollo can build an Ancestor by
 * passing a response reader to Ancestor.invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Ancestor

class AncestorMapper : ResponseFieldMapper<Ancestor> {
  override fun map(responseReader: ResponseReader): Ancestor = Ancestor.invoke(responseReader)
}

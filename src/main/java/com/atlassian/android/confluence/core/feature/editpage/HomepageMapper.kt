/*
 * Adapts Homepage.invoke to Apollo's ResponseFieldMapper interface, so a Homepage is built from
 * whatever reader Apollo passes to map.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Homepage

class HomepageMapper : ResponseFieldMapper<Homepage> {
  override fun map(responseReader: ResponseReader): Homepage = Homepage.invoke(responseReader)
}

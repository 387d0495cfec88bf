/*
 * Exposes Restrictions.invoke through Apollo's ResponseFieldMapper interface, so Apollo can
 * produce a Restrictions object by calling map with a response reader.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Restrictions

class RestrictionsMapper : ResponseFieldMapper<Restrictions> {
  override fun map(responseReader: ResponseReader): Restrictions = Restrictions.invoke(responseReader)
}

/*
 * Exposes EditPageQuery.Update.Fragments parsing as an Apollo ResponseFieldMapper, passing the
 * reader straight to its invoke and returning its nullable result.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpdateFragmentsMapper : ResponseFieldMapper<EditPageQuery.Update.Fragments?> {
  override fun map(responseReader: ResponseReader): EditPageQuery.Update.Fragments? {
    return EditPageQuery.Update.Fragments.invoke(responseReader)
  }
}

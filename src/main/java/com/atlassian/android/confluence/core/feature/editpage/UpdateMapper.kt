/*
 * Exposes EditPageQuery.Update parsing as an Apollo ResponseFieldMapper; map hands the reader to
 * Update's invoke and returns its nullable result unchanged.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpdateMapper : ResponseFieldMapper<EditPageQuery.Update?> {
  override fun map(responseReader: ResponseReader): EditPageQuery.Update? {
    return EditPageQuery.Update.invoke(responseReader)
  }
}

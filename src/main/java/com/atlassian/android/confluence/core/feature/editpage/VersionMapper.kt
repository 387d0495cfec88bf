/*
 * Exposes EditPageQuery.Version parsing as an Apollo ResponseFieldMapper; map hands the reader to
 * Version's invoke and returns its nullable result unchanged.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VersionMapper : ResponseFieldMapper<EditPageQuery.Version?> {
  override fun map(responseReader: ResponseReader): EditPageQuery.Version? {
    return EditPageQuery.Version.invoke(responseReader)
  }
}

/*
 * Implements ResponseFieldMapper for Icon by handing the response reader to Icon.invoke and
 * returning the Icon it produces.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Icon

class IconMapper : ResponseFieldMapper<Icon> {
  override fun map(responseReader: ResponseReader): Icon = Icon.invoke(responseReader)
}

/*
 * Implements Apollo's ResponseFieldMapper for Read, building each Read by forwarding the supplied
 * response reader to Read.invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Read

class ReadMapper : ResponseFieldMapper<Read> {
  override fun map(responseReader: ResponseReader): Read = Read.invoke(responseReader)
}

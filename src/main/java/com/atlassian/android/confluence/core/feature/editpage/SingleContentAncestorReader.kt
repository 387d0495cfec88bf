/*
 * Holds a singleton function that builds one Ancestor from an object-level response reader by
 * delegating to Ancestor.invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Ancestor

internal object SingleContentAncestorReader : Function1<ResponseReader, Ancestor> {
  override fun invoke(reader: ResponseReader): Ancestor = Ancestor.invoke(reader)
}

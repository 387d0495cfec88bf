/*
 * Adapts Editor.invoke to Apollo's ResponseFieldMapper contract, so each map call builds a fresh
 * Editor from the supplied response reader.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Editor

class EditorMapper : ResponseFieldMapper<Editor> {
  override fun map(responseReader: ResponseReader): Editor = Editor.invoke(responseReader)
}

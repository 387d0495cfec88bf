/*
 * Holds a singleton Function1 that forwards a response reader to Editor.invoke and returns the
 * resulting Editor unchanged.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Editor

internal object BodyEditorReader : Function1<ResponseReader, Editor> {
  override fun invoke(reader: ResponseReader): Editor = Editor.invoke(reader)
}

/*
 * Reads one element of a list of ancestors: each call asks the list item reader for a nested
 * object, which SingleContentAncestorReader then turns into an Ancestor.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Ancestor

internal object SingleContentAncestorsListReader : Function1<ResponseReader.ListItemReader, Ancestor>
    {
      override fun invoke(reader: ResponseReader.ListItemReader): Ancestor =
          reader.readObject(SingleContentAncestorReader)}

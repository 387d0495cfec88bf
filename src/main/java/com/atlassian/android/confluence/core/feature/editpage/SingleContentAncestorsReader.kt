/*
 * Reads one ancestor list item by handing its object fields to SingleContentAncestorReader, for
 * use as a list-element callback.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SingleContentAncestorsReader : Function1<ResponseReader.ListItemReader, EditPageQuery.Ancestor> {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject<EditPageQuery.Ancestor>(SingleContentAncestorReader)
}

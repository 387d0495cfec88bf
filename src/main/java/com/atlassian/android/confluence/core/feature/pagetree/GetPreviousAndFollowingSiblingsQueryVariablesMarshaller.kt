package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.atlassian.android.confluence.core.type.CustomType

// Writes the query's variables: both page ids as custom ID values, then the page size.
class GetPreviousAndFollowingSiblingsQueryVariablesMarshaller(
    private val query: GetPreviousAndFollowingSiblingsQuery
) : InputFieldMarshaller {
    /**
     * Each key must match a variable name declared in the query text, or the server cannot bind
     * it.
     */
    override fun marshal(writer: InputFieldWriter) {
        // writeCustom routes the id through the CustomType.ID scalar adapter instead of a plain
        // string write.
        writer.writeCustom("previousPagesOfPageId", CustomType.ID, query.previousPagesOfPageId)
        writer.writeCustom("followingPagesOfPageId", CustomType.ID, query.followingPagesOfPageId)
        writer.writeInt("size", query.size)
    }
}

/*
 * Exposes the two page ids and size of a GetPreviousAndFollowingSiblingsQuery to Apollo as
 * operation variables, both as a name-to-value map and as a marshaller.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class PreviousAndFollowingSiblingsVariables(
    private val query: GetPreviousAndFollowingSiblingsQuery
) : Operation.Variables() {

    override fun valueMap() = mapOf(
        "previousPagesOfPageId" to query.previousPagesOfPageId,
        "followingPagesOfPageId" to query.followingPagesOfPageId,
        "size" to query.size
    )

    /**
     * Writes the same three keys as valueMap, with size as an int and the page ids as strings.
     */
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller.invoke { writer ->
            writer.writeString("previousPagesOfPageId", query.previousPagesOfPageId)
            writer.writeString("followingPagesOfPageId", query.followingPagesOfPageId)
            writer.writeInt("size", query.size)
        }
}

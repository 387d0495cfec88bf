/*
 * Exposes the query's pageId as Apollo operation variables, both as a plain map and through
 * PageIdMarshaller.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class PageVariables internal constructor(val query: ContentMetadataQuery) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        // This key matches the one PageIdMarshaller writes, so the two must be kept in step.
        result["pageId"] = query.pageId
        return result
    }

    override fun marshaller(): InputFieldMarshaller {
        return PageIdMarshaller(this)
    }
}

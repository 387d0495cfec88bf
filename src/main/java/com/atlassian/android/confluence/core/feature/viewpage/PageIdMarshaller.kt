/*
 * Writes the single pageId variable into an Apollo input writer, taking its value from the query
 * held by the given PageVariables.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.atlassian.android.confluence.core.type.CustomType

class PageIdMarshaller(private val variables: PageVariables) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("pageId", CustomType.ID, variables.query.pageId)
    }
}

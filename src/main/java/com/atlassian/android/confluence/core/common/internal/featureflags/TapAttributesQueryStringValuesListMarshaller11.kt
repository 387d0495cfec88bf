/*
 * Writes each entry of a nullable list of nullable strings through a ListItemWriter in order. A
 * null list writes nothing, while null entries are still passed to writeString one by one.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseWriter

import kotlin.jvm.internal.Lambda

internal object TapAttributesQueryStringValuesListMarshaller11 : Lambda<Unit>(2), Function2<List<String?>?, ResponseWriter.ListItemWriter, Unit> {
    override
    fun invoke(list: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { listItemWriter.writeString(it) }
    }
}

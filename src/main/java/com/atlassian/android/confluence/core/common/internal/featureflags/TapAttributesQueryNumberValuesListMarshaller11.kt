/*
 * Writes a list of doubles through a ListItemWriter, emitting each element as the NUMBER custom
 * scalar in list order. A null list and an empty list both write no items.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.type.CustomType

import kotlin.jvm.internal.Lambda

internal object TapAttributesQueryNumberValuesListMarshaller11 : Lambda<Unit>(2), Function2<List<Double>?, ResponseWriter.ListItemWriter, Unit> {
    override
    fun invoke(list: List<Double>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // The ?. call skips the loop entirely when list is null, so no write call is made rather
        // than failing.
        list?.forEach { listItemWriter.writeCustom(CustomType.NUMBER, it) }
    }
}

/*
 * Reads one list element as the NUMBER custom scalar and converts it to Double, so integer and
 * decimal elements come out as one type. For example, an element read as the Int 3 yields 3.0.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.type.CustomType

import kotlin.jvm.internal.Lambda

internal object TapAttributesQueryNumberValuesListCompanionInvoke1Value1 : Lambda<Double>(1), Function1<ResponseReader.ListItemReader, Double> {
    override
    fun invoke(reader: ResponseReader.ListItemReader): Double = reader.readCustomType<Number>(CustomType.NUMBER).toDouble()
}

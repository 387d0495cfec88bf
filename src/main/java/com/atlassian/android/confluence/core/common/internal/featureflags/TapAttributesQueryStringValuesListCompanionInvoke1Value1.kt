/*
 * Reads one element of a string list and returns, without any conversion, whatever
 * ListItemReader.readString yields for that element.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

internal object TapAttributesQueryStringValuesListCompanionInvoke1Value1 : Lambda<String>(1), Function1<ResponseReader.ListItemReader, String> {
    override
    fun invoke(reader: ResponseReader.ListItemReader): String = reader.readString()
}

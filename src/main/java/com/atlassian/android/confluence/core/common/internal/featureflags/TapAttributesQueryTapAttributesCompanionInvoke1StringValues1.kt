/*
 * Reads one list element as a nested StringValue object. readObject opens the element and hands
 * its ResponseReader to the TapAttributesQueryTapAttributesCompanionInvoke1StringValues11 function
 * object, whose parsed result is returned.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

internal object TapAttributesQueryTapAttributesCompanionInvoke1StringValues1 : Lambda<TapAttributesQuery.StringValue>(1), Function1<ResponseReader.ListItemReader, TapAttributesQuery.StringValue> {
    override
    fun invoke(reader: ResponseReader.ListItemReader): TapAttributesQuery.StringValue = reader.readObject<TapAttributesQuery.StringValue> { reader ->
      TapAttributesQueryTapAttributesCompanionInvoke1StringValues11(reader)
    }
}

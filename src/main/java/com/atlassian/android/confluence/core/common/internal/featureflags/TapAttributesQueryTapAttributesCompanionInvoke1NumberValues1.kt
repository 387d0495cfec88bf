/*
 * Reads one list element as a nested NumberValue object. readObject opens the element and hands
 * its ResponseReader to the TapAttributesQueryTapAttributesCompanionInvoke1NumberValues11 function
 * object, and that object's result is returned.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

internal object TapAttributesQueryTapAttributesCompanionInvoke1NumberValues1 : Lambda<TapAttributesQuery.NumberValue>(1), Function1<ResponseReader.ListItemReader, TapAttributesQuery.NumberValue> {
    override
    fun invoke(reader: ResponseReader.ListItemReader): TapAttributesQuery.NumberValue = reader.readObject<TapAttributesQuery.NumberValue> { reader ->
      TapAttributesQueryTapAttributesCompanionInvoke1NumberValues11(reader)
    }
}

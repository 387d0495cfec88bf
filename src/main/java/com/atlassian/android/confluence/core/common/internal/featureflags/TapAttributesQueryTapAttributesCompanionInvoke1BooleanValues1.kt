/*
 * Reads one list element as a nested BooleanValue object. readObject opens the element and hands
 * its ResponseReader to the TapAttributesQueryTapAttributesCompanionInvoke1BooleanValues11
 * function object, whose parsed result is returned.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

internal object TapAttributesQueryTapAttributesCompanionInvoke1BooleanValues1 : Lambda<TapAttributesQuery.BooleanValue>(1), Function1<ResponseReader.ListItemReader, TapAttributesQuery.BooleanValue> {
    override
    fun invoke(reader: ResponseReader.ListItemReader): TapAttributesQuery.BooleanValue = reader.readObject<TapAttributesQuery.BooleanValue> { reader ->
      TapAttributesQueryTapAttributesCompanionInvoke1BooleanValues11(reader)
    }
}

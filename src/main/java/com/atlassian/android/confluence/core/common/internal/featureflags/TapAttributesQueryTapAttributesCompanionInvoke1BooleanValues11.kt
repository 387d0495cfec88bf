/*
 * A function object that parses a BooleanValue from an object-level ResponseReader by delegating
 * to TapAttributesQuery.BooleanValue.invoke. It is the inner step that the BooleanValues list
 * reader passes to readObject.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

internal object TapAttributesQueryTapAttributesCompanionInvoke1BooleanValues11 : Lambda<TapAttributesQuery.BooleanValue>(1), Function1<ResponseReader, TapAttributesQuery.BooleanValue> {
    override
    fun invoke(reader: ResponseReader): TapAttributesQuery.BooleanValue = TapAttributesQuery.BooleanValue.invoke(reader)
}

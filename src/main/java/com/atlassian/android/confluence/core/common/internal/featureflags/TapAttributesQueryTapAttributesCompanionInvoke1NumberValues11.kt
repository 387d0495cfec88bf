/*
 * A function object that parses a NumberValue from an object-level ResponseReader by delegating to
 * TapAttributesQuery.NumberValue.invoke. It is the inner step that the NumberValues list reader
 * passes to readObject.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

internal object TapAttributesQueryTapAttributesCompanionInvoke1NumberValues11 : Lambda<TapAttributesQuery.NumberValue>(1), Function1<ResponseReader, TapAttributesQuery.NumberValue> {
    override
    fun invoke(reader: ResponseReader): TapAttributesQuery.NumberValue = TapAttributesQuery.NumberValue.invoke(reader)
}

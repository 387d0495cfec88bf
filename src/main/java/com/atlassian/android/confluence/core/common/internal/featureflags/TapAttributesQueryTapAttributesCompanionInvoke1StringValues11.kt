/*
 * A function object that parses a StringValue from an object-level ResponseReader by delegating to
 * TapAttributesQuery.StringValue.invoke. It is the inner step that the StringValues list reader
 * passes to readObject.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

internal object TapAttributesQueryTapAttributesCompanionInvoke1StringValues11 : Lambda<TapAttributesQuery.StringValue>(1), Function1<ResponseReader, TapAttributesQuery.StringValue> {
    override
    fun invoke(reader: ResponseReader): TapAttributesQuery.StringValue = TapAttributesQuery.StringValue.invoke(reader)
}

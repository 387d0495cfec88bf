/*
 * A function object that parses a NumberValuesList from an object-level ResponseReader by
 * delegating to TapAttributesQuery.NumberValuesList.invoke. It serves as the inner step for the
 * matching list-item reader's readObject call.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

internal object TapAttributesQueryTapAttributesCompanionInvoke1NumberValuesList11 : Lambda<TapAttributesQuery.NumberValuesList>(1), Function1<ResponseReader, TapAttributesQuery.NumberValuesList> {
    override
    fun invoke(reader: ResponseReader): TapAttributesQuery.NumberValuesList = TapAttributesQuery.NumberValuesList.invoke(reader)
}

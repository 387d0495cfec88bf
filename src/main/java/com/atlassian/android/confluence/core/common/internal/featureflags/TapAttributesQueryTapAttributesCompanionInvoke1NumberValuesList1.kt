/*
 * Reads one list element as a nested NumberValuesList object. readObject opens the element, and
 * the TapAttributesQueryTapAttributesCompanionInvoke1NumberValuesList11 function object parses it
 * from the element's ResponseReader before the result is returned.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

internal object TapAttributesQueryTapAttributesCompanionInvoke1NumberValuesList1 : Lambda<TapAttributesQuery.NumberValuesList>(1), Function1<ResponseReader.ListItemReader, TapAttributesQuery.NumberValuesList> {
    override
    fun invoke(reader: ResponseReader.ListItemReader): TapAttributesQuery.NumberValuesList = reader.readObject<TapAttributesQuery.NumberValuesList> { reader ->
      TapAttributesQueryTapAttributesCompanionInvoke1NumberValuesList11(reader)
    }
}

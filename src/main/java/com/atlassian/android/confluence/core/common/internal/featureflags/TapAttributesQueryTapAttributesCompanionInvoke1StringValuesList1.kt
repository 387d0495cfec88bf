/*
 * Reads one list element as a nested StringValuesList object. readObject opens the element, and
 * the TapAttributesQueryTapAttributesCompanionInvoke1StringValuesList11 function object parses it
 * from the element's ResponseReader before the result is returned.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

internal object TapAttributesQueryTapAttributesCompanionInvoke1StringValuesList1 : Lambda<TapAttributesQuery.StringValuesList>(1), Function1<ResponseReader.ListItemReader, TapAttributesQuery.StringValuesList> {
    override
    fun invoke(reader: ResponseReader.ListItemReader): TapAttributesQuery.StringValuesList = reader.readObject<TapAttributesQuery.StringValuesList> { reader ->
      TapAttributesQueryTapAttributesCompanionInvoke1StringValuesList11(reader)
    }
}

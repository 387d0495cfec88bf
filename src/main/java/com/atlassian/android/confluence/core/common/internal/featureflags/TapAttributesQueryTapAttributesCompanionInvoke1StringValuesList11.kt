/*
 * A function object that parses a StringValuesList from an object-level ResponseReader by
 * delegating to TapAttributesQuery.StringValuesList.invoke. It serves as the inner step for the
 * matching list-item reader's readObject call.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

internal object TapAttributesQueryTapAttributesCompanionInvoke1StringValuesList11 : Lambda<TapAttributesQuery.StringValuesList>(1), Function1<ResponseReader, TapAttributesQuery.StringValuesList> {
    override
    fun invoke(reader: ResponseReader): TapAttributesQuery.StringValuesList = TapAttributesQuery.StringValuesList.invoke(reader)
}

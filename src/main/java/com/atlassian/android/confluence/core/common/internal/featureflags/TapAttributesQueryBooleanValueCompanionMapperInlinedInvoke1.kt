/*
 * Exposes TapAttributesQuery.BooleanValue.invoke to Apollo as a ResponseFieldMapper. map passes
 * the reader straight through and returns the parsed object, typed only as Any?.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TapAttributesQueryBooleanValueCompanionMapperInlinedInvoke1 : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? =
        TapAttributesQuery.BooleanValue.invoke(responseReader)
}

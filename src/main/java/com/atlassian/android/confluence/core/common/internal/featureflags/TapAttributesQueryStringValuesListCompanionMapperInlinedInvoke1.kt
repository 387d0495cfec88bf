/*
 * Exposes TapAttributesQuery.StringValuesList.invoke to Apollo as a ResponseFieldMapper. map
 * forwards the reader and returns the parsed object as Any?.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TapAttributesQueryStringValuesListCompanionMapperInlinedInvoke1 : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? =
        TapAttributesQuery.StringValuesList.invoke(responseReader)
}

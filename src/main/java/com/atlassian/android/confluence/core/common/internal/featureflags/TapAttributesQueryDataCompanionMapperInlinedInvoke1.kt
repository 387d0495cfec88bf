/*
 * Exposes TapAttributesQuery.Data.invoke through Apollo's ResponseFieldMapper, so the library can
 * build the query's data object from a reader. The result is returned untyped as Any?.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TapAttributesQueryDataCompanionMapperInlinedInvoke1 : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? =
        TapAttributesQuery.Data.invoke(responseReader)
}

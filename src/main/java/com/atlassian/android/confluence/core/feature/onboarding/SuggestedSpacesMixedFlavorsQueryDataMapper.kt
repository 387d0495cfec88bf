/*
 * Builds the query's Data object from a response reader by delegating to Data.invoke, returning it
 * as Any? through Apollo's ResponseFieldMapper interface.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.Data

class SuggestedSpacesMixedFlavorsQueryDataMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
}

/*
 * Maps a response object into a Node1 by passing the reader straight to Node1.invoke, returning it
 * as Any? through Apollo's ResponseFieldMapper.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.Node1

class SuggestedSpacesMixedFlavorsQueryNode1Mapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader) = Node1.invoke(responseReader)
}

/*
 * Maps a response object into a Node2 by passing the reader straight to Node2.invoke, returning it
 * as Any? through Apollo's ResponseFieldMapper.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.Node2

class SuggestedSpacesMixedFlavorsQueryNode2Mapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader) = Node2.invoke(responseReader)
}

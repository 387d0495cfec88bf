/*
 * Maps a response object into a Node by passing the reader straight to Node.invoke, returning it
 * as Any? through Apollo's ResponseFieldMapper.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.Node

class SuggestedSpacesMixedFlavorsQueryNodeMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader) = Node.invoke(responseReader)
}

/*
 * Offers EditPageQuery.Space parsing through Apollo's ResponseFieldMapper interface, calling the
 * same invoke factory that SingleContentSpaceReader uses.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SpaceMapper : ResponseFieldMapper<EditPageQuery.Space> {
    override fun map(responseReader: ResponseReader) = EditPageQuery.Space.invoke(responseReader)
}

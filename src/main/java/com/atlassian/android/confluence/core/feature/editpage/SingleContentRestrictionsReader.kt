/*
 * Parses the restrictions object of the edit page query by passing the reader to
 * EditPageQuery.Restrictions' invoke factory.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SingleContentRestrictionsReader : Function1<ResponseReader, EditPageQuery.Restrictions> {
    override fun invoke(reader: ResponseReader) = EditPageQuery.Restrictions.invoke(reader)
}

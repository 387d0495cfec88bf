/*
 * Reads an EditPageQuery.Restrictions from a response reader by delegating to Restrictions.invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object RestrictionsReader : Function1<ResponseReader, EditPageQuery.Restrictions> {
  override fun invoke(reader: ResponseReader) = EditPageQuery.Restrictions.invoke(reader)
}

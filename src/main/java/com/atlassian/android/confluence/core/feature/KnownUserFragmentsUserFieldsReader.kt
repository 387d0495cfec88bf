/*
 * Singleton function object that reads the shared UserFields fragment by passing the response
 * reader to UserFields' companion invoke.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.UserFields

internal object KnownUserFragmentsUserFieldsReader : Function1<ResponseReader, UserFields?> {
  override fun invoke(reader: ResponseReader): UserFields? = UserFields.invoke(reader)
}

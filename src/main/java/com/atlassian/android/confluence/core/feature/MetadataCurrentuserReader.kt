/*
 * Singleton function object that reads a Currentuser from within Metadata, delegating to the same
 * companion invoke that CurrentuserMapper uses.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Currentuser

internal object MetadataCurrentuserReader : Function1<ResponseReader, Currentuser?> {
  override fun invoke(reader: ResponseReader): Currentuser? = Currentuser.invoke(reader)
}

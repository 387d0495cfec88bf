/*
 * Maps a response reader to the fragments held by an EditPageQuery.Update by delegating to
 * Update.Fragments.invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UpdateFragmentsFieldMapper : ResponseFieldMapper<EditPageQuery.Update.Fragments> {
  override fun map(responseReader: ResponseReader) =
      EditPageQuery.Update.Fragments.invoke(responseReader)
}

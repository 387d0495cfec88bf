/*
 * Maps a response reader to EditPageQuery.Space through Apollo's ResponseFieldMapper, doing the
 * same as SpaceReader.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SpaceFieldMapper : ResponseFieldMapper<EditPageQuery.Space> {
  override fun map(responseReader: ResponseReader) = EditPageQuery.Space.invoke(responseReader)
}

/*
 * Lets Apollo parse a Version1 response object by passing the reader straight to Version1.invoke,
 * which does the field reading.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.pagetree.PageTreeQuery.Version1

class Version1Mapper : ResponseFieldMapper<Version1> {
  override fun map(responseReader: ResponseReader): Version1 = Version1.invoke(responseReader)
}

/*
 * Lets Apollo parse a Version response object by passing the reader straight to Version.invoke,
 * mirroring Version1Mapper for Version.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.pagetree.PageTreeQuery.Version

class VersionMapper : ResponseFieldMapper<Version> {
  override fun map(responseReader: ResponseReader): Version = Version.invoke(responseReader)
}

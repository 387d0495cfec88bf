/*
 * A singleton reader function for RootLevelPages that keeps no state and forwards the reader to
 * the RootLevelPages companion invoke.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object DataRootLevelPagesReader : Function1<ResponseReader,
    MultilevelPageTreeQuery.RootLevelPages> {
  override fun invoke(reader: ResponseReader): MultilevelPageTreeQuery.RootLevelPages {
    return MultilevelPageTreeQuery.RootLevelPages.invoke(reader)
  }
}

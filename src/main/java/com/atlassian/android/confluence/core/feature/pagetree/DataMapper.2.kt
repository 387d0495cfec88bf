package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for the query's root Data object; every map call delegates unchanged.
 */
class DataMapper : ResponseFieldMapper<MultilevelPageTreeQuery.Data> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.Data {
    return MultilevelPageTreeQuery.Data.invoke(responseReader)
  }
}

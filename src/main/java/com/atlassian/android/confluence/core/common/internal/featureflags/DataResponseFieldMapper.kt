/*
 * Maps an Apollo ResponseReader to TapAttributesQuery.Data by handing the reader to the Data
 * constructor; the mapper holds no state.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<TapAttributesQuery.Data> {
  override fun map(responseReader: ResponseReader): TapAttributesQuery.Data = TapAttributesQuery.Data(responseReader)
}

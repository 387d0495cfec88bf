/*
 * Maps an Apollo response reader to a single content result's fragments by passing the reader
 * straight to the Fragments constructor, keeping no state of its own.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SingleContentFragmentsMapper : ResponseFieldMapper<ContentMetadataQuery.SingleContent.Fragments?> {
  override fun map(responseReader: ResponseReader): ContentMetadataQuery.SingleContent.Fragments? {
    return ContentMetadataQuery.SingleContent.Fragments(responseReader)
  }
}

/*
 * Singleton function object forwarding a ResponseReader to Tenant.invoke, usable wherever a
 * reader-to-Tenant lambda is expected, without per-call allocation.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataTenantReader : Function1<ResponseReader, ContentMetadataQuery.Tenant> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Tenant.invoke(reader)
}

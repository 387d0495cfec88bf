/*
 * Maps the share model to its REST counterparts, copying each field and converting the entity
 * type.
 */
package com.atlassian.android.confluence.core.feature.viewpage.data.provider.share.model

import com.atlassian.mobile.confluence.rest.model.share.RestShareEntityType
import com.atlassian.mobile.confluence.rest.model.share.RestShareRequest

internal fun ShareRequest.toRest(): RestShareRequest {
  return RestShareRequest(
    accountIds = this.accountIds,
    note = this.note,
    pageId = this.pageId,
    entityType = this.entityType.toRest()
  )
}

internal fun EntityType.toRest(): RestShareEntityType.Page {
  // The when is exhaustive over the sealed class, so adding an EntityType case makes this fail to
  // compile until handled.
  return when (this) {
    is EntityType.Page -> RestShareEntityType.Page()
  }
}

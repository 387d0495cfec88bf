/*
 * Extension properties that turn a user identifier or a product into flat string maps for segment
 * analytics. The user-id type string is picked by the identifier's concrete class and feeds both
 * the identifier's property map and the same-user check in UserIdentifierUtils.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.core.analytics.model.CustomNonPIIAccountId
import com.atlassian.mobilekit.module.core.analytics.model.Product

internal val UserIdentifier.segmentProperties: Map<String, String>
    get() {
        val properties = hashMapOf<String, String>()
        properties["userIdType"] = segmentUserIdType
        return properties
    }

/**
 * Only these two classes count as supported; any other identifier gets "unknown" as its id type
 * below.
 */
internal val UserIdentifier.isSupportedSegmentUserIdentifier: Boolean
    get() = this is AtlassianAccountId || this is CustomNonPIIAccountId

internal val UserIdentifier.segmentUserIdType: String
    get() {
        return when (this) {
            is AtlassianAccountId -> "atlassianAccount"
            is CustomNonPIIAccountId -> this.userIdType
            else -> "unknown"
        }
    }

internal val Product.segmentProperties: Map<String, String>
    get() {
        val properties = hashMapOf<String, String>()
        properties["product"] = name
        properties["subproduct"] = subProductName
        properties["version"] = version
        // Tenant keys are added only when the tenant identifier and that value are non-null, so
        // the map holds three to five entries.
        gasv3TenantIdentifier?.let {
            it.identifierIfExists?.let { tenantId ->
                properties["tenantId"] = tenantId
            }
            it.tenantIdType?.let { tenantIdType ->
                properties["tenantIdType"] = tenantIdType
            }
        }
        return properties
    }

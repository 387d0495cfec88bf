/*
 * Maps a tenant identifier to its type name and to its identifier. NONE gives "none" as its type
 * and a null identifier.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier

val GASv3TenantIdentifier.tenantIdType: String?
    get() = when (this) {
        is GASv3TenantIdentifier.CloudIDType -> "cloudId"
        is GASv3TenantIdentifier.Custom -> this.customTenantIdType
        // NONE is matched by equality, not by type.
        GASv3TenantIdentifier.NONE -> "none"
        else -> null
    }

val GASv3TenantIdentifier.identifierIfExists: String?
    get() = if (this == GASv3TenantIdentifier.NONE) {
        null
    } else this.identifier

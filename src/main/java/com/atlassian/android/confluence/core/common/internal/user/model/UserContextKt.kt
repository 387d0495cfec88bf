/*
 * Maps GraphQL data to Room rows and Room rows to the domain model. The edition is stored as its
 * enum name, and paid tiers are flagged.
 */
@file:JvmName("UserContextKt")

package com.atlassian.android.confluence.core.common.internal.user.model

import com.atlassian.android.confluence.core.common.internal.user.UserContextQuery
import com.atlassian.android.confluence.core.common.internal.user.data.db.UserContextEntity

internal fun UserContextEntity.toModel() =
    UserContext(
        tenantEdition = ConfluenceEdition.valueOf(tenantEdition)
    )

/**
 * Throws when tenant or editions is null, or when the raw edition is not an enum name. Passing the
 * value through valueOf keeps the stored string valid for toModel.
 */
internal fun UserContextQuery.Data.toDatabase(): UserContextEntity {
    return UserContextEntity(
        tenantEdition = ConfluenceEdition.valueOf(tenant!!.editions!!.edition.rawValue).toString()
    )
}

/**
 * Only the paid editions report page analytics such as view counts.
 */
val UserContext.isPaidSubscription: Boolean
    get() = tenantEdition == ConfluenceEdition.STANDARD || tenantEdition == ConfluenceEdition.PREMIUM

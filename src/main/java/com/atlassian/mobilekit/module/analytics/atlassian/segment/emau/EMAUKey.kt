/*
 * Identifies one user and product pair for EMAU tracking, with a string form for storage and value
 * equality for map or set use. Equality compares user id, id type, product name, sub-product name
 * and tenant identifier; the hash skips the id type, so equal keys still hash alike.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

/**
 * EMAU key is custom product and userId pair
 */

class EMAUKey(
    val userID: UserIdentifier,
    val product: Product
) {
    internal fun uniqueKey(): String {
        // For example, id "u1" with type T gives "u1-T-" followed by the product's key.
        return userID.id + "-" + userID.userIdType  + "-" + product.uniqueKey()
    }

    override fun equals(other: Any?): Boolean {
        return other is EMAUKey && userID.id == other.userID.id &&
                userID.userIdType == other.userID.userIdType &&
                product.name == other.product.name&&
                product.subProductName == other.product.subProductName&&
                product.gasv3TenantIdentifier== other.product.gasv3TenantIdentifier
    }

    override fun hashCode(): Int {
        var result = userID.id.hashCode()
        result = 31 * result + product.name.hashCode()
        // A null sub-product name or tenant identifier adds nothing to the hash.
        product.subProductName?.let {
            result = 31 * result + it.hashCode()
        }
        product.gasv3TenantIdentifier?.let {
            result = 31 * result + it.hashCode()
        }
        return result
    }
}

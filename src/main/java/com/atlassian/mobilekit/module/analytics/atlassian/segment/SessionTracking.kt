/*
 * Supplies the session id string that is attached to events for a given product.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.core.analytics.model.Product

interface SessionTracking {

    fun getCurrentSessionId(product: Product): String
}

/*
 * Joins name, sub-product and tenant identifier into one key; any null prints as "null".
 */
@file:JvmName("EMAUKeyKt")

package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

import com.atlassian.mobilekit.module.core.analytics.model.Product

internal fun Product.uniqueKey() = "$name-${subProductName}-CloudId(${gasv3TenantIdentifier?.identifier})"

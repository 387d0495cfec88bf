/*
 * Creates a fresh random origin id for a sharing product. Confluence maps to a predefined
 * analytics product, and any other product builds a custom one from its id.
 */
package com.atlassian.mobilekit.elements.share.analytics

import com.atlassian.mobilekit.elements.share.Product
import com.atlassian.mobilekit.origintracing.OriginId
import com.atlassian.mobilekit.origintracing.PredefinedProduct
import com.atlassian.mobilekit.origintracing.Product as AnalyticsProduct

internal fun generateOriginIdForProduct(product: Product): OriginId =
    when (product) {
        is Product.CONFLUENCE -> OriginId.generateRandomId(PredefinedProduct.CONFLUENCE)
        is Product.OTHER -> OriginId.generateRandomId(
            AnalyticsProduct(
                product.productId.orEmpty(),
                product.productId.orEmpty()
            )
        )
    }

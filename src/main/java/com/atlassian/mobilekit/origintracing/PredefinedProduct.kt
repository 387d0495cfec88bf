package com.atlassian.mobilekit.origintracing

/**
 * The Atlassian products that origin ids are generated for.
 */
enum class PredefinedProduct(val product: Product) {
    CONFLUENCE(Product("Confluence", "Confluence"))
}

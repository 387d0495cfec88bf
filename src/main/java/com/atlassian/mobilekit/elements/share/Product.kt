/*
 * Distinguishes Confluence from other products. OTHER compares and hashes by productId alone, so
 * two instances with the same productId, or both with null, are equal.
 */
package com.atlassian.mobilekit.elements.share

/**
 * Sealed class for different Atlassian products
 */
sealed class Product {
    object CONFLUENCE : Product()

    class OTHER protected constructor() : Product() {
        var productId: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is OTHER && productId == other.productId
        }

        override fun hashCode(): Int {
            return productId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OTHER(productId=$productId)"
        }
    }
}

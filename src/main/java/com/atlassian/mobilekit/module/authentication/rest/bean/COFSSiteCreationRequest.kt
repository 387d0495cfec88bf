/*
 * Request body for creating a named site for one person with the chosen products; country, state
 * and timezone default to null.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class COFSSiteCreationRequest(
    val cloudName: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val products: List<Product>,
    val country: String? = null,
    val state: String? = null,
    val timezone: String? = null
) {

    /**
     * Pairs a product name with its edition.
     */
    data class Product(
        val product: String,
        val edition: String
    )
}

/*
 * Body of the product site search POST, kept from shrinking by @Keep.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class ProductSiteSearchRequest(
    val query: String,
    val cloudId: String,
    val scope: String,
    val limit: Int
)

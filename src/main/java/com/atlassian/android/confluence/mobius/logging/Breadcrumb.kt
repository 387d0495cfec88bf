/*
 * Breadcrumb message with string key-value data, which defaults to empty.
 */
package com.atlassian.android.confluence.mobius.logging

data class Breadcrumb(
    val message: String,
    val data: Map<String, String> = emptyMap()
)

/*
 * Pairs a URL path with an optional resolved URL that defaults to null.
 */
package com.atlassian.mobile.confluence.rest.model.url

/**
 * Represents a URL REST entity.
 */
public data class RestConnieUrl(
    public val path: String,
    public val resolvedUrl: String? = null
) {
    override fun toString(): String = "RestConnieUrl(██)"
}

/*
 * Pairs each Ari prefix constant with its lowercase string form.
 */
package com.atlassian.mobilekit.ari

enum class AriPrefix(val prefix: String) {
    CLOUD("cloud"),
    FILTER("filter")
}

/*
 * Exposes the set of product ids the app authenticates for.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

interface ProductIdProvider {
    val productIds: Set<String>
}

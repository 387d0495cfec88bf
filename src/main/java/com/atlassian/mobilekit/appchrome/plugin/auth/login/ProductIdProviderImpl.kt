/*
 * Reads product ids from the resolved auth configuration, building a new set on every access so
 * duplicates collapse.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.mobilekit.appchrome.plugin.auth.ResolvedAuthConfiguration

class ProductIdProviderImpl(private val configuration: ResolvedAuthConfiguration) : ProductIdProvider {
    override val productIds: Set<String>
        get() = configuration.authConfig.productIds.toSet()
}

/*
 * Models the tenant an event belongs to as a closed set: no tenant, a cloud id, or a custom id
 * with its own type, each exposing an identifier string.
 */
package com.atlassian.mobilekit.module.core.analytics.model

sealed class GASv3TenantIdentifier {
    companion object {
        @JvmField
        val NONE: GASv3TenantIdentifier = NoTenant
        /**
         * An empty identifier maps to NONE rather than to a CloudIDType.
         */
        fun cloudId(identifier: String): GASv3TenantIdentifier = if (identifier.isEmpty()) NONE else CloudIDType(identifier)
    }

    abstract val identifier: String

    /**
     * This is the default identifier to use when no tenant is needed
     */
    private object NoTenant : GASv3TenantIdentifier() {
        override val identifier: String = ""
    }

    data class CloudIDType(override val identifier: String) : GASv3TenantIdentifier()
    data class Custom(
        override val identifier: String,
        val customTenantIdType: String
    ) : GASv3TenantIdentifier()
}

package com.atlassian.mobilekit.module.authentication.config.model

/**
 * The Enum AtlassianTenants denotes the type of tenant.
 */
public enum class AtlassianTenants {
    /**
     * AuthConfig uses AtlassianTenantsOnly when no tenant type is given.
     */
    AtlassianTenantsOnly,
    SomeAtlassianTenants,
    NoAtlassianTenants
}

/*
 * Gathers a product's identifiers, redirect URLs, OAuth scopes and the domain entries that sign-in
 * may target, and adds a fixed set of mandatory scopes to whatever scopes the caller passes. The
 * secondary constructor builds the domain list from per-environment configs. getAuthTokenConfig
 * folds that list into one client id per environment for AuthTokenConfig. The lookup helpers scan
 * the same list in order and return the first match, so list order decides ties.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import com.atlassian.mobilekit.module.authentication.tokens.AuthDevTokenDomainConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthProductionTokenDomainConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthStagingTokenDomainConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig

/**
 * Auth config represents the key objects required to conduct a authentication.  This includes core product identifiers, desired
 * OAuth scopes and the domains that can be accessed, domains describe which production/staging/Development environments
 * can be targeted.
 */
public class AuthConfig(
    public val productName: String,
    public val productIds: List<String>,
    public val oauthRedirectUrl: String,
    oauthScopes: Set<String>,
    public val provisioningSource: String? = null,
    public val provisioningProductIds: List<String>? = null,
    public val provisioningSoftwareName: String? = null,
    public val oauthInstantAppRedirectUrl: String? = null,
    public val domains: List<DomainEntry>,
    public val atlassianTenantsType: AtlassianTenants = AtlassianTenants.AtlassianTenantsOnly
) {
    /**
     * Copies the caller's set and merges in mandatoryScopes, so passing {"email", "read:me"}
     * yields six entries because "email" is already mandatory. Assigning this var later replaces
     * the set without re-adding the mandatory scopes.
     */
    public var oauthScopes: Set<String> = oauthScopes.toMutableSet()
        .apply { addAll(mandatoryScopes) }

    /**
     * Builds domains in production, staging, development order and drops null configs. Production
     * is required here, which keeps the non-null assertion in getAuthTokenConfig satisfied.
     */
    public constructor(
        productName: String,
        productIds: List<String>,
        oauthRedirectUrl: String,
        oauthScopes: Set<String>,
        provisioningSource: String? = null,
        provisioningProductIds: List<String>? = null,
        provisioningSoftwareName: String? = null,
        oauthInstantAppRedirectUrl: String? = null,
        prodDomainConfig: AuthProductionDomainConfig,
        stgDomainConfig: AuthStagingDomainConfig? = null,
        devDomainConfig: AuthDevDomainConfig? = null,
        atlassianTenantsType: AtlassianTenants = AtlassianTenants.AtlassianTenantsOnly
    ) : this(
        productName,
        productIds,
        oauthRedirectUrl,
        oauthScopes,
        provisioningSource,
        provisioningProductIds,
        provisioningSoftwareName,
        oauthInstantAppRedirectUrl,
        listOfNotNull(prodDomainConfig, stgDomainConfig, devDomainConfig),
        atlassianTenantsType
    )

    /**
     * Makes one pass over domains, keeps the client id of the last entry seen for each of PROD,
     * STG and DEV, and ignores other environments. A domains list with no PROD entry makes the
     * prodConfig assertion below throw.
     */
    public fun getAuthTokenConfig(): AuthTokenConfig {
        var prodConfig: AuthProductionTokenDomainConfig? = null
        var stgConfig: AuthStagingTokenDomainConfig? = null
        var devConfig: AuthDevTokenDomainConfig? = null
        domains.forEach {
            when (it.authEnvironment) {
                AuthEnvironment.PROD -> {
                    prodConfig = AuthProductionTokenDomainConfig(it.oauthClientId)
                }
                AuthEnvironment.STG -> {
                    stgConfig = AuthStagingTokenDomainConfig(it.oauthClientId)
                }
                AuthEnvironment.DEV -> {
                    devConfig = AuthDevTokenDomainConfig(it.oauthClientId)
                }
                else -> { }
            }
        }
        // productIds becomes a HashSet, so duplicates collapse and order is lost.
        return AuthTokenConfig(
            HashSet(productIds),
            oauthRedirectUrl,
            oauthScopes,
            oauthInstantAppRedirectUrl,
            prodConfig!!,
            stgConfig,
            devConfig
        )
    }

    internal val externalDomains: List<DomainEntry>
        /**
         * The JVM name keeps this getter's signature from clashing with getExternalDomains().
         */
        @JvmName("externalDomainEntries") get() = getExternalDomains()

    /**
     * Returns a new list of the entries flagged external, in domain order, or an empty list when
     * there are none.
     */
    internal fun getExternalDomains(): List<DomainEntry> {
        val externalDomains: MutableList<DomainEntry> = ArrayList()
        domains.forEach {
            if (it.external) {
                externalDomains += it
            }
        }
        return externalDomains
    }

    /**
     * Compares domainSuffix by exact, case-sensitive equality and returns the first match, or
     * null.
     */
    internal fun findDomainEntry(domainStr: String): DomainEntry? {
        domains.forEach {
            if (it.domainSuffix == domainStr) {
                return it
            }
        }
        return null
    }

    /**
     * Returns the first entry for env. Lists built by the secondary constructor hold at most one
     * entry per environment.
     */
    internal fun findDomainEntry(env: AuthEnvironment): DomainEntry? {
        domains.forEach {
            if (it.authEnvironment == env) return it
        }
        return null
    }

    @Suppress("ClassOrdering")
    public companion object {
        /**
         * Every AuthConfig's oauthScopes includes these.
         */
        private val mandatoryScopes = setOf(
            "openid",
            "profile",
            "email",
            "offline_access",
            "identity:atlassian-external"
        )
    }
}

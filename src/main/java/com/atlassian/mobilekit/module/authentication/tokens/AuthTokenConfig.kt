/*
 * Holds the module's product ids, OAuth redirect and scope settings, and the set of
 * per-environment domain configurations, and builds sign-in and account URIs from them. Both
 * public constructors delegate to the private primary one and then assign tokenDomains, which is
 * lateinit and is only set in those bodies. The lookup methods find a domain entry by environment
 * or by id host. The URI builders join a domain's base URL with the first product id.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import android.net.Uri

/**
 * Configuration object for this module
 */
class AuthTokenConfig private constructor(
    val productIds: Set<String>,
    val oauthRedirectUrl: String,
    val oauthScopes: Set<String>,
    val oauthInstantAppRedirectUrl: String? = null,
    val emailValidationStrategy: AuthEmailValidationStrategy? = null) {

    /**
     * Only the secondary constructors assign this; the private primary constructor leaves it
     * unset.
     */
    lateinit var tokenDomains: Set<AuthTokenDomainConfig>

    constructor(
        productIds: Set<String>,
        oauthRedirectUrl: String,
        oauthScopes: Set<String>,
        oauthInstantAppRedirectUrl: String? = null,
        prodDomainConfig: AuthProductionTokenDomainConfig,
        stageDomainConfig: AuthStagingTokenDomainConfig? = null,
        devDomainConfig: AuthDevTokenDomainConfig? = null,
        emailValidationStrategy: AuthEmailValidationStrategy? = null) : this (
        productIds = productIds,
            oauthRedirectUrl = oauthRedirectUrl,
            oauthScopes = oauthScopes,
            oauthInstantAppRedirectUrl = oauthInstantAppRedirectUrl,
            emailValidationStrategy = emailValidationStrategy) {

        // Production is always included, while staging and dev are added only when they are
        // non-null. Set semantics drop a duplicate if two arguments are equal configs.
        val domainConfigMap = mutableSetOf<AuthTokenDomainConfig>(prodDomainConfig).apply {
            stageDomainConfig?.let { add(stageDomainConfig) }
            devDomainConfig?.let { add(devDomainConfig) }
        }.toSet()

        this.tokenDomains = domainConfigMap
    }

    /**
     * This constructor takes the domain set as given, and on this path emailValidationStrategy
     * stays null.
     */
    constructor(
        productIds: Set<String>,
        oauthRedirectUrl: String,
        oauthScopes: Set<String>,
        oauthInstantAppRedirectUrl: String? = null,
        tokenDomains: Set<AuthTokenDomainConfig>
    ) : this (
        productIds,
        oauthRedirectUrl,
        oauthScopes,
        oauthInstantAppRedirectUrl) {
        this.tokenDomains = tokenDomains
    }

    /**
     * Returns the first entry whose authEnvironment matches, in the set's iteration order, or null
     * if none matches.
     */
    internal fun findDomainEntry(env: AuthEnvironment): AuthTokenDomainConfig? {
        tokenDomains.forEach {
            if (it.authEnvironment == env) {
                return@findDomainEntry it
            }
        }
        return null
    }

    /**
     * A null host yields null. Only the host is lowercased and idHost is compared as stored, so a
     * match requires idHost to already be lowercase.
     */
    internal fun findDomainEntry(host: String?): AuthTokenDomainConfig? {
        return host?.let {
            tokenDomains.find { it.idHost == host.lowercase() }
        }
    }

    /**
     * The first product id is appended straight onto signupUrl with no separator, and
     * productIds.first() throws on an empty set. Empty email or displayName values are skipped
     * rather than sent as empty parameters.
     */
    internal fun signupBaseUri(domainConfig: AuthTokenDomainConfig, email: String? = null, displayName: String? = null): Uri {
        val uriBuilder = Uri.parse("${domainConfig.signupUrl}${productIds.first()}").buildUpon()
        email?.let {
            if (email.isNotEmpty()) {
                uriBuilder.appendQueryParameter("email", email)
            }
        }
        displayName?.let {
            if (displayName.isNotEmpty()) {
                uriBuilder.appendQueryParameter("displayName", displayName)
            }
        }
        return uriBuilder.build()
    }

    /**
     * This uses the same join as signup but adds no query parameters, and the Google and Apple
     * builders below work the same way.
     */
    internal fun microsoftBaseUri(domainConfig: AuthTokenDomainConfig): Uri = Uri.parse("${domainConfig.microsoftUrl}${productIds.first()}")

    internal fun googleBaseUri(domainConfig: AuthTokenDomainConfig): Uri = Uri.parse("${domainConfig.googleUrl}${productIds.first()}")

    internal fun appleBaseUri(domainConfig: AuthTokenDomainConfig): Uri = Uri.parse("${domainConfig.appleUrl}${productIds.first()}")

    /**
     * Gap filled for part mk-auth: page of the id service's account switcher, where accounts can
     * be removed from the browser session (used by the manage-browser-session flow). The path is a
     * best guess; the first commit ships no value for it.
     */
    internal fun removeAccountBaseUri(domainConfig: AuthTokenDomainConfig): Uri =
        Uri.parse("${AuthTokenDomainConfig.SCHEME}://${domainConfig.idHost}/login/select_account?application=${productIds.first()}")

    /**
     * The account id is joined with '&' after the product id. Example: product p1 and aaId a1 give
     * reverifyEmailUrl followed by p1&id=a1.
     */
    internal fun reverifyEmailBaseUri(domainConfig: AuthTokenDomainConfig, aaId: String): Uri = Uri.parse("${domainConfig.reverifyEmailUrl}${productIds.first()}&id=$aaId")
}

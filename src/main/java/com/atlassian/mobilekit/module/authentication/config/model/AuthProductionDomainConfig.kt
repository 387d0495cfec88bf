/*
 * Pairs the fixed production settings from AtlassianConfig.PROD with a caller-supplied OAuth
 * client id, producing the DomainEntry tagged AuthEnvironment.PROD that AuthConfig's secondary
 * constructor requires.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import com.atlassian.mobilekit.module.authentication.tokens.AtlassianConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * Positional arguments must stay in DomainEntry's constructor order, and the tenth is hard-coded
 * false. Only prodOAuthClientId is a data-class property, so equality and hashCode compare just
 * that id.
 */
public data class AuthProductionDomainConfig(
    val prodOAuthClientId: String
) : DomainEntry(
    AtlassianConfig.PROD.configName,
    AtlassianConfig.PROD.domain,
    AtlassianConfig.PROD.external,
    AtlassianConfig.PROD.fixedSubdomain,
    AtlassianConfig.PROD.loginSuffix,
    AtlassianConfig.PROD.restSuffix,
    AtlassianConfig.PROD.apiPrivateHost,
    AtlassianConfig.PROD.forceWebLogin,
    AtlassianConfig.PROD.customCookieNames,
    false,
    AtlassianConfig.PROD.cnasHost,
    AtlassianConfig.PROD.cnasSuffix,
    AtlassianConfig.PROD.signupSuffix,
    AtlassianConfig.PROD.provisioningDomain,
    AtlassianConfig.PROD.oauthHost,
    AtlassianConfig.PROD.oauthAudience,
    prodOAuthClientId,
    AtlassianConfig.PROD.loginWithMicrosoftSuffix,
    authEnvironment = AuthEnvironment.PROD
)

/*
 * Pairs the fixed development settings from AtlassianConfig.DEV with a caller-supplied OAuth
 * client id, producing a DomainEntry tagged AuthEnvironment.DEV.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import com.atlassian.mobilekit.module.authentication.tokens.AtlassianConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * Arguments are positional and must follow DomainEntry's constructor order, and the tenth is
 * hard-coded false. Only devOAuthClientId is a data-class property, so equality, hashCode and copy
 * consider just the client id.
 */
public data class AuthDevDomainConfig(val devOAuthClientId: String) : DomainEntry(
    AtlassianConfig.DEV.configName,
    AtlassianConfig.DEV.domain,
    AtlassianConfig.DEV.external,
    AtlassianConfig.DEV.fixedSubdomain,
    AtlassianConfig.DEV.loginSuffix,
    AtlassianConfig.DEV.restSuffix,
    AtlassianConfig.DEV.apiPrivateHost,
    AtlassianConfig.DEV.forceWebLogin,
    AtlassianConfig.DEV.customCookieNames,
    false,
    AtlassianConfig.DEV.cnasHost,
    AtlassianConfig.DEV.cnasSuffix,
    AtlassianConfig.DEV.signupSuffix,
    AtlassianConfig.DEV.provisioningDomain,
    AtlassianConfig.DEV.oauthHost,
    AtlassianConfig.DEV.oauthAudience,
    devOAuthClientId,
    AtlassianConfig.DEV.loginWithMicrosoftSuffix,
    authEnvironment = AuthEnvironment.DEV
)
